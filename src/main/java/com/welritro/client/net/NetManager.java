/*
 * Runs network tasks off the main thread and hands each one's outcome back on the main looper at
 * most once. addNetTask fixes a task's reply class (a one-shot setClassT override, else the static
 * table, else JkxResponseBase) and gives it a fresh NetConnect. excuteNetTask then starts a thread
 * that chooses download, multipart upload or form POST by task type. Request objects become form
 * fields by reflection, and JSON replies are parsed with Gson into the reply class. The shared
 * mTasks list, guarded by the instance lock, decides who reports: the result post or
 * cnacelAllNetTask, whichever removes the task first.
 */
package com.welritro.client.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welritro.client.greenDB.Table.ResidentList;
import com.welritro.client.rqt.obj.JkxRequsetBase;
import com.welritro.client.rqt.obj.JkxSignReturnResultResponse;
import com.welritro.client.rsp.obj.JkxAcquisitionInfoQueryResponseList;
import com.welritro.client.rsp.obj.JkxAllOrderResponseList;
import com.welritro.client.rsp.obj.JkxBloodPressureStatisticResponse;
import com.welritro.client.rsp.obj.JkxBloodSugarAdviceResponse;
import com.welritro.client.rsp.obj.JkxBloodSugarStatisticResponse;
import com.welritro.client.rsp.obj.JkxContactResponseList;
import com.welritro.client.rsp.obj.JkxConversationResponseList;
import com.welritro.client.rsp.obj.JkxDoctorPersonalInfoResponse;
import com.welritro.client.rsp.obj.JkxFamilyMemberList;
import com.welritro.client.rsp.obj.JkxGetBindDeviceInfoResponse;
import com.welritro.client.rsp.obj.JkxHomeInfoResponse;
import com.welritro.client.rsp.obj.JkxHyPushedResponse;
import com.welritro.client.rsp.obj.JkxInfoAcquisitionCommitResponse;
import com.welritro.client.rsp.obj.JkxLineDataResponseList;
import com.welritro.client.rsp.obj.JkxLoginAppResponse;
import com.welritro.client.rsp.obj.JkxMedicineDetailedResponse;
import com.welritro.client.rsp.obj.JkxMedicineResponseList;
import com.welritro.client.rsp.obj.JkxMyIncomeResponseList;
import com.welritro.client.rsp.obj.JkxMySignDoctorResponseList;
import com.welritro.client.rsp.obj.JkxOrderConfirmResponse;
import com.welritro.client.rsp.obj.JkxPatientInfoResponse;
import com.welritro.client.rsp.obj.JkxPatientTagDetailsListResponse;
import com.welritro.client.rsp.obj.JkxPatientTagListResponse;
import com.welritro.client.rsp.obj.JkxPeerInfoResponseList;
import com.welritro.client.rsp.obj.JkxPhraseResponseList;
import com.welritro.client.rsp.obj.JkxQueryBindResponseList;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.welritro.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.welritro.client.rsp.obj.JkxQueryDepartmentResponseList;
import com.welritro.client.rsp.obj.JkxQueryHyResponseList;
import com.welritro.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.welritro.client.rsp.obj.JkxQueryScheduleResponse;
import com.welritro.client.rsp.obj.JkxResidentInfoResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxRuralCMSQueryResponse;
import com.welritro.client.rsp.obj.JkxSatisfactionResponseList;
import com.welritro.client.rsp.obj.JkxSelectHealthResponseList;
import com.welritro.client.rsp.obj.JkxSelectHospitalResponseList;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.welritro.client.rsp.obj.JkxSignBloodPressureRecordsResponseList;
import com.welritro.client.rsp.obj.JkxSignInfoResponseList;
import com.welritro.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.welritro.client.rsp.obj.JkxSignQuestListResponse;
import com.welritro.client.rsp.obj.JkxSignedGroupResponseList;
import com.welritro.client.rsp.obj.JkxSpecialAttentListResponse;
import com.welritro.client.rsp.obj.JkxStatusResponse;
import com.welritro.client.rsp.obj.JkxSubmitBindDeviceResponse;
import com.welritro.client.rsp.obj.JkxSystemMessageResponseList;
import com.welritro.client.rsp.obj.JkxUnbindResponse;
import com.welritro.client.rsp.obj.JkxUpdateAppResponse;
import com.welritro.client.rsp.obj.JkxUserInfoResponse;
import com.welritro.client.rsp.obj.JkxVaccinationWarningResponseList;
import com.welritro.client.rsp.obj.JkxVedioAskResponse;
import com.welritro.client.rsp.obj.JkxYYZZResponseList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 网络任务管理: runs each MyTask on its own thread through its own NetConnect and reports it once on
 * the main thread: loadData with the parsed reply, netError with a message, or cancel.
 */
