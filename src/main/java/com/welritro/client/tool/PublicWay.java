/*
 * Static, app-wide mutable state: a shared Activity list and a counter starting at 1.
 */
package com.welritro.client.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

	/**用来存储Activity**/
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static int num = 1;


}
