package com.syvotix.adw.christmas.hd;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import java.io.FileNotFoundException;

/** Opens the dock pack's drawables for launchers: content://AUTHORITY/drawable id. */
public class DocksProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://com.syvotix.adw.christmas.hd.DocksProvider");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // A URI with no id segment gives null, which parseInt rejects like any other
            // non-number, and an id naming no resource fails in openRawResourceFd; both reach the
            // caller as FileNotFoundException.
            return getContext().getResources().openRawResourceFd(Integer.parseInt(uri.getLastPathSegment()));
        } catch (NumberFormatException | Resources.NotFoundException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
