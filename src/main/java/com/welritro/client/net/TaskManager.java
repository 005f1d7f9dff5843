/*
 * Builds, without sending, the request tasks the client's network layer runs against the
 * doctor-app server. Each public builder makes a fresh MyTask, or a download or upload subclass,
 * and fills in the target URL, the caller's NetCallBack, a fixed task id, encryption off and an
 * HTTP header map whose ACTION entry picks the server operation; the caller's JkxRequsetBase
 * becomes the body. Most calls go to ROOT_URL, which comes from the jkx.root.url system property
 * with a built-in fallback; the cart and drug-purchase calls go to QUERY_BJ_URL. The static
 * SESSION_ID is filled by getInstace(Context) from the logged-in user and copied into each task's
 * SESSION_ID header when the task is built, so a task built before that value exists carries null.
 */
package com.welritro.client.net;

import android.app.Activity;
import android.content.Context;

import com.welritro.client.JkxApp;
import com.welritro.client.JkxUserInfo;
import com.welritro.client.rqt.obj.JkxRequsetBase;

import java.util.HashMap;

/**
 * Kept as one shared instance with no per-instance state beyond constant action codes, so the
 * builders are independent of each other and may be called in any order.
 */
public class TaskManager {
    /**
     * Resolved once when the class is initialised, so setting the jkx.root.url property after
     * first use of TaskManager does not change where tasks are sent.
     */
    public final static String ROOT_URL = System.getProperty("jkx.root.url", "http://203.0.113.10:8081/jkxopenapi/doctor/app");
    /**
     * Public and mutable, so other code may assign it directly; each builder reads it at the
     * moment it runs, which means a value set later never reaches tasks already built.
     */
    public static String SESSION_ID ;
    /**
     * ACTION header codes; several names don't match their values (ACTION_S02 holds SF01,
     * ACTION_D47 holds AL01), so check the value, not the name, before reusing one, and note many
     * builders pass literal codes instead.
     */
    private final String ACTION_S01 = "S01";
    private final String ACTION_S02 = "SF01";
    private final String ACTION_S03 = "S03";
    private final String ACTION_S04 = "S04";
    private final String ACTION_A01 = "A01";
    private final String ACTION_D01 = "D01";
    private final String ACTION_D02 = "D02";
    private final String ACTION_D04 = "D04";
    private final String ACTION_SF03 = "SF03";
    private final String ACTION_SF05 = "SF05";
    private final String ACTION_SF04 = "SF04";
    private final String ACTION_D08 = "D08";
    private final String ACTION_D09 = "D09";
    private final String ACTION_IF01 = "IF01";
    private final String ACTION_D36 = "D36";
    private final String ACTION_D13 = "D13";
    private final String ACTION_D14 = "D14";
    private final String ACTION_D15 = "D15";
    private final String ACTION_D19 = "D19";
    private final String ACTION_D21 = "D21";
    private final String ACTION_D29 = "D29";
    private final String ACTION_IF03="IF03";
    private final String ACTION_IF05 = "IF05";
    private final String ACTION_IF07 = "IF07";
    private final String ACTION_IF08 = "IF08";
    private final String ACTION_M02 = "M02";
    /**
     * From here the D-numbered constants hold codes from other series such as AL, IM, IF, C and
     * SG, matched to builders only by the value sent.
     */
    private final String ACTION_D47 = "AL01";
    private final String ACTION_D48 = "IM05";
    private final String ACTION_D49 = "IM06";
    private final String ACTION_C17 = "C17";
    private final String ACTION_D51= "IF04";
    private final String ACTION_D52= "C10";
    private final String ACTION_D53= "C11";
    private final String ACTION_D54= "IM03";
    private final String ACTION_D55= "IM01";
    private final String ACTION_D56= "IF12";
    private final String ACTION_D58= "SG01";
    /**
     * Codes for the QUERY_BJ_URL path; BJ_ACTION_D01, D08 and D09 equal ACTION_D01, ACTION_D08 and
     * ACTION_D09 in value, so only the URL on the task keeps those requests apart.
     */
    private final String BJ_ACTION_D01 = "D01";
    private final String BJ_ACTION_D07 = "D07";
    private final String BJ_ACTION_D08 = "D08";
    private final String BJ_ACTION_D09 = "D09";
    private final String BJ_ACTION_D10 = "D10";
    private final String BJ_ACTION_R01 = "R01";
    /**
     * ACTION_RR01 and ACTION_D38 share the value RR01; the hospital list and hospital detail
     * builders both send RR01 and differ only by task id.
     */
    private final String ACTION_RR01 = "RR01";
    private final String ACTION_RR02 = "RR02";
    private final String ACTION_D38 = "RR01";
    private final String ACTION_RR03 = "RR03";

