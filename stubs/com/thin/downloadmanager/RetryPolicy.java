// Stand-in for com.thin.downloadmanager.RetryPolicy (ThinDownloadManager library).
package com.thin.downloadmanager;

/**
 * How long a download may wait on the server. Downloads are not retried.
 */
public interface RetryPolicy {

    /** Connect and read timeout in milliseconds. */
    int getCurrentTimeout();
}
