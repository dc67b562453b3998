// Stand-in for com.thin.downloadmanager.ThinDownloadManager (ThinDownloadManager library).
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads each added request over HTTP (HttpURLConnection, so http.proxyHost/http.proxyPort
 * apply) on its own pool of threads, and calls the request's listener back on the main thread.
 * Ids start at 1 for each manager and go up by one per add.
 */
public class ThinDownloadManager {

    private static final int STATUS_RUNNING = 1 << 3;
    /** What query returns for an id that is not queued or running. */
    public static final int STATUS_NOT_FOUND = 1 << 6;

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<Integer> mCurrentIds = Collections.synchronizedSet(new HashSet<Integer>());
    private int mLastId;

    public ThinDownloadManager(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize);
    }

    /**
     * Queues the request and returns its id.
     */
    public int add(final DownloadRequest request) {
        request.setDownloadId(++mLastId);
        mCurrentIds.add(mLastId);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return mLastId;
    }

    public int query(int downloadId) {
        // Here a queued request counts as running; the library also reports states such as pending
        // and connecting.
        return mCurrentIds.contains(downloadId) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    /**
     * Stops the threads; no callbacks are delivered after this.
     */
    public void release() {
        mExecutor.shutdownNow();
    }

    private void download(final DownloadRequest request) {
        File destination = new File(request.getDestinationURI().getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            connection.setConnectTimeout(request.getRetryPolicy().getCurrentTimeout());
            connection.setReadTimeout(request.getRetryPolicy().getCurrentTimeout());
            final int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                fail(request, code, "HTTP " + code);
                return;
            }
            final long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                request.getStatusListener().onProgress(request, total, downloaded, progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            mCurrentIds.remove(request.getDownloadId());
            deliver(new Runnable() {
                @Override
                public void run() {
                    request.getStatusListener().onDownloadComplete(request);
                }
            });
        } catch (IOException e) {
            destination.delete();
            fail(request, -1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final DownloadRequest request, final int errorCode, final String errorMessage) {
        mCurrentIds.remove(request.getDownloadId());
        deliver(new Runnable() {
            @Override
            public void run() {
                request.getStatusListener().onDownloadFailed(request, errorCode, errorMessage);
            }
        });
    }

    private void deliver(final Runnable callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mExecutor.isShutdown()) {
                    callback.run();
                }
            }
        });
    }
}