public class NetManager {

	/** netError 的默认信息 (no reply, or a reply that does not parse) */
	public static final String NET_ERROR_TEXT = "网络通讯异常，请稍后再试";

	/**
	 * 任务编号 → 响应类: the class the handlers cast each task's reply to. A task not listed here and
	 * not given a class by setClassT gets a plain JkxResponseBase.
	 */
	private static final HashMap<Integer, Class<?>> RESPONSE_CLASSES = new HashMap<Integer, Class<?>>();
	static {
		// Keys are MyTask.mTaskId values, and several ids may share a class, e.g. 107 and 185 both
		// map to JkxStatusResponse; looking up 210 yields ResidentList, while an id absent here,
		// say 999, yields null and addNetTask falls back to JkxResponseBase.
		RESPONSE_CLASSES.put(101, JkxOrderConfirmResponse.class); // RR04
		RESPONSE_CLASSES.put(103, JkxUpdateAppResponse.class); // V01
		RESPONSE_CLASSES.put(104, JkxLoginAppResponse.class); // SF01
		RESPONSE_CLASSES.put(107, JkxStatusResponse.class); // SF04
		RESPONSE_CLASSES.put(108, JkxAllOrderResponseList.class); // IF09
		RESPONSE_CLASSES.put(111, JkxSelectHospitalResponseList.class); // D21
		RESPONSE_CLASSES.put(116, JkxUserInfoResponse.class); // IF01
		RESPONSE_CLASSES.put(117, JkxQueryNewInfoResponseList.class); // A01
		RESPONSE_CLASSES.put(119, JkxQueryDepartmentResponseList.class); // RR02
		RESPONSE_CLASSES.put(122, JkxUnbindResponse.class); // AL12
		RESPONSE_CLASSES.put(123, JkxBloodSugarStatisticResponse.class); // AL15
		RESPONSE_CLASSES.put(124, JkxBloodPressureStatisticResponse.class); // AL15
		RESPONSE_CLASSES.put(125, JkxRuralCMSQueryResponse.class); // MC01
		RESPONSE_CLASSES.put(126, JkxInfoAcquisitionCommitResponse.class); // MC02
		RESPONSE_CLASSES.put(127, JkxAcquisitionInfoQueryResponseList.class); // MC03
		RESPONSE_CLASSES.put(132, JkxSystemMessageResponseList.class); // IF03
		RESPONSE_CLASSES.put(157, JkxContactResponseList.class); // AL01
		RESPONSE_CLASSES.put(158, JkxMedicineResponseList.class); // IM05
		RESPONSE_CLASSES.put(159, JkxMedicineDetailedResponse.class); // IM06
		RESPONSE_CLASSES.put(162, JkxSatisfactionResponseList.class); // IF04
		RESPONSE_CLASSES.put(163, JkxLineDataResponseList.class); // C10
		RESPONSE_CLASSES.put(164, JkxSignedGroupResponseList.class); // C11
		RESPONSE_CLASSES.put(165, JkxConversationResponseList.class); // IM03
		RESPONSE_CLASSES.put(166, JkxQueryHyResponseList.class); // RR03
		RESPONSE_CLASSES.put(167, JkxSpecialAttentListResponse.class); // IF05
		RESPONSE_CLASSES.put(168, JkxPatientTagListResponse.class); // IF07
		RESPONSE_CLASSES.put(169, JkxPatientTagDetailsListResponse.class); // IF08
		RESPONSE_CLASSES.put(170, JkxSelectHospitalResponseList.class); // RR01
		RESPONSE_CLASSES.put(171, JkxPeerInfoResponseList.class); // C12/C13/C14
		RESPONSE_CLASSES.put(173, JkxHomeInfoResponse.class); // C17
		RESPONSE_CLASSES.put(174, JkxSignInfoResponseList.class); // C01
		RESPONSE_CLASSES.put(175, JkxPatientInfoResponse.class); // SG01
		RESPONSE_CLASSES.put(178, JkxDoctorPersonalInfoResponse.class); // IF12
		RESPONSE_CLASSES.put(179, JkxDoctorPersonalInfoResponse.class); // IF01
		RESPONSE_CLASSES.put(180, JkxResidentInfoResponse.class); // AL02
		RESPONSE_CLASSES.put(182, JkxQueryHyResponseList.class); // RR09
		RESPONSE_CLASSES.put(183, JkxPhraseResponseList.class); // IM07
		RESPONSE_CLASSES.put(184, JkxSignQuestListResponse.class); // SG07
		RESPONSE_CLASSES.put(185, JkxStatusResponse.class); // SG08
		RESPONSE_CLASSES.put(186, JkxSignBloodPressureRecordsResponseList.class); // AL04
		RESPONSE_CLASSES.put(187, JkxSignReturnResultResponse.class); // AL07
		RESPONSE_CLASSES.put(188, JkxSignQueryHealthKindResultResponse.class); // AL06
		RESPONSE_CLASSES.put(190, JkxSelectHealthResponseList.class); // AL08
		RESPONSE_CLASSES.put(191, JkxVedioAskResponse.class); // IF19
		RESPONSE_CLASSES.put(192, JkxYYZZResponseList.class); // RR10
		RESPONSE_CLASSES.put(193, JkxQueryBloodSugarResponseList.class); // AL05
		RESPONSE_CLASSES.put(194, JkxBloodSugarAdviceResponse.class); // AL07
		RESPONSE_CLASSES.put(195, JkxQueryBloodSugarResponse.class); // AL09
		RESPONSE_CLASSES.put(196, JkxSignBloodPressureRecordsResponse.class); // AL09
		RESPONSE_CLASSES.put(197, JkxSignQueryHealthKindResultResponse.class); // AL09
		RESPONSE_CLASSES.put(198, JkxQueryBindResponseList.class); // AL14
		RESPONSE_CLASSES.put(199, JkxGetBindDeviceInfoResponse.class); // AL10
		RESPONSE_CLASSES.put(200, JkxFamilyMemberList.class); // AL13
		RESPONSE_CLASSES.put(201, JkxSubmitBindDeviceResponse.class); // AL11
		RESPONSE_CLASSES.put(202, JkxInfoAcquisitionCommitResponse.class); // MC05
		RESPONSE_CLASSES.put(203, JkxHyPushedResponse.class); // RR11
		RESPONSE_CLASSES.put(204, JkxSubmitBindDeviceResponse.class); // IF23
		RESPONSE_CLASSES.put(205, JkxMySignDoctorResponseList.class); // IF22
		RESPONSE_CLASSES.put(206, JkxQueryScheduleResponse.class); // IF24
		RESPONSE_CLASSES.put(207, JkxVaccinationWarningResponseList.class); // IF26
		RESPONSE_CLASSES.put(208, JkxHyPushedResponse.class); // IF27
		RESPONSE_CLASSES.put(209, JkxMyIncomeResponseList.class); // IF25
		RESPONSE_CLASSES.put(210, ResidentList.class); // MH01
	}