    private final String BJ_ACTION_R03 = "R03";
    /**
     * Sent by getRuralCMSInfo; the related MC02, MC03 and MC05 requests use literal codes instead
     * of constants.
     */
    private final String CO_ACTION_D01 = "MC01";


    /**
     * Fixed strings, not overridable through a system property the way ROOT_URL is, so pointing
     * them at another server needs a code change.
     */
    public final static String SHARE_LOGO_URL = "http://203.0.113.20:8082/jkxopenapi/share/logo.jpg";
    public final static String QUERY_DOCTORS_URL = "http://203.0.113.30:8080/cms/web/article/searchIndex";
    public final static String SHARE_URL = "http://203.0.113.20:8082/jkxopenapi/share/share.jsp";
    /**
     * Base path for the cart and drug-purchase builders below; each of them sends to this path
     * unchanged and lets the ACTION header choose the operation.
     */
    public final static String QUERY_BJ_URL = "http://203.0.113.20:8082/jkxopenapi/bj";

    /**
     * Created lazily by whichever getInstace overload runs first and kept for the life of the
     * process.
     */
    private static TaskManager mTaskManager = null;

    /**
     * Replaced by the context passed to every getInstace(Context) call; getInstace() leaves it
     * untouched.
     */
    public static Context contexts;

    /**
     * Returns the shared instance and, while SESSION_ID is still null, loads it from the
     * application's current user so later builders can put it in their headers.
     */
    public static TaskManager getInstace(Context context) {
        contexts = context;

        if (mTaskManager == null) {
            mTaskManager = new TaskManager();
        }
        // Only a missing session is filled; once SESSION_ID is non-null it is never reread here,
        // so a change of user must reach SESSION_ID by direct assignment or by clearing it first.
        if(SESSION_ID==null){
            // The casts need the context to be an Activity whose application is a JkxApp; any
            // other Context throws ClassCastException before the instance is returned.
            JkxApp app = (JkxApp) ((Activity)context).getApplication() ;
            JkxUserInfo lUser = app.getJkxUserInfo();
            // If the stored user holds no session yet, null is assigned and the next call tries
            // again, since the check above runs on every call.
            SESSION_ID =lUser.SESSION_ID ;
        }
        return mTaskManager;
    }

    /**
     * Gives the same instance as the other overload but never touches SESSION_ID or contexts, so
     * tasks built after only this call send whatever session was set elsewhere.
     */
    public static TaskManager getInstace() {
        if (mTaskManager == null) {
            mTaskManager = new TaskManager();
        }

        return mTaskManager;
    }

