// Stand-in for com.thin.downloadmanager.DownloadStatusListenerV1 (ThinDownloadManager library).
package com.thin.downloadmanager;

/**
 * Status of one request, heard on the main thread. progress is in percent of Content-Length.
 */
public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
