package com.fendavel.adapter;

import android.graphics.Bitmap;

/** A collage layout in the template grid: its number as text and its thumbnail. */
public class Templates {

    private final String title;
    private final Bitmap thumb;

    public Templates(String title, Bitmap thumb) {
        this.title = title;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getTemplateThumb() {
        return thumb;
    }
}
