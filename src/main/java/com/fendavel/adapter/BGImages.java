package com.fendavel.adapter;

/** An image of a store pack: the URL of its picture. Its id is not kept, as nothing reads it. */
public class BGImages {

    private String thumbnailUrl;

    public void setTitle(String title) {
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