	/**
	 * Created lazily by getInstance under the class lock and never reset.
	 */
	private static NetManager mNetManager;

	/**
	 * Gson is thread-safe, so this one instance serves every request thread in parse.
	 */
	private final Gson mGson = new Gson();

	/**
	 * Bound to the main looper, so the mTasks removal and the loadData or netError after it run on
	 * the main thread whatever thread started the task.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	/** 已加入、尚未报告的任务 */
	private final ArrayList<Running> mTasks = new ArrayList<Running>();

	/** setClassT 的类, taken by the next addNetTask */
	private Class<?> mClassT;

	/**
	 * Handed to each NetConnect when addNetTask runs; stays null if getInstance has only ever been
	 * given null.
	 */
	private Context mContext;

	/** One added task with its own connection and reply class. */
	private static class Running {
		final MyTask mTask;
		/**
		 * One connection per task, so cnacelAllNetTask can cancel each request on its own.
		 */
		final NetConnect mConnect;
		final Class<?> mClass;
		/**
		 * Set under the lock by excuteNetTask so the same entry is never started twice; it is
		 * never cleared.
		 */
		boolean mStarted;

		Running(MyTask task, NetConnect connect, Class<?> cls) {
			mTask = task;
			mConnect = connect;
			mClass = cls;
		}
	}

