/*
 * compressImage encodes a bitmap as size-capped JPEG bytes, and saveBitmap writes bytes to a file
 * in SDPATH. The two methods share no state.
 */
package com.welritro.client.tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Writes the pictures of an order to files before they are uploaded.
 */
public class FileUtils {

	private static final String TAG = "FileUtils";
	/** Largest size compressImage aims for. */
	private static final int MAX_BYTES = 200 * 1024;

	/**
	 * Folder (ending with "/") the pictures are written to: a folder in the app's own temp
	 * (cache) directory, which needs no storage permission.
	 */
	public static String SDPATH = System.getProperty("java.io.tmpdir") + "/jkx_photo/";

	/**
	 * Writes data to SDPATH + name + ".png", replacing an older file. On failure the file is
	 * missing and the error is logged.
	 */
	public static void saveBitmap(byte[] data, String name) {
		File dir = new File(SDPATH);
		// The mkdirs result is ignored; if the folder can't be made, opening the file throws, and
		// that error is logged.
		dir.mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, name + ".png"));
			out.write(data);
		} catch (IOException e) {
			Log.e(TAG, "saveBitmap " + name, e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e(TAG, "saveBitmap " + name, e);
				}
			}
		}
	}

	/**
	 * JPEG bytes of the bitmap, with the quality lowered step by step (90, 80, ... 10) until
	 * they fit in MAX_BYTES or the lowest quality is reached.
	 */
	public static byte[] compressImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Example: if quality 90 gives 300 KB, the loop retries at 80, then 70, and so on. At
		// quality 10 it stops even if the result is still too large, so at most nine encodes run.
		while (out.size() > MAX_BYTES && quality > 10) {
			quality -= 10;
			// reset drops the previous attempt, so only the latest encoding is returned.
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		return out.toByteArray();
	}
}
