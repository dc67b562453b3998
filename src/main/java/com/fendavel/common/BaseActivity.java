package com.fendavel.common;

import android.app.Activity;

/**
 * Base of EditorActivity. Empty: it must not declare anything EditorActivity redeclares.
 */
public class BaseActivity extends Activity {
}
