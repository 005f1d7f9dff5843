/*
 * All fields are public static with no accessors, so every screen reads and changes the same
 * values; nothing here clears the lists or resets max, which starts at 0.
 */
package com.welritro.client.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the photo picker: the pictures picked so far (all pickers and the order page
 * use the same list), the albums of the last scan, and how many pictures the order grid has shown.
 */
public class Bimp {
	public static int max = 0;
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
	public static List<ImageBucket> contentList = new ArrayList<ImageBucket>();
}
