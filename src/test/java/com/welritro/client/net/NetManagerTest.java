/*
 * Checks NetManager's error path: a task aimed at a port nothing listens on is run the way the
 * app's fragments run tasks, and exactly one callback, netError with NET_ERROR_TEXT, must follow.
 * Result counts every callback, so a task that answers twice or never fails the test.
 */
package com.welritro.client.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.welritro.client.rsp.obj.JkxResponseBase;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

	/** Records every callback of one task. */
	static class Result implements NetCallBack {
		int calls;
		int taskId;
		Object data;
		String error;

		public void loadData(int msgId, JkxResponseBase response) {
			calls++;
			taskId = msgId;
			data = response;
		}

		public void loadData(int msgId, Object response) {
			calls++;
			taskId = msgId;
			data = response;
		}

		public void netError(int msgId, String msg) {
			calls++;
			taskId = msgId;
			error = msg;
		}

		public void cancel(int msgId) {
			calls++;
		}
	}

	@Before
	public void setUp() throws Exception {
		LocalBackend.start();
		TaskManager.SESSION_ID = null;
	}

	/** Runs the task the way FragmentParent does and idles the main looper until its callback came. */
	private static Result run(MyTask task) throws InterruptedException {
		NetManager lManager = NetManager.getInstance(RuntimeEnvironment.getApplication());
		lManager.setClassT(null);
		lManager.addNetTask(task);
		lManager.excuteNetTask(task);
		Result lResult = (Result) task.mCallBack;
		// Callbacks arrive on the main looper, so it is idled between sleeps, for at most 1000 ×
		// 10 ms, about 10 seconds.
		for (int i = 0; i < 1000 && lResult.calls == 0; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		// A last wait and idle catch a second, late callback, which would make calls 2.
		Thread.sleep(50);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, lResult.calls);
		assertEquals(task.mTaskId, lResult.taskId);
		return lResult;
	}

	@Test
	public void unreachableServerGivesTheNetworkErrorText() throws Exception {
		ServerSocket lSocket = new ServerSocket(0);
		int lClosedPort = lSocket.getLocalPort();
		// Closing the socket frees a port known to be unused, so connecting to it is refused.
		lSocket.close();
		MyTask lTask = TaskManager.getInstace().getUpdateApp(new Result(), null);
		// The update task is only a ready-made task; its URL is replaced to point at the closed
		// port.
		lTask.mUrl = "http://127.0.0.1:" + lClosedPort + StubServer.PATH;
		assertEquals(NetManager.NET_ERROR_TEXT, run(lTask).error);
	}
}
