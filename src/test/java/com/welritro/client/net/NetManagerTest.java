package com.welritro.client.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.welritro.client.rqt.obj.JkxLoginAppRequest;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxUserInfoResponse;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

	/** MD5 of doctor01's password in stubserver/data.json */
	private static final String PASSWORD_MD5 = "c4a93bb195703615f62623a9e4d15d2d";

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
		for (int i = 0; i < 1000 && lResult.calls == 0; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		Thread.sleep(50);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, lResult.calls);
		assertEquals(task.mTaskId, lResult.taskId);
		return lResult;
	}

	private static Result login(String passwordMd5) throws InterruptedException {
		JkxLoginAppRequest lRequest = new JkxLoginAppRequest();
		lRequest.setmAccount("doctor01");
		lRequest.setmPasswordMD5(passwordMd5);
		return run(TaskManager.getInstace().getLoginApp(new Result(), lRequest));
	}

	@Test
	public void loginGivesASessionThatUserInfoAccepts() throws Exception {
		JkxLoginAppResponse lLogin = (JkxLoginAppResponse) login(PASSWORD_MD5).data;
		assertEquals("D1001", lLogin.getId());
		assertNotNull(lLogin.getmSessionId());

		TaskManager.SESSION_ID = lLogin.getmSessionId();
		JkxUserInfoResponse lInfo = (JkxUserInfoResponse) run(TaskManager.getInstace().getUserInfoApp(new Result(), null)).data;
		assertEquals("林晓明", lInfo.getDOCTOR_NAME());
		assertEquals("4", lInfo.getSIGNEDNUM());
		assertEquals("95", lInfo.getSATISFACTION());
	}

	@Test
	public void wrongPasswordComesBackWithTheServersText() throws Exception {
		assertEquals("用户名或密码错误", login("0123456789abcdef0123456789abcdef").error);
	}

	@Test
	public void missingOrUnknownSessionComesBackWithTheServersText() throws Exception {
		assertEquals("请求头缺少{SESSION_ID}参数", run(TaskManager.getInstace().getUserInfoApp(new Result(), null)).error);
		TaskManager.SESSION_ID = "not-issued";
		assertEquals("sessionId 过期!", run(TaskManager.getInstace().getHomeInfoApp(new Result(), null)).error);
	}

	@Test
	public void unreachableServerGivesTheNetworkErrorText() throws Exception {
		ServerSocket lSocket = new ServerSocket(0);
		int lClosedPort = lSocket.getLocalPort();
		lSocket.close();
		MyTask lTask = TaskManager.getInstace().getUpdateApp(new Result(), null);
		lTask.mUrl = "http://127.0.0.1:" + lClosedPort + StubServer.PATH;
		assertEquals(NetManager.NET_ERROR_TEXT, run(lTask).error);
	}
}
