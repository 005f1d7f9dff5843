/*
 * Describes one request for NetConnect: target URL, extra headers, a request body object, a
 * caller-chosen integer id and a callback. NetConnect rejects a null or empty mUrl, copies
 * mRequestHeader into POST headers, and switches on mTaskId to decide whether a GET response is
 * saved as a file. The integer constants are the ids callers put in mTaskId. Subclasses add the
 * download or upload file details.
 */
package com.welritro.client.net;

import com.welritro.client.rqt.obj.JkxRequsetBase;

import java.util.HashMap;

/**
 * Fields are public and filled in directly by callers. A task is usable only once mUrl is set,
 * since every NetConnect entry point returns an error for a null or empty URL before connecting.
 */
public class MyTask {
	
	/**链接地址*/
	public String mUrl;
	
	/**是否加密*/
	public boolean mIsEncryption;
	
	/**请求header*/
	public HashMap<String, String> mRequestHeader;
	
	/**链接数据*/
	public JkxRequsetBase mRequestData;
	
	/**请求任务编号(自定)*/
	public int mTaskId;
	
	/**任务回调接口*/
	public NetCallBack mCallBack;
	
	/**
	 * This is the only id that makes httpGet cast the task to JkxDownLoadFileTask and stream the
	 * body to disk. A task with this id must be that subclass, or the cast throws
	 * ClassCastException.
	 */
	public static final int DOWNLOAD_FILE=100;   	//下载文件任务
	/**
	 * httpMultiPart casts to JkxUpLoadFileTask without reading mTaskId, so upload handling there
	 * depends on the subclass, not on this value.
	 */
	public static final int UPLOAD_FILE=101;   		//上传文件任务
	/**
	 * From here on the ids are not in numeric order and skip values (for example 102, 131 and 136
	 * do not appear). Scan the whole list before choosing a value for a new id.
	 */
	public static final int UPDATE_APP=103;       	//检测版本更新
	public static final int LOGIN_APP=104;       	//APP登录
	public static final int REGIST_APP=105;		//注册APP
	public static final int VALIDATE_CODE=106;		//获取验证码
	public static final int FIND_PASSWORD=107;		//找回密码
	public static final int ALL_ORDER=108;		//所有订单
	public static final int FRIENDS_INFO=109;		//常用就诊人
	public static final int DELETE_RESIDENT_INFO=110;// 删除常用就诊人
	public static final int SELECT_HOSPITAL=111;	//选择医院
	public static final int HEALTH_INDEX=112;		//健康状况指数
	public static final int ORDER_DETAILS_CANCLE=113;// 订单详情取消
	public static final int ORDER_DETAILS_EVALUATE=114;// 订单详情评价
	public static final int CHANGE_INFO=115;		// 修改信息
	public static final int ACCESS_USER_INFO=116;		// 获取用户信息
	public static final int QUERY_NEW=117;		// APPSTART信息查询
	public static final int QUERY_HOSPITAL_XQ=118;		// 医院详情查询
	public static final int QUERY_DEPARTMENT=119;		// 科室信息查询
	public static final int QUERY_HY=120;		// 获取所有医院信息
	public static final int ORDER_CONFIRM=121;		// 预约单详情
	public static final int UNBIND_DEVICE=122;		// 解绑定
	public static final int QUERY_BLOODSUGAR_STATISTIC_BY_MSG_ID=123;    //  血糖live  详情
	public static final int QUERY_BLOODPRESSURE_STATISTIC_BY_MSG_ID=124;    // 血压live  详情
	public static final int QUERY_RURAL_CMS=125;   // 获取农合信息 
	public static final int INFO_ACQUISITION_COMMIT=126;		// 信息采集提交
	public static final int INFO_ACQUISITION_QUERY=127;		// 信息采集查询
	public static final int MODIFY_PASSWORD=128;		// 修改密码
	public static final int MODIFY_PERSON=129;		// 修改个人信息
	public static final int QUERY_ZB_HISTORY=130;		// 查询指标流动历史
	public static final int QUERY_SYSTEM_MESSAGE=132;   	//  消息通知
	public static final int ID_VERIFY=133;		//身份验证
	public static final int NEW_ID_VERIFY=134;		//新版身份验证
	public static final int ORDER_PJ=135;		//订单评价
	public static final int QUERY_YP=137;	   		//  查询药品信息
	public static final int SAVE_BUY_YP_INFO=145;   	//  保存要买的药品信息
	public static final int SEARCH_HOPITAL=170;            // 获取找医院-搜索
	public static final int QUERY_PEER_INFO=171;            // 获取找同行-详情
	public static final int QUERY_HOME_INFO=173;		//  首页信息查询
	public static final int UPDATE_BUY_CAR=141;		// 修改购物车信息
	public static final int QUERY_BUY_CAR=143;		// 查询购物车信息
	public static final int DELETE_BUY_CAR=142;		// 删除购物车药信息
	public static final int YP_COMPARE=144;   //  对比要买的药品信息
	public static final int QUERY_BJ_BUY_YP_RECORD=148;   //  查询对比的要买的药品信息
	public static final int DELETE_BJ_BUY_YP_RECORD=149;   //  删除对比的要买的药品信息
	public static final int EVALUATION_REGISTERED_SOURCE=166;   //  评价注册获得的来源
	public static final int COMMIT_EVALUATION=177;   //  提交注册评价
	public static final int CHECK_CODE=177;   //  校验验证码
	public static final int SIGN_PATIENT_INFO=175; //签约分户提交签约信息
	public static final int SIGN_DOCTOR_INFO=176; //签约医生信息
	public static final int QUERY_SIGN_INFO=174; //签约获取签约信息
	/**
	 * The bind-device ids run downward (201, 198, 199, 197…), and the next group starts at 194.
	 * Only the numeric value matters to code that switches on mTaskId.
	 */
	public static final int SUBMIT_BIND_DEVICE=201;		// 提交绑定设备
	public static final int QUREY_BIND=198; //绑定是否可用接口
	public static final int QUREY_BIND_DEVICE_INFO=199; //查询绑定设备信息
	public static final int QUERY_BODYVALUE_DETAIL_BY_MSG_ID=197;    // 体征详情
	public static final int QUERY_BLOODPRESSURE_DETAIL_BY_MSG_ID=196;    // 血压监测-血压详情
	public static final int QUERY_BLOODSUGAR_DETAIL_BY_MSG_ID=195;    // 血糖详情
	public static final int SUBMIT_DOCTOR_ADVICE=194;		// 提交医生
	public static final int QUERY_BLOOD_PRESSURE=186;		//查询血压接口
	public static final int SEND_SIGN_RESIDENT=187;		// 重新发起签约
	public static final int QUERY_SIGN_HEALTH_KIND_RESULT=188;    //签约查询个人分户更连接信息
	public static final int QUERY_Br_Details=189;    //药品详情
	public static final int QUERY_Br=190;
	public static final int SUBMIT_VEDIO_ASK=191;   //视频提问
	public static final int QUERY_YYZZ_LIST=192;   //获取预约指针
	public static final int QUERY_SIGN_BLOODSUGAR_PRESSURE_RECORDS=193;   //血糖血压检测记录
	public static final int QUERY_LINE_DATA= 163; //获取血压曲线信息

	
	/**
	 * These ids share one numbering space with those above and interleave with them: 167 falls
	 * between 166 and 170, which are declared earlier. Read all constants together when checking a
	 * value.
	 */
	public static final int QUERY_SPECIAL_ATTENT=167;    //  特别关注
	public static final int QUERY_PATIENT_TAG=168;    //  查询患者标签
	public static final int QUERY_PATIENT_TAG_DETAILS=169;    //  查询患者标签详情
	public static final int QUERY_SOURCE_STATUS=182;    //  获取注册来源状态
	public static final int QUERY_MEDICINE_DETAILED=159;    //药品详情信息接口
	public static final int SAVE_PATIENT_REMARKS=181;    //保存 分户备注
	public static final int QUERY_RESIDENT_INFO=180; //分户信息查询
	public static final int QUERY_DOCTOR_INFO=179; //医生信息查询
	public static final int MODIFY_DOCTOR_INFO=178; //修改医生信息查询
	public static final int QUERY_PHRASE_INFO=183; //查询医生自定义常用语
	public static final int QUERY_SIGN_QUEST_INFO=184; //查询签约问卷调查
	public static final int QUERY_SIGN_QUEST_AGREE=185; //同意签约返回
	public static final int QUERY_MY_SIGN_DOCTOR_LIST=205; //医生签约列表
	public static final int SUBMIT_SCHEDULE_REQUEST=204; //提交日程请求
	public static final int QUERY_SCHEDULE=206; //查询日程请求
	public static final int QUERY_VACCINATION_LIST=207; //查询疫苗列表
	public static final int NOTIFY_RESIDENT_VACCINATION=208; //通知居民接种疫苗
	public static final int QUERY_SATISFACTION=162; //  满意度评价
	
	public static final int QUERY_CONTACT=157; //  查询联系人
	public static final int QUERY_MEDICINE=158; //  查询慢病药品信息
	
	public static final int QUERY_PUBLIC_RESIDENT=210; //  查询慢病分户信息
	
	public static final int REGISTER_ASK=211; //  注册提问
	public static final int PUSH_SERVICE_CONFIRM=214; //服务包推送消息确认

	public static final int QUERY_CONVERSATION_DATA=165; //查询会话数据
	public static final int QUERY_BAR_PIE_DATA=164; //查询柱状图、饼图的数据
	public static final int QUERY_MY_INCOME=209; //查询收入

	public static final int QUERY_FAMILY_MEMBER_BY_MEMBER_ID=200; //查询家庭医生团队成员信息
	public static final int DELETE_ACQUISITION_INFO=202; //删除采集信息
	public static final int QUERY_HY_AND_PUSH=203; //查询会议，并获取报告
	public static final int QUERY_SERVICE_BAG_EXECUTE_CASE=213;  //快速评价服务包执行情况
	public static final int QUERY_SIGN_FRIENDS_INFO=212;  //查询签约家庭关系
	
}
