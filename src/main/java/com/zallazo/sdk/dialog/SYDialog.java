/*
 * Builds and shows a layout-based dialog in one call. The Builder collects settings; show()
 * inflates the layout, applies the cancel rules and window attributes, hands the inflated view to
 * the IBuildChildListener and then displays the dialog. The defaults are full screen width,
 * centered, half dim, and cancelable both by back and by an outside touch.
 */
package com.zallazo.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 按布局构建的弹窗：SYDialog.Builder设置布局、动画、宽度、位置、背景和取消方式，show()显示
 */
public class SYDialog extends Dialog {

    /**
     * Private, so only Builder.show() creates instances.
     */
    private SYDialog(Activity activity) {
        super(activity);
    }

    /**
     * 显示前拿到布局的View，设置内容和点击
     */
    public interface IBuildChildListener {
        void onBuildChildView(SYDialog dialog, View view, int layoutRes);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults to 0, which is not a layout resource, so setDialogView must be called before
         * show().
         */
        private int layoutRes;
        private int animStyle;
        /**
         * Fraction of the screen width; 0.8 on a display 1080 pixels wide gives 864 pixels.
         */
        private float screenWidthP = 1f;
        private int gravity = Gravity.CENTER;
        /**
         * Becomes the window's dimAmount: 0 leaves the activity undimmed and 1 darkens it fully.
         */
        private float windowBackgroundP = 0.5f;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private DialogInterface.OnDismissListener onDismissListener;
        private IBuildChildListener buildChildListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setBuildChildListener(IBuildChildListener buildChildListener) {
            this.buildChildListener = buildChildListener;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(activity);
            // Must come before setContentView, because Android rejects window features requested
            // after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(activity, layoutRes, null);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOutSide);
            dialog.setOnDismissListener(onDismissListener);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The cast truncates: 1080 × 0.75 = 810.0 gives 810, and 1079 × 0.5 = 539.5 gives 539.
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * screenWidthP);
            params.gravity = gravity;
            params.dimAmount = windowBackgroundP;
            params.windowAnimations = animStyle;
            // The changed attributes take effect only once they are written back with
            // setAttributes.
            window.setAttributes(params);

            // Runs after the window is configured but before show(), so any view changes made here
            // are already in place when the dialog first appears.
            if (buildChildListener != null) {
                buildChildListener.onBuildChildView(dialog, view, layoutRes);
            }
            dialog.show();
            return dialog;
        }
    }
}
