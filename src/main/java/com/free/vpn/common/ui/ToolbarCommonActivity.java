package com.free.vpn.common.ui;

import android.app.Activity;

/**
 * Base of the screens with a bar: the app's theme gives the action bar, which shows the title.
 */
public class ToolbarCommonActivity extends Activity {
}