    /**
     * Sends V01 under task id 103 with no SESSION_ID header, so it can be built before any login;
     * the body is the JkxRequsetBase passed as activity.
     */
    public MyTask getUpdateApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        // A new task and header map are made on every call, so no two tasks share header state
        // even if built for overlapping requests.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        // Every builder in this class turns encryption off, so the flag gives no way to tell
        // requests apart.
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 103;
        lHttpHeader.put("ACTION", "V01");
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Returns a JkxDownLoadFileTask through the MyTask type: the caller's URL replaces ROOT_URL,
     * no header map or body is set, and the DownLoadFile is attached for the download step under
     * task id 100.
     */
    public MyTask getDownLoadApp(NetCallBack mCallBack, String url, DownLoadFile downLoadFile) {
        JkxDownLoadFileTask lDownLoadTask = new JkxDownLoadFileTask();
        lDownLoadTask.mUrl = url;
        lDownLoadTask.mCallBack = mCallBack;
        lDownLoadTask.mIsEncryption = false;
        lDownLoadTask.mTaskId = 100;
        lDownLoadTask.mLoadFile = downLoadFile;
        return lDownLoadTask;
    }


    /**
     * Sends ACTION_D58, whose value is SG01, under task id 175, with the session header taken from
     * SESSION_ID at build time.
     */
    public MyTask getSignPatientApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 175;
        lHttpHeader.put("ACTION", ACTION_D58);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Same shape as getSignPatientApp; only the literal action SG02 and task id 176 differ.
     */
    public MyTask getSignDoctorApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 176;
        lHttpHeader.put("ACTION", "SG02");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends IF23 under task id 204; querySchedule below reads with IF24 under 206, and the two
     * share nothing but the URL and session.
     */
    public MyTask submitSchedule(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 204;
        lHttpHeader.put("ACTION", "IF23");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Reads with IF24 under task id 206; any SESSION_ID value, including null, goes into the
     * header as it stands when this runs.
     */
    public MyTask querySchedule(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 206;
        lHttpHeader.put("ACTION", "IF24");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }



    /**
     * Sends AL08 under task id 190; the header map is attached before the body here, which has no
     * effect because both are plain field assignments on a task not yet sent.
     */
    public MyTask getQueryBr(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 190;
        lHttpHeader.put("ACTION", "AL08");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }


    /**
     * Sends AL09 under task id 189; the three detail-by-record builders further down send the same
     * AL09 code under ids 195, 196 and 197.
     */
    public MyTask getQueryBrDetails(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 189;
        lHttpHeader.put("ACTION", "AL09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    /**
     * Sends SG03 under task id 181 together with the session header.
     */
    public MyTask SaveRemarksApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 181;
        lHttpHeader.put("ACTION", "SG03");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

	/**
	 * Sends ACTION_S02, whose value is SF01, under task id 104 with no SESSION_ID header, so it
	 * can be built while SESSION_ID is still null.
	 */
	public MyTask getLoginApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 104;
		lHttpHeader.put("ACTION", ACTION_S02);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    /**
     * Sends IF22 under task id 205 together with the session header.
     */
    public MyTask queryMySignDoctorList(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 205;
        lHttpHeader.put("ACTION", "IF22");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

	/**
	 * Sends ACTION_IF01 under task id 116; queryDoctorPersonalInfo sends the same IF01 code as a
	 * literal under id 179, so the two requests differ only by id.
	 */
	public MyTask getUserInfoApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 116;
		lHttpHeader.put("ACTION", ACTION_IF01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    /**
     * Sends ACTION_S04 under task id 105 and, like login, adds no session header;
     * TaskManager.ROOT_URL here is the same constant the other builders use unqualified.
     */
    public MyTask getRegistApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 105;
        lHttpHeader.put("ACTION", ACTION_S04);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends ACTION_SF04 under task id 107 with no session header, unlike getModifyPasswordTask,
     * which sends SF03 and the session.
     */
    public MyTask getFindPasswordApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 107;
        lHttpHeader.put("ACTION", ACTION_SF04);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends AL17 under task id 213; pushServiceConfirmTask uses the next code, AL18, under 214.
     */
    public MyTask queryServiceBagExecuteCase(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 213;
        lHttpHeader.put("ACTION", "AL17");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    /**
     * Sends ACTION_SF05 under task id 106 with no session header, so it can be built before login.
     */
    public MyTask getValidateCodeApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 106;
        lHttpHeader.put("ACTION", ACTION_SF05);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    // 验证验证码
    public MyTask getValidateCode(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends SF06 under task id 177, again without a session header; it differs from
        // getValidateCodeApp only by action and id.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 177;
        lHttpHeader.put("ACTION", "SF06");
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends ACTION_D29 under task id 133 without a session header, while getNewVerifyApp sends
     * ACTION_D09 under 134 and does include the session.
     */
    public MyTask getVerifyApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 133;
        lHttpHeader.put("ACTION", ACTION_D29);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

	/**
	 * Sends ACTION_D09 under task id 134; its header carries SESSION_ID as read at build time.
	 */
	public MyTask getNewVerifyApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 134;
		lHttpHeader.put("ACTION", ACTION_D09);
		lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	/**
	 * Sends IF09 under task id 108 together with the session header.
	 */
	public MyTask getAllOrderApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 108;
		lHttpHeader.put("ACTION", "IF09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    // 获取好友信息
    public MyTask getFriendsInfoApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends ACTION_D15 under task id 109 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 109;
        lHttpHeader.put("ACTION", ACTION_D15);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

	// 获取医院列表信息(院网互联)
	public MyTask getSearchHospital(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Sends ACTION_RR01 under task id 170; getHospitalXqInfo sends the same RR01 code under
		// 118.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 170;
		lHttpHeader.put("ACTION", ACTION_RR01);
        // Unlike most builders, the session entry is left out when SESSION_ID is null instead of
        // being stored as a null value, which HashMap would accept.
        if(SESSION_ID !=null){
            lHttpHeader.put("SESSION_ID", SESSION_ID);
        }
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    // 查询医院信息
    public MyTask getHospitalXqInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Builds the same RR01 request as getSearchHospital, with the same null guard, under task
        // id 118; putting the session entry first changes nothing, as a HashMap keeps no insertion
        // order.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 118;
        if(SESSION_ID !=null){
            lHttpHeader.put("SESSION_ID", SESSION_ID);
        }
        lHttpHeader.put("ACTION", ACTION_RR01);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }



    //查询签约患者血糖血压记录
    public MyTask querySignBloodSugarPressureRecords(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL05 under task id 193; querySignBloodPressureRecords uses AL04 under 186 for the
        // related query.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 193;
        lHttpHeader.put("ACTION", "AL05");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //查询家庭成员
    public MyTask queryFamilyMember(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL13 under task id 200 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 200;
        lHttpHeader.put("ACTION", "AL13");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //绑定设备提交数据
    public MyTask submitBind(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL11 under task id 201; the device group runs AL10 to AL14 across
        // getBindDeviceInfo, UnbindDevice and queryBind.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 201;
        lHttpHeader.put("ACTION", "AL11");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    // 获取医院科室信息
    public MyTask getHospitalDepartment(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends ACTION_RR02 under task id 119; here the session entry is stored even when null,
        // unlike the two RR01 builders above.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 119;
        lHttpHeader.put("ACTION", ACTION_RR02);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    public MyTask getHyQuery(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends ACTION_RR03 under task id 166, exactly the request getRegisteredSource builds, so
        // neither the action nor the id separates the two.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 166;
        lHttpHeader.put("ACTION", ACTION_RR03);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    public MyTask REGISTER_ASK(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends SF07 under task id 211; unlike the other SF codes used before login, this one
        // carries the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 211;
        lHttpHeader.put("ACTION", "SF07");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    public MyTask getHyQueryAndPush(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends RR11 under task id 203 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 203;
        lHttpHeader.put("ACTION", "RR11");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    public MyTask getStatusQuery(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends RR09 under task id 182 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 182;
        lHttpHeader.put("ACTION", "RR09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Same action, task id, URL and headers as getHyQuery; changing one of them without the other
     * makes their requests diverge.
     */
    public MyTask getRegisteredSource(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 166;
        lHttpHeader.put("ACTION", ACTION_RR03);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }



    /**
     * Sends AL03 under task id 110 together with the session header.
     */
    public MyTask getDeleteResidentInfoApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 110;
        lHttpHeader.put("ACTION", "AL03");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends RR10 under task id 192 together with the session header.
     */
    public MyTask getYYZZList(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 192;
        lHttpHeader.put("ACTION", "RR10");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;

    }

    // 查询签约好友信息
    public MyTask querySignFriendsInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL16 under task id 212 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 212;
        lHttpHeader.put("ACTION", "AL16");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends IF26 under task id 207; notifyResidentVaccination follows with IF27 under 208.
     */
    public MyTask getVaccinationList(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 207;
        lHttpHeader.put("ACTION", "IF26");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends IF27 under task id 208; the body passed in decides which resident the request is
     * about.
     */
    public MyTask notifyResidentVaccination(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 208;
        lHttpHeader.put("ACTION", "IF27");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


	/**
	 * Sends ACTION_D21 under task id 111 together with the session header.
	 */
	public MyTask getSelectHospitalApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 111;

		lHttpHeader.put("ACTION", ACTION_D21);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D01 under task id 112 to ROOT_URL; getQueryYp sends the same D01 code to
	 * QUERY_BJ_URL, so the URL keeps them apart.
	 */
	public MyTask getHealthIndexApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 112;
		lHttpHeader.put("ACTION", ACTION_D01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	// 获取健康指标记录的任务
	public MyTask getHealthIndexHistoryTask(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Sends ACTION_D02 under task id 130 together with the session header.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 130;
		lHttpHeader.put("ACTION", ACTION_D02);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	// 订单详情查询
	public MyTask getOrderDetailsApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Sends RR05 under task id 113; the RR04 request that submits an order is built by
		// getOrderConfirm.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 113;
		lHttpHeader.put("ACTION", "RR05");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    /**
     * Sends AL07 under task id 194; SendSignResidentAdvice sends the same AL07 code under 187.
     */
    public MyTask SubmitDoctorAdvice(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 194;
        lHttpHeader.put("ACTION", "AL07");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }


	/**
	 * Sends ACTION_D08 under task id 115; getModifyPersonInfoTask sends the same code under 129,
	 * so only the id differs.
	 */
	public MyTask getChangeInfoApp(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 115;
		lHttpHeader.put("ACTION", ACTION_D08);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	// 获取资讯接口
	public MyTask getNewsInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Sends ACTION_A01 under task id 117 together with the session header.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 117;
		lHttpHeader.put("ACTION", ACTION_A01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	// 推送用户是否已确认服务包执行情况的任务 发送
	public MyTask pushServiceConfirmTask(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Sends AL18 under task id 214, attaching the header map before the body, which has no
		// effect on the result.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 214;
        lHttpHeader.put("ACTION", "AL18");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_SF03 under task id 128 and, unlike the find-password path, includes the session
	 * header.
	 */
	public MyTask getModifyPasswordTask(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 128;
		lHttpHeader.put("ACTION", ACTION_SF03);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

	// 修改个人信息的任务
	public MyTask getModifyPersonInfoTask(NetCallBack mCallBack, JkxRequsetBase activity) {
		// Same ACTION_D08 request as getChangeInfoApp, differing only in task id 129.
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 129;
		lHttpHeader.put("ACTION", ACTION_D08);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    /**
     * Sends IF19 under task id 191 together with the session header.
     */
    public MyTask SubmitVedioAsk(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 191;
        lHttpHeader.put("ACTION", "IF19");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    /**
     * Sends ACTION_IF03 under task id 132 together with the session header.
     */
    public MyTask getQuerySystemMessageTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 132;
        lHttpHeader.put("ACTION", ACTION_IF03);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //根据血糖记录ID查看指标详情
    public MyTask getBloodSugarDetailByMsgIDTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL09 under task id 195; the blood pressure and body value variants send the
        // identical header under 196 and 197, so the body and id are all that differ.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 195;
        lHttpHeader.put("ACTION", "AL09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //根据血压记录ID查看指标详情
    public MyTask getBloodPressureDetailByMsgIDTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Same AL09 request as the blood sugar variant, under task id 196.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 196;
        lHttpHeader.put("ACTION", "AL09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    //根据体征记录ID查看指标详情
    public MyTask getBodyValueDetailByMsgIDTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Same AL09 request again, under task id 197.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 197;
        lHttpHeader.put("ACTION", "AL09");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    //根据编号获取血糖指标状态
    public MyTask getBloodSugarStatisticByMSGID(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL15 under task id 123; the blood pressure variant sends the same code under 124.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 123;
        lHttpHeader.put("ACTION", "AL15");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    //根据编号获取血压指标状态
    public MyTask getBloodPressureStatisticByMSGID(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Same AL15 request as the blood sugar variant, under task id 124.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 124;
        lHttpHeader.put("ACTION", "AL15");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends ACTION_IF05 under task id 167 together with the session header.
     */
    public MyTask getQuerySpecialAttentTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 167;
        lHttpHeader.put("ACTION", ACTION_IF05);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends SG07 under task id 184; getAgreeQuestTask follows with SG08 under 185.
     */
    public MyTask getQuerySignQuestTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 184;
        lHttpHeader.put("ACTION", "SG07");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends SG08 under task id 185; the body passed in carries whatever the server needs to act
     * on.
     */
    public MyTask getAgreeQuestTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 185;
        lHttpHeader.put("ACTION", "SG08");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends ACTION_IF07 under task id 168; getPatientDetailsTask uses ACTION_IF08 under 169.
     */
    public MyTask getPatientTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 168;
        lHttpHeader.put("ACTION", ACTION_IF07);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    /**
     * Sends ACTION_IF08 under task id 169 together with the session header.
     */
    public MyTask getPatientDetailsTask(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 169;
        lHttpHeader.put("ACTION", ACTION_IF08);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

	// 提交预约信息的任务
	public MyTask getOrderConfirm(NetCallBack mCallBack, JkxRequsetBase activity, UpLoadFile upLoadFile) {
		// Returns a JkxUpLoadFileTask, so the UpLoadFile is attached beside the body; sends RR04
		// under task id 101 and is the only builder that adds a third header, ORDER_YYFSDM, fixed
		// to "1".
		JkxUpLoadFileTask lBaseTask = new JkxUpLoadFileTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 101;
		lHttpHeader.put("ACTION", "RR04");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lHttpHeader.put("ORDER_YYFSDM", "1");
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mUpLoadFile = upLoadFile;
		return lBaseTask;
	}


	/**
	 * Sends ACTION_D04 under task id 135 together with the session header.
	 */
	public MyTask getOrderPj(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl = TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 135;
		lHttpHeader.put("ACTION", ACTION_D04);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestData = activity;
		lBaseTask.mRequestHeader = lHttpHeader;
		return lBaseTask;
	}

    //查询帮健
    public MyTask getQueryYp(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_D01 to QUERY_BJ_URL under task id 137; the cart and purchase builders
        // that follow share this URL.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 137;
        lHttpHeader.put("ACTION", BJ_ACTION_D01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //删除购物车药品
    public MyTask getDeleteCar(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_D10 to QUERY_BJ_URL under task id 142 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 142;
        lHttpHeader.put("ACTION", BJ_ACTION_D10);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //查询购物车
    public MyTask getQueryBuyCar(NetCallBack mCallBack) {
        // Takes no request object and never assigns mRequestData, so the task keeps whatever
        // default MyTask gives that field; sends BJ_ACTION_D07 under task id 143.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 143;
        lHttpHeader.put("ACTION", BJ_ACTION_D07);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //保存购物车药品信息
    public MyTask getYpBj(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_D08 to QUERY_BJ_URL under task id 144; getTempYpBj reuses id 144 with
        // the literal D12.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 144;
        lHttpHeader.put("ACTION", BJ_ACTION_D08);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //保存购物车药品信息
    public MyTask getTempYpBj(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Differs from getYpBj only in its action, D12 instead of D08; the task id 144 is the
        // same.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 144;
        lHttpHeader.put("ACTION", "D12");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //保存购买信息
    public MyTask getSaveYpInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_D09 to QUERY_BJ_URL under task id 145 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 145;
        lHttpHeader.put("ACTION", BJ_ACTION_D09);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //查询购买药品记录
    public MyTask getQueryBuyYpRecord(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_R01 to QUERY_BJ_URL under task id 148; the delete counterpart uses R03
        // under 149.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 148;
        lHttpHeader.put("ACTION", BJ_ACTION_R01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //删除购买药品记录
    public MyTask getDeleteBuyYpRecord(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends BJ_ACTION_R03 to QUERY_BJ_URL under task id 149 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = QUERY_BJ_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 149;
        lHttpHeader.put("ACTION", BJ_ACTION_R03);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }


	/**
	 * Sends ACTION_D47, whose value is AL01, under task id 157 together with the session header.
	 */
	public MyTask queryContacts(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 157;
		lHttpHeader.put("ACTION", ACTION_D47);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends MH01 under task id 210 together with the session header.
	 */
	public MyTask queryResident(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 210;
        lHttpHeader.put("ACTION", "MH01");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D48, whose value is IM05, under task id 158; queryMedicineDetailed sends
	 * ACTION_D49, value IM06, under 159.
	 */
	public MyTask queryMedicine(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 158;
		lHttpHeader.put("ACTION", ACTION_D48);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

    /**
     * Sends AL14 under task id 198 together with the session header.
     */
    public MyTask queryBind(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 198;
        lHttpHeader.put("ACTION", "AL14");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    /**
     * Sends AL12 under task id 122, well below the ids of the other device builders, 198 to 201.
     */
    public MyTask UnbindDevice(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 122;
        lHttpHeader.put("ACTION", "AL12");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }


    /**
     * Sends AL10 under task id 199 together with the session header.
     */
    public MyTask getBindDeviceInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 199;
        lHttpHeader.put("ACTION", "AL10");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

	/**
	 * Sends ACTION_D49, whose value is IM06, under task id 159.
	 */
	public MyTask queryMedicineDetailed(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 159;
		lHttpHeader.put("ACTION", ACTION_D49);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * The only builder whose ACTION comes from the caller; it is stored unchecked, so a null
	 * action becomes a null header value, and every action shares task id 171.
	 */
	public MyTask getPeerInfo(NetCallBack mCallBack, JkxRequsetBase activity, String action) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 171;
		lHttpHeader.put("ACTION", action);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends C01 under task id 174 together with the session header.
	 */
	public MyTask getSignInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 174;
		lHttpHeader.put("ACTION", "C01");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

    /**
     * Sends ACTION_C17 under task id 173 together with the session header.
     */
    public MyTask getHomeInfoApp(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 173;
        lHttpHeader.put("ACTION", ACTION_C17);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

	/**
	 * Sends ACTION_D51, whose value is IF04, under task id 162.
	 */
	public MyTask querySatisfaction(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 162;
		lHttpHeader.put("ACTION", ACTION_D51);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D52, whose value is C10, under task id 163; queryBarAndPieDataDate sends C11
	 * under 164.
	 */
	public MyTask queryLineData(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 163;
		lHttpHeader.put("ACTION", ACTION_D52);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D53, whose value is C11, under task id 164.
	 */
	public MyTask queryBarAndPieDataDate(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 164;
		lHttpHeader.put("ACTION", ACTION_D53);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D54, whose value is IM03, under task id 165.
	 */
	public MyTask queryConversation(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 165;
		lHttpHeader.put("ACTION", ACTION_D54);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}

	/**
	 * Sends ACTION_D56, whose value is IF12, under task id 178; queryDoctorPersonalInfo reads with
	 * IF01 under 179.
	 */
	public MyTask modifyDoctorPersonalInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
		MyTask lBaseTask = new MyTask();
		HashMap<String, String> lHttpHeader = new HashMap<>();
		lBaseTask.mUrl =  TaskManager.ROOT_URL;
		lBaseTask.mCallBack = mCallBack;
		lBaseTask.mIsEncryption = false;
		lBaseTask.mTaskId = 178;
		lHttpHeader.put("ACTION", ACTION_D56);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
		lBaseTask.mRequestHeader = lHttpHeader;
		lBaseTask.mRequestData = activity;
		return lBaseTask;
	}


    /**
     * Sends the IF01 code as a literal rather than ACTION_IF01; the request matches getUserInfoApp
     * apart from task id 179.
     */
    public MyTask queryDoctorPersonalInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 179;
        lHttpHeader.put("ACTION", "IF01");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //查询居民信息
    public MyTask queryResidentInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL02 under task id 180; the resident delete request uses AL03 under 110.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 180;
        lHttpHeader.put("ACTION", "AL02");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //查询常用语
    public MyTask queryPhrase(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends IM07 under task id 183 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 183;
        lHttpHeader.put("ACTION", "IM07");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }


    //查询签约患者同血压
    public MyTask querySignBloodPressureRecords(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL04 under task id 186; the combined blood sugar and pressure query uses AL05
        // under 193.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 186;
        lHttpHeader.put("ACTION", "AL04");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    /**
     * Same AL07 action as SubmitDoctorAdvice, under task id 187 instead of 194.
     */
    public MyTask SendSignResidentAdvice(NetCallBack mCallBack, JkxRequsetBase activity) {
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 187;
        lHttpHeader.put("ACTION", "AL07");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestHeader = lHttpHeader;
        lBaseTask.mRequestData = activity;
        return lBaseTask;
    }

    //查询签约患者健康类型及分析结果
    public MyTask querySignHealthKindResult(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends AL06 under task id 188, attaching the body before the header map.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl =  TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 188;
        lHttpHeader.put("ACTION", "AL06");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }


    //查询农村卫生CMS资源
    public MyTask getRuralCMSInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends CO_ACTION_D01, whose value is MC01, under task id 125; the MC02 and MC03 builders
        // that follow take ids 126 and 127.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 125;
        lHttpHeader.put("ACTION", CO_ACTION_D01);
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    // 信息采集信息提交
    public MyTask getInfoAcquisitionCommit(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends MC02 under task id 126 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 126;
        lHttpHeader.put("ACTION", "MC02");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    // 信息采集信息查询
    public MyTask getInfoAcquisitionQuery(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends MC03 under task id 127 together with the session header.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 127;
        lHttpHeader.put("ACTION", "MC03");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //删除信息采集代办任务
    public MyTask getDeleteAcquisition(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends MC05 under task id 202, apart from the 125 to 127 range of the other MC builders.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 202;
        lHttpHeader.put("ACTION", "MC05");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }

    //查询补助收入
    public MyTask queryIncomeInfo(NetCallBack mCallBack, JkxRequsetBase activity) {
        // Sends IF25 under task id 209; like every builder here it reads SESSION_ID when called,
        // not when the task is run.
        MyTask lBaseTask = new MyTask();
        HashMap<String, String> lHttpHeader = new HashMap<>();
        lBaseTask.mUrl = TaskManager.ROOT_URL;
        lBaseTask.mCallBack = mCallBack;
        lBaseTask.mIsEncryption = false;
        lBaseTask.mTaskId = 209;
        lHttpHeader.put("ACTION", "IF25");
        lHttpHeader.put("SESSION_ID", SESSION_ID);
        lBaseTask.mRequestData = activity;
        lBaseTask.mRequestHeader = lHttpHeader;
        return lBaseTask;
    }





}
