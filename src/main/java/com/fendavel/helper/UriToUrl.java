package com.fendavel.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriToUrl {

    /**
     * @return the file path behind a content:// Uri (its MediaStore DATA column), a file:// Uri
     * or a bare path; null when there is none
     */
    public static String get(Context ctx, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Providers without a DATA column may throw instead of answering; that is "no path" too.
        try (Cursor cursor = ctx.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (Exception e) {
            // falls through to null
        }
        return null;
    }

    /** Deletes the row behind uri; a null uri or a failed delete is ignored. */
    public static void deleteUri(Context ctx, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            ctx.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            // nothing to clean up
        }
    }
}
