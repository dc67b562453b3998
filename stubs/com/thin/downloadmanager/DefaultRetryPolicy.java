// Stand-in for com.thin.downloadmanager.DefaultRetryPolicy (ThinDownloadManager library).
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {

    private static final int DEFAULT_TIMEOUT_MS = 5000;

    @Override
    public int getCurrentTimeout() {
        // Fixed here; the library's policy grows it on each retry.
        return DEFAULT_TIMEOUT_MS;
    }
}
