/*
 * Shares one StubServer among all callers and hands its address to TaskManager through the
 * jkx.root.url system property.
 */
package com.welritro.client.net;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Starts the replacement backend once (per Robolectric sandbox) on a free port and points
 * TaskManager.ROOT_URL at it. Call it before anything loads TaskManager.
 */
public final class LocalBackend {

	private static StubServer server;

	private LocalBackend() {
	}

	public static synchronized StubServer start() throws IOException {
		if (server == null) {
			server = new StubServer();
			// Port 0 lets the server pick a free port; start returns the port it bound.
			System.setProperty("jkx.root.url", "http://127.0.0.1:" + server.start(0) + StubServer.PATH);
		}
		// A differing ROOT_URL means TaskManager took its value before the property was set, so
		// this fails at once.
		if (!TaskManager.ROOT_URL.equals(System.getProperty("jkx.root.url"))) {
			throw new IllegalStateException("TaskManager was loaded before LocalBackend.start()");
		}
		return server;
	}
}
