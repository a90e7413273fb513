/* Stand-in (stubs/) for QuickGame's WeChat callback Activity: WeChat's answer would go to QuickGame's
 * SDK, which no registry serves, so it closes at once. */
package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class QGWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
