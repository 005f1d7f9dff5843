/*
 * Holds an HTTP request so it can be aborted, recording whether stop() aborted it.
 */
package com.welritro.client.tool;

import org.apache.http.client.methods.HttpUriRequest;

@SuppressWarnings("unused")
public class Rein {
	private HttpUriRequest httpUriRequest;
	private boolean isCancelled = false;

	public HttpUriRequest getHttpUriRequest() {
		return httpUriRequest;
	}

	public void setHttpUriRequest(HttpUriRequest httpUriRequest) {
		this.httpUriRequest = httpUriRequest;
	}

	/**
	 * Does nothing without a request or if already aborted, so isCancelled marks only aborts made
	 * here.
	 */
	public void stop() {
		if (httpUriRequest == null || httpUriRequest.isAborted()) {
			return;
		}
		httpUriRequest.abort();
		isCancelled = true;
	}

	public boolean isCancelled() {
		return isCancelled;
	}
}
