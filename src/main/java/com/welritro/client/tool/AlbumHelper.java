/*
 * Builds an album list from the media store's picture rows and caches it in one shared instance.
 * init must run before the first getImagesBucketList call, because scan queries through the
 * resolver that init sets. getImagesBucketList scans only when asked to or on first use, and then
 * returns a fresh list over the cached albums.
 */
package com.welritro.client.tool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Lists the pictures of the device's media store grouped by album (bucket), newest first.
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver resolver;
	/**
	 * This map keeps insertion order, so albums appear in the order their newest picture was met
	 * during the newest-first scan.
	 */
	private final LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean scanned;

	public static synchronized AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getApplicationContext().getContentResolver();
	}

	/**
	 * The albums found by the last scan; scans the media store first when refresh is true or
	 * nothing has been scanned yet. An album's count is the number of its pictures.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !scanned) {
			scan();
		}
		// A new list is built on each call, so callers may reorder it; the ImageBucket objects
		// inside are still shared with the cache.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void scan() {
		buckets.clear();
		String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(0);
					if (path == null) {
						continue;
					}
					String bucketId = cursor.getString(1);
					ImageBucket bucket = buckets.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(2);
						bucket.imageList = new ArrayList<ImageItem>();
						buckets.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imagePath = path;
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		// This is set even when the query returns null, so a failed query gives an empty list
		// until refresh is true.
		scanned = true;
	}
}
