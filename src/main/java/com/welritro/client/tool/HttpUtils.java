/*
 * Sends a multipart/form-data POST built from a Parameters list and returns the reply text.
 * sendFormData sets the fixed headers and then the task's headers, and hands the request to rein
 * so it can be aborted. formBody then builds the whole body in memory, one part per entry in the
 * order added, before the client executes it. Any failure becomes null, and the client's
 * connection manager is shut down after every call, so each client serves one request only.
 */
package com.welritro.client.tool;

import com.welritro.client.net.MyTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 表单上传: multipart/form-data POST for NetConnect.httpMultiPart.
 */
public class HttpUtils {

	/**
	 * Separates the parts in formBody and is repeated in the Content-Type header; the multipart
	 * format requires that it never appear inside a part's content.
	 */
	private static final String BOUNDARY = "----jkxFormBoundary7MA4YWxkTrZu0gW";

	/**
	 * Posts the fields and files of params to url with the task's headers, and closes client.
	 * rein can abort the request while it runs.
	 * @return the reply body of a 200 reply; null on any other status, a missing file or an I/O failure
	 */
	public static String sendFormData(String url, Parameters params, Rein rein, MyTask task, HttpClient client) {
		HttpPost lPost = new HttpPost(url);
		lPost.setHeader("Charset", HTTP.UTF_8);
		lPost.setHeader(HTTP.CONN_DIRECTIVE, HTTP.CONN_KEEP_ALIVE);
		lPost.setHeader("ORDER_YYFSDM", "1");
		// Task headers are set after the fixed ones, and setHeader replaces a header of the same
		// name, so a task can override Charset, Connection or ORDER_YYFSDM; entries with a null
		// key or value are skipped.
		if (task.mRequestHeader != null) {
			for (Map.Entry<String, String> lHeader : task.mRequestHeader.entrySet()) {
				if (lHeader.getKey() != null && lHeader.getValue() != null) {
					lPost.setHeader(lHeader.getKey(), lHeader.getValue());
				}
			}
		}
		// Registered before the body is built and executed, so an abort through rein reaches the
		// request while it runs.
		rein.setHttpUriRequest(lPost);
		try {
			// The whole body, files included, is held as one byte array; a missing or unreadable
			// file throws here and the call ends with null.
			ByteArrayEntity lEntity = new ByteArrayEntity(formBody(params));
			lEntity.setContentType("multipart/form-data; boundary=" + BOUNDARY);
			lPost.setEntity(lEntity);
			HttpResponse lResponse = client.execute(lPost);
			// The body is read before the status is checked, so the entity is always consumed; a
			// non-200 reply's text is read and then dropped.
			String lBody = lResponse.getEntity() == null ? null : EntityUtils.toString(lResponse.getEntity(), HTTP.UTF_8);
			return lResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK ? lBody : null;
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on success and failure alike, which leaves the client unusable for any later
			// call.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Per entry it writes "--" boundary CRLF, the part headers, a blank line, the content and
	 * CRLF, then closes with "--" boundary "--" CRLF. E.g. one field a=1 gives
	 * "--B\r\nContent-Disposition: form-data; name=\"a\"\r\nContent-Type: text/plain;
	 * charset=UTF-8\r\n\r\n1\r\n--B--\r\n", where B is the boundary; an empty list gives only the
	 * closing line.
	 */
	private static byte[] formBody(Parameters params) throws IOException {
		ByteArrayOutputStream lOut = new ByteArrayOutputStream();
		for (Parameters.Entry lEntry : params.mEntries) {
			lOut.write(("--" + BOUNDARY + "\r\n").getBytes(HTTP.UTF_8));
			if (lEntry.mIsFile) {
				// Only the last path segment goes into filename, while the full path is what gets
				// read.
				File lFile = new File(lEntry.mValue);
				lOut.write(("Content-Disposition: form-data; name=\"" + lEntry.mName + "\"; filename=\"" + lFile.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(HTTP.UTF_8));
				InputStream lIn = new FileInputStream(lFile);
				try {
					byte[] lBuffer = new byte[8192];
					// Copies the file in 8 KB chunks until read returns -1 at end of file.
					for (int n; (n = lIn.read(lBuffer)) != -1;) {
						lOut.write(lBuffer, 0, n);
					}
				} finally {
					lIn.close();
				}
			} else {
				lOut.write(("Content-Disposition: form-data; name=\"" + lEntry.mName
						+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(HTTP.UTF_8));
				// A null field value gives a part with empty content, not the text "null".
				if (lEntry.mValue != null) {
					lOut.write(lEntry.mValue.getBytes(HTTP.UTF_8));
				}
			}
			lOut.write("\r\n".getBytes(HTTP.UTF_8));
		}
		lOut.write(("--" + BOUNDARY + "--\r\n").getBytes(HTTP.UTF_8));
		return lOut.toByteArray();
	}
}
