package com.fendavel.helper;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    /** Shows the string resource as a short toast. */
    public static void make(Context ctx, int resId) {
        Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
    }
}
