package com.fendavel.common;

import android.app.Activity;

/**
 * Base of EditorActivity, which needs nothing from it beyond Activity.
 */
public class BaseActivity extends Activity {
}
