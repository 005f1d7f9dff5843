/*
 * Serves the media store's image query for photo-picker tests: put writes small blue PNG files
 * into a folder of the cache directory and registers this provider under the media store
 * authority. The static row list is shared state: put rebuilds it, and query turns it into a
 * cursor of path, bucket id and bucket name.
 */
package com.welritro.client;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's picture store for the photo pickers: picture files in one album, listed by the media provider. */
public class Pictures extends ContentProvider {

	private static final List<Object[]> ROWS = new ArrayList<Object[]>();

	/** Writes small PNG files into the album and lists them (newest first) through the media store. */
	public static void put(Context context, String album, String... names) throws Exception {
		// Clearing first means each put replaces the pictures of any earlier call.
		ROWS.clear();
		File lDir = new File(context.getCacheDir(), album);
		lDir.mkdirs();
		for (String lName : names) {
			File lFile = new File(lDir, lName);
			Bitmap lBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
			lBitmap.eraseColor(Color.BLUE);
			FileOutputStream lOut = new FileOutputStream(lFile);
			lBitmap.compress(Bitmap.CompressFormat.PNG, 100, lOut);
			lOut.close();
			// Inserting at index 0 lists the last-written file first; the bucket id is the album
			// name's hashCode, so every file of one album shares it.
			ROWS.add(0, new Object[] { lFile.getPath(), album.hashCode(), album });
		}
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Uri, projection, selection and sort order are ignored: every query returns all rows with
		// these three columns.
		MatrixCursor lCursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
		for (Object[] lRow : ROWS) {
			lCursor.addRow(lRow);
		}
		return lCursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
