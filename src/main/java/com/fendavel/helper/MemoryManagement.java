package com.fendavel.helper;

import android.content.Context;

public class MemoryManagement {

    /** @return the heap still free to this app in MB, at least 1 so it can be divided by */
    public static float free(Context ctx) {
        Runtime rt = Runtime.getRuntime();
        float freeMb = (rt.maxMemory() - (rt.totalMemory() - rt.freeMemory())) / 1048576f;
        return Math.max(freeMb, 1f);
    }
}
