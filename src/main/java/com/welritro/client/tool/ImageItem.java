/*
 * getBitmap decodes the file on its first call and keeps the result, while a bitmap given through
 * setBitmap is returned as it is. Items without a path fall back to identity for both equals and
 * hashCode.
 */
package com.welritro.client.tool;

import java.io.File;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picture: either a file found by the album scan (imagePath) or a bitmap set directly
 * (camera shot, downloaded image). Two items with the same imagePath are equal, so a picture
 * picked before a rescan still counts as picked.
 */
public class ImageItem {
	/** Longest side a picture read from its file is scaled down to. */
	private static final int MAX_SIDE = 1280;

	/**
	 * May be null for an item that only has a bitmap.
	 */
	public String imagePath;
	/**
	 * Cache: once set, getBitmap never reads the file again.
	 */
	private Bitmap bitmap;

	/**
	 * The bitmap set, else the file at imagePath read once (scaled down); null if neither is
	 * available.
	 */
	public Bitmap getBitmap() {
		if (bitmap == null && imagePath != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first decode reads only the picture's size, not its pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int sample = 1;
			// Doubles the sample until the longest side fits: for 4000x3000 the sides give 4000,
			// then 2000, then 1000, so the sample is 4 and the bitmap is about 1000x750.
			while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			// A failed decode leaves bitmap null, so the next call tries again.
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Size of the file at imagePath in MB; 0 for a picture without a file.
	 */
	public float getImageSize() {
		if (imagePath == null) {
			return 0F;
		}
		// File.length gives 0 for a missing file; 1048576 bytes give 1.0.
		return new File(imagePath).length() / (1024F * 1024F);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// An item without a path equals only itself, which the identity check above covers.
		if (!(o instanceof ImageItem) || imagePath == null) {
			return false;
		}
		return imagePath.equals(((ImageItem) o).imagePath);
	}

	@Override
	public int hashCode() {
		// The identity hash for pathless items matches the identity rule in equals.
		return imagePath == null ? System.identityHashCode(this) : imagePath.hashCode();
	}
}
