// Stand-in for com.thin.downloadmanager.DownloadRequest (ThinDownloadManager library).
package com.thin.downloadmanager;

import android.net.Uri;

/**
 * One file to fetch from an http(s) Uri into the path of the destination Uri. The setters chain;
 * the priority and the download context are not kept, as nothing reads them.
 * The id is given by ThinDownloadManager.add.
 */
public class DownloadRequest {

    public enum Priority { LOW, HIGH }

    private final Uri mUri;
    private Uri mDestinationURI;
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();
    private DownloadStatusListenerV1 mStatusListener;
    private int mDownloadId;

    public DownloadRequest(Uri uri) {
        mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        mDestinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        mStatusListener = statusListener;
        return this;
    }

    public int getDownloadId() {
        return mDownloadId;
    }

    void setDownloadId(int downloadId) {
        mDownloadId = downloadId;
    }

    Uri getUri() {
        return mUri;
    }

    Uri getDestinationURI() {
        return mDestinationURI;
    }

    RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    DownloadStatusListenerV1 getStatusListener() {
        return mStatusListener;
    }
}
