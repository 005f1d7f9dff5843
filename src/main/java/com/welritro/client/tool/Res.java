/*
 * Keeps the application context from init in a static field and turns resource names into ids with
 * getIdentifier in the app's own package.
 */
package com.welritro.client.tool;

import android.content.Context;

/**
 * Looks up the app's resources by name (e.g. "finish", "plugin_camera_no_pictures"). init must
 * run first.
 */
public class Res {

	private static Context sContext;

	public static void init(Context context) {
		// The application context is kept, so the static field holds no Activity.
		sContext = context.getApplicationContext();
	}

	public static int getDrawableID(String name) {
		return getId(name, "drawable");
	}

	public static String getString(String name) {
		return sContext.getString(getId(name, "string"));
	}

	private static int getId(String name, String type) {
		// getIdentifier returns 0 for an unknown name, and getString then throws
		// Resources.NotFoundException.
		return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
	}
}
