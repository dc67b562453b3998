package com.fendavel.adapter;

/**
 * One album (MediaStore bucket) of the phone's photos, as AlbumFragment lists it.
 */
public class GalleryPhotoAlbum {
    private final String bucketId;
    private final String bucketName;
    private final String data;
    private int totalCount;

    public GalleryPhotoAlbum(String bucketId, String bucketName, String data) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.data = data;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * Absolute file path of the album's cover, its newest photo.
     */
    public String getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
