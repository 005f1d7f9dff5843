/*
 * Mutable public fields; count starts at 0 and is not derived from imageList.
 */
package com.welritro.client.tool;

import java.util.List;

/** 专辑 
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
