package com.fendavel.adapter;

/** An image of a store pack: its id and the URL of its picture. */
public class BGImages {

    private String title;
    private String thumbnailUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
