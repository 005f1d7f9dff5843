/*
 * Collects form entries in a list that HttpUtils reads directly through the package-private
 * fields. add never checks or merges, so a repeated name becomes a separate part in the order it
 * was added.
 */
package com.welritro.client.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单参数: the fields and files HttpUtils.sendFormData sends, in the order they were added.
 */
public class Parameters {

	static class Entry {
		final String mName;
		final String mValue; // the file path when mIsFile
		final boolean mIsFile;

		Entry(String name, String value, boolean isFile) {
			mName = name;
			mValue = value;
			mIsFile = isFile;
		}
	}

	/**
	 * Package-private so that HttpUtils.formBody can iterate it; null names and values are stored
	 * as given.
	 */
	final List<Entry> mEntries = new ArrayList<Entry>();

	public void add(String name, String value) {
		// A plain text field, not a file.
		add(name, value, false);
	}

	public void add(String name, String value, boolean isFile) {
		mEntries.add(new Entry(name, value, isFile));
	}
}
