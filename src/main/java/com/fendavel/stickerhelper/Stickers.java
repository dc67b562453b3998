package com.fendavel.stickerhelper;

import android.graphics.Bitmap;

/** A sticker in the chooser: its path (the title) and its thumbnail. */
public class Stickers {

    private final String title;
    private final Bitmap thumb;

    public Stickers(String title, Bitmap thumb) {
        this.title = title;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getStrickerThumb() {
        return thumb;
    }
}
