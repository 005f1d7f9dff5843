/*
 * Walks the app from launch to the main screen through AppDriver and prints each screen's text for
 * a person to read; it asserts nothing.
 */
package com.welritro.client;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host's part under Robolectric. Starts the replacement backend and the
 * launcher, prints the login screen, logs in with the data file's account and prints the main
 * screen. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		Activity lLogin = AppDriver.toLogin();
		System.out.println("== " + lLogin.getLocalClassName() + "\n" + AppDriver.screenText(lLogin));
		// login gives back whatever activity is in front after the attempt; with the data file's
		// account that is the main screen.
		Activity lMain = AppDriver.login(lLogin, AppDriver.ACCOUNT, AppDriver.PASSWORD);
		System.out.println("== " + lMain.getLocalClassName() + " (" + AppDriver.ACCOUNT + ")\n" + AppDriver.screenText(lMain));
	}
}