	public static synchronized NetManager getInstance(Context context) {
		if (mNetManager == null) {
			mNetManager = new NetManager();
		}
		if (context != null) {
			// Every call with a non-null context replaces the stored one, preferring the
			// application context when there is one; tasks added earlier keep the NetConnect built
			// with the old context.
			mNetManager.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
		return mNetManager;
	}

	/** The reply class of the next task added; null leaves it to the table. */
	public synchronized void setClassT(Class<?> cls) {
		mClassT = cls;
	}

	public synchronized void addNetTask(MyTask task) {
		// The override beats the table and is cleared straight after, so it applies to exactly one
		// task even when addNetTask is reached through excuteNetTask: setClassT(X), then adding
		// tasks 104 and 107, gives X and then JkxStatusResponse.
		Class<?> lClass = mClassT != null ? mClassT : RESPONSE_CLASSES.get(task.mTaskId);
		mClassT = null;
		// The NetConnect is built now, with whatever context is current at this moment.
		mTasks.add(new Running(task, new NetConnect(mContext), lClass != null ? lClass : JkxResponseBase.class));
	}

	/** Starts the task (adding it first if needed) and returns at once. */
	public void excuteNetTask(MyTask task) {
		Running lAdded = null;
		synchronized (this) {
			// Reuses the first not-yet-started entry for this exact task object, compared by
			// identity; a task already started gets a new entry, so executing the same MyTask
			// twice runs two requests and reports twice.
			for (Running lRunning : mTasks) {
				if (lRunning.mTask == task && !lRunning.mStarted) {
					lAdded = lRunning;
					break;
				}
			}
			if (lAdded == null) {
				// addNetTask locks the same object, so calling it while holding the lock does not
				// block, and its entry is the list's last element when read on the next line.
				addNetTask(task);
				lAdded = mTasks.get(mTasks.size() - 1);
			}
			// Marked inside the lock before the thread exists, so a concurrent excuteNetTask
			// cannot pick the same entry.
			lAdded.mStarted = true;
		}
		final Running lRunning = lAdded;
		// One thread per task, named e.g. "NetManager-210" for task 210; nothing limits how many
		// run at once.
		new Thread(new Runnable() {
			public void run() {
				request(lRunning);
			}
		}, "NetManager-" + task.mTaskId).start();
	}

	/** Stops every task not yet reported; each gets cancel instead of a result. */
	public void cnacelAllNetTask() {
		ArrayList<Running> lCancelled;
		synchronized (this) {
			// Copying and clearing under the lock, then cancelling outside it, keeps callbacks out
			// of the lock; cancel runs on the calling thread, reaches added-but-never-started
			// tasks too, and a request finishing later finds its entry gone and reports nothing.
			lCancelled = new ArrayList<Running>(mTasks);
			mTasks.clear();
		}
		for (Running lRunning : lCancelled) {
			lRunning.mConnect.cancel();
			lRunning.mTask.mCallBack.cancel(lRunning.mTask.mTaskId);
		}
	}

	/**
	 * Runs on the task's own thread; every path ends with a result or an error text and exactly
	 * one post to the main handler.
	 */
	private void request(final Running running) {
		final MyTask task = running.mTask;
		Object lResult = null;
		String lError = null;
		try {
			if (task instanceof JkxDownLoadFileTask) {
				// Only SUCCESSFUL makes the task's mLoadFile the result; any other code leaves
				// both result and error null, so netError gets the default text.
				if (running.mConnect.httpGet(task) == NetConnect.SUCCESSFUL) {
					lResult = ((JkxDownLoadFileTask) task).mLoadFile;
				}
			} else if (task instanceof JkxUpLoadFileTask) {
				String lBody = running.mConnect.httpMultiPart(task, formData(task.mRequestData));
				// A body that parses becomes the reply; a null or unparsable body is kept as the
				// error text instead.
				lResult = parse(lBody, running.mClass);
				if (lResult == null) {
					// httpMultiPart gives its failures as text
					lError = lBody;
				}
			} else {
				int lCode = running.mConnect.httpPost(task, formData(task.mRequestData));
				// The body is read before the code is checked, so it serves both for parsing on
				// success and as the message on EXCEPTION; any other code ends in the default
				// text.
				String lBody = running.mConnect.readData();
				if (lCode == NetConnect.SUCCESSFUL) {
					lResult = parse(lBody, running.mClass);
				} else if (lCode == NetConnect.EXCEPTION) {
					// the server's own text on a non-200 reply
					lError = lBody;
				}
			}
		} catch (Exception e) {
			// Any exception, including one from formData's reflection, discards partial results so
			// the report is the default network error.
			lResult = null;
			lError = null;
		}
		final Object lData = lResult;
		// Blank text falls back: a null error or a body of "  " gives NET_ERROR_TEXT, while
		// "timeout" is passed on as is.
		final String lMessage = lError != null && lError.trim().length() > 0 ? lError : NET_ERROR_TEXT;
		mMainHandler.post(new Runnable() {
			public void run() {
				synchronized (NetManager.this) {
					// Removing here, under the lock, orders this against cnacelAllNetTask:
					// whichever removes the entry first reports, so a task never gets both cancel
					// and a result.
					if (!mTasks.remove(running)) {
						return; // cancelled
					}
				}
				// The cast picks the JkxResponseBase overload of loadData for parsed replies;
				// other non-null results, such as a download's mLoadFile, take the Object
				// overload.
				if (lData instanceof JkxResponseBase) {
					task.mCallBack.loadData(task.mTaskId, (JkxResponseBase) lData);
				} else if (lData != null) {
					task.mCallBack.loadData(task.mTaskId, lData);
				} else {
					task.mCallBack.netError(task.mTaskId, lMessage);
				}
			}
		});
	}

	/** null when the body is empty or is not JSON of that class */
	private Object parse(String body, Class<?> cls) {
		try {
			// fromJson returns null for an empty string, and JsonParseException covers malformed
			// JSON and type mismatches, so both cases end in netError; other runtime exceptions
			// reach request's catch.
			return body == null ? null : mGson.fromJson(body, cls);
		} catch (JsonParseException e) {
			return null;
		}
	}

	/** 请求对象 → 表单: each non-null field of the request and its superclasses, by field name. */
	private static List<NameValuePair> formData(JkxRequsetBase request) throws IllegalAccessException {
		// A null request gives a null list, passed on as is to httpPost or httpMultiPart.
		if (request == null) {
			return null;
		}
		List<NameValuePair> lData = new ArrayList<NameValuePair>();
		HashSet<String> lNames = new HashSet<String>();
		// Walks from the runtime class up to Object, so subclass fields are seen before inherited
		// ones.
		for (Class<?> c = request.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field lField : c.getDeclaredFields()) {
				int lModifiers = lField.getModifiers();
				// a subclass field hides the superclass field of the same name
				if (Modifier.isStatic(lModifiers) || Modifier.isTransient(lModifiers) || lField.isSynthetic()
						|| !lNames.add(lField.getName())) {
					continue;
				}
				// Private fields are read too, so every declared instance field of the hierarchy
				// can become a form parameter.
				lField.setAccessible(true);
				Object lValue = lField.get(request);
				// The name was already reserved above, so a null subclass field still suppresses
				// an inherited non-null field of the same name.
				if (lValue != null) {
					// Values become text through String.valueOf, e.g. Integer 3 gives "3" and true
					// gives "true"; any other object is sent as its toString.
					lData.add(new BasicNameValuePair(lField.getName(), String.valueOf(lValue)));
				}
			}
		}
		return lData;
	}
}
