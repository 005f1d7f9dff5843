/*
 * Maps an integer screen code to a newly built screen object. Callers pass one of the constants
 * below, a Context and a JkxEventCallBack, and createJkxModel picks the matching JkxUiFrameModel
 * subclass in a single switch and returns it. The base constructor has already run that subclass's
 * setup by the time it is returned. The manager keeps no state of its own. Its only side effect
 * besides construction is the static INTERFACE_TYPE flag set for JKX_CONFIRM_ORDER_TIME. Codes
 * without a case produce null, and three pairs of constants share a value, so each pair resolves
 * to the same screen.
 */
package com.welritro.client.uiframe;

import android.content.Context;

public class JkxUiFrameManager {
	/**
	 * JKX_ERROR (-1) has no case in createJkxModel, so passing it yields null rather than an
	 * exception.
	 */
	public final static int JKX_ERROR = -1;
	/**
	 * JKX_REGIST has no case below, and neither do JKX_MAIN_HEALTH, JKX_MAIN_COMM,
	 * JKX_REGIST_TERMS, JKX_DO_EVALUATION, JKX_CONFIRM_ORDER or JKX_FRIENDS_INFO, so
	 * createJkxModel returns null for each of them.
	 */
	public final static int JKX_REGIST = 3;
	public final static int JKX_LOGIN = 2;
	public final static int JKX_MODIFY_PASSWORD = 33;
	public final static int JKX_FINDPASSWORD = 4;
	/**
	 * JKX_MAIN_HOME and JKX_MAIN_ME build a fresh view on every call; the manager caches nothing,
	 * so two calls with the same code return two separate instances.
	 */
	public final static int JKX_MAIN_HOME = 5;
	public final static int JKX_MAIN_ME = 6;
	public final static int JKX_MAIN_HEALTH = 7;
	public final static int JKX_MAIN_COMM = 8;
	public final static int JKX_MAIN_CONTACTS = 9;
	public final static int JKX_REGIST_TERMS = 10;
	public final static int JKX_MEDICINE_LIST = 11;
	public final static int JKX_MEDICINE_DETAILED = 12;
	public final static int JKX_PEER = 13;
	public final static int JKX_SELECT_HOSPITAL = 14;
	public final static int JKX_SATISFACTION = 15;
	public final static int JKX_DATA_CHART = 16;
	public final static int JKX_CONVERSATION = 17;
	public final static int JKX_PERSONAL_INFO = 18;
	public final static int JKX_PROFESSION_NUMBER = 20;
	public final static int JKX_DO_EVALUATION = 21;

	public final static int JKX_HOSPITAL_GH_XQ = 22;
	public final static int JKX_WEBVIEW = 23;
	public final static int JKX_SELECT_KS = 24;
	public final static int JKX_SELECT_CHILD_KS = 25;
	public final static int JKX_SELECT_HY = 26;
	public final static int JKX_CONFIRM_ORDER = 27;
	/**
	 * JKX_CONFIRM_ORDER_CREATE (28) builds JkxConfirmOrderCreateView, a different class from the
	 * JkxConfirmOrderView that JKX_CONFIRM_ORDER_TIME produces.
	 */
	public final static int JKX_CONFIRM_ORDER_CREATE = 28;
	
	public final static int JKX_WELCOME = 42;
	public final static int JKX_GUIDE = 43;
	public final static int JKX_SYSTEM_MESSAGE = 44;
	/**
	 * Declaration order has no effect, because createJkxModel matches by value alone. A new code
	 * needs a value no other constant uses, such as 1, 19 or 30, plus its own case.
	 */
	public final static int JKX_MY_SERVICE_BAG_LIST = 127;
	public final static int JKX_SERVICE_BAG_EXECUTE_CASE = 128;
	public final static int JKX_SERVICE_COMFIRM = 129;
	
	public final static int JKX_VERSION_INFO = 36;
	public final static int JKX_SPECIAL_ATTENT = 66;
	public final static int JKX_PATIENT_TAG = 67;
	/**
	 * Shares the value 67 with JKX_PATIENT_TAG, so createJkxModel cannot tell the two apart and
	 * builds a JkxPatientView for either; Java would reject a second case 67.
	 */
	public final static int JKX_COLLECT_HOSPITAL_LIST = 67;
	public final static int JKX_PATIENT_TAG_DETAILS = 68;
	public final static int JKX_CONFIRM_ORDER_TIME = 69;
	public final static int JKX_FRIENDS_INFO = 70;
	public final static int JKX_ALL_ORDER = 72;
	public final static int JKX_ALL_ORDER_WAIT = 73;
	public final static int JKX_ORDER_DETAILS = 74;
	/**
	 * Shares the value 74 with JKX_ORDER_DETAILS, so passing it reaches that case and returns a
	 * JkxOrderDetailsView.
	 */
	public final static int JKX_HOSPITAL_FILLTER = 74;
	//开始随访访问接口
	public final static int JKX_BEGIN_FOLLOW_VISIT = 118;
	//第一次随访问卷
	public final static int JKX_FOLLOW_VISIT_QUESTION1 = 119;
	//第二次
	public final static int JKX_FOLLOW_VISIT_QUESTION2 = 120;
	//第三次
	public final static int JKX_FOLLOW_VISIT_QUESTION3 = 121;
	//第四次
	public final static int JKX_FOLLOW_VISIT_QUESTION4 = 122;
	//历史随访记录
	public final static int JKX_HISTORY_FOLLOW_VISIT = 123;
	//编辑随访数据
	public final static int JKX_EDIT_FOLLOW_VISIT = 124;
	//浏览宣教资料
	public final static int JKX_BROWSE_FOLLOW_VISIT = 125;
	//编辑宣教资料
	public final static int JKX_EDIT_DOCUMENT_VISIT = 126;
	/**
	 * JKX_CHAT, JKX_QRC_SHARE, JKX_CONTENT_ID, JKX_MEDICINE_ID and JKX_MAIN_ID have no case in
	 * createJkxModel and come back as null. The 997 to 999 values sit far above the other codes,
	 * which end at 132.
	 */
	public final static int JKX_CHAT			= 64;
	public final static int JKX_CONTENT_ID    = 998;//内容圈ID 伪
	public final static int JKX_QRC_SHARE		= 63;//二维码分享
	public final static int JKX_Sign_Quest = 85;
	public final static int JKX_SIGN = 75;
	public final static int JKX_MEDICINE_ID    = 997;
	public final static int JKX_MAIN_ID    = 999;
	public final static int JKX_SIGN_BLOODSUGAR_PRESSURE = 97;
	public final static int JKX_SIGN_HEALTH_KIND_DISTINGUISH_RESULT =  89;
	public final static int JKX_SIGN_BLOOD_PRESSURE = 87;
	public final static int JKX_SIGN_BLOOD_PRESSURE_RESULT = 88;
	public final static int JKX_SIGN_PATIENT_DETAILED_INFO = 77;
	public final static int JKX_SIGN_DOCTOR = 76;
	public final static int JKX_Health_Record			= 86;//健康档案
	public final static int JKX_SIGN_DETAIL_BLOODSUGAR_PRESSURE = 98;
	public final static int JKX_HEALTH_BROWSERS = 90;
	public final static int JKX_QRCode = 84;
	public final static int JKX_LABS = 83;
	public final static int JKX_REMARKS = 82;
	public final static int JKX_HEALTH_FILE_INPUT_SELECT_IMAGEFILE = 81;
	public final static int JKX_HEALTH_FILE_INPUT_GALLERY = 80;
	public final static int JKX_HEALTH_FILE_INPUT_IMAGEFILE = 79;
	public final static int JKX_HEALTH_FILE_INPUT_ALBUM = 78;
	/**
	 * Codes 107 to 109 are declared out of numeric order; each still has exactly one case in
	 * createJkxModel.
	 */
	public static final int JKX_ACQUISITION_QUERY = 108;//签约信息查看
	public static final int JKX_INFO_ACQUISITION = 109;//健康信息采集
	public static final int JKX_ACQUISITION_ID = 107;//签约信息采集
	public static final int JKX_CONTACT_SEARCH = 106;//右上角通讯录的查询
	
	public final static int JKX_BLOODPRESSURE_STATISTIC = 105;//血压统计
	public static final int JKX_BLOODSUGAR_STASTIC = 104; //血糖统计
	public static final int JKX_WISE_BIND_LIST = 103; //健康上传绑定情况列表
	public static final int JKX_BIND_DEVICE_FINISH = 102; //添加设备配置好之后  成功页面
	public static final int JKX_CANCEL_BIND_DEVICE = 101; //健康上传取消设备绑定
	/**
	 * The device-binding codes 99 to 105 are declared in descending order, and each maps to a
	 * distinct view class in the switch.
	 */
	public static final int JKX_BIND_DEVICE = 100; //健康上传绑定设备
	public static final int JKX_WISE_BIND_EMPTY = 99; //健康上传没有设备的空白页面
	public static final int JKX_HEALTH_ERM = 132;
	public static final int JKX_YYZZ_LIST = 95;//电子资质list
	public static final int JKX_YYZZ_DETAIL = 96;//电子资质
	public static final int JKX_HEALTH_ASK = 94;//健康咨询
	public static final int JKX_HEALTH_PERSONAL_FILE = 130;//个人档案
	public static final int JKX_PUBLIC_HEALTH_FILE = 131;//公共卫生档案
	public static final int JKX_VEDIO_ASK = 93;//视频咨询
	public static final int JKX_MY_SERVICE = 92;//我的服务包
	public static final int JKX_MY_SCHEDULE = 110;
	public static final int JKX_SIGN_DOCTOR_DETAILS = 111;
	public static final int JKX_VACCINATION_NOTIFY_LIST = 112;
	public static final int JKX_MY_INCOME = 113;
	public static final int JKX_MAIN_PUBLIC_HEALTH = 114;
	public static final int JKX_MOBILE_SUBMIT_DOCUMENT = 115;
	public static final int JKX_MOBILE_BACK_DOCUMENT = 116;
	/**
	 * Same value 116 as JKX_MOBILE_BACK_DOCUMENT, so both codes reach the single JKX_MOBILE_DATA
	 * case and get a JkxBackDocumentView.
	 */
	public static final int JKX_MOBILE_DATA = 116;
	public static final int JKX_MOBILE_FOLLOW_VISIT = 117;
	
	/**
	 * Each case passes inContext and inCallBack straight to a constructor. JkxUiFrameModel's
	 * constructor runs createJkxLayout and then initJkxData, so the object returned has finished
	 * that setup. Example: inType 112 matches JKX_VACCINATION_NOTIFY_LIST and returns a new
	 * JkxVaccinationNotifyView, while inType 1 matches nothing and returns null.
	 */
	public JkxUiFrameModel createJkxModel(int inType,Context inContext,JkxEventCallBack inCallBack){
		// Stays null when inType matches none of the cases, since the switch has no default
		// branch.
		JkxUiFrameModel			lJkxUiFrameModel			=	null;
		switch(inType){
		// Cases follow neither numeric nor declaration order; each value appears at most once, as
		// Java requires of case labels.
		case JKX_SIGN_BLOOD_PRESSURE_RESULT:
			lJkxUiFrameModel			=	new JkxSignBloodPressureResultView(inContext,inCallBack);
			break;
		case JKX_SPECIAL_ATTENT:
			lJkxUiFrameModel			=	new JkxSpecialAttentView(inContext,inCallBack);
			break;
			
		case JKX_PATIENT_TAG:
			lJkxUiFrameModel			=	new JkxPatientView(inContext,inCallBack);
			break;
			
		case JKX_PATIENT_TAG_DETAILS:
			lJkxUiFrameModel			=	new JkxPatientDetailsView(inContext,inCallBack);
			break;
		
		case JKX_CONFIRM_ORDER_TIME:
			// Assigned before the constructor runs, because the base constructor already calls
			// createJkxLayout and initJkxData, so anything read during construction sees 1. Being
			// static, the value stays 1 for later JkxConfirmOrderView instances, since no case
			// here sets it to anything else.
			JkxConfirmOrderView.INTERFACE_TYPE=1;
			lJkxUiFrameModel			=	new JkxConfirmOrderView (inContext,inCallBack);
			break;

			
			//我的订单
		   case JKX_ALL_ORDER:
			lJkxUiFrameModel			=	new JkxAllOrderView(inContext,inCallBack);
			break;
			
		// Builds the same class with the same arguments as JKX_ALL_ORDER, so the new view receives
		// nothing that distinguishes the two codes.
		case JKX_ALL_ORDER_WAIT:
			lJkxUiFrameModel			=	new JkxAllOrderView(inContext,inCallBack);
			   break;
			   
		case JKX_ORDER_DETAILS:
				lJkxUiFrameModel			=	new JkxOrderDetailsView (inContext,inCallBack);
				break;
	
		case JKX_LOGIN:
			lJkxUiFrameModel			=	new JkxLoginView(inContext,inCallBack);
			break;
		case JKX_MODIFY_PASSWORD:
			lJkxUiFrameModel			=	new JkxModifyPasswordView(inContext,inCallBack);
			break;
		case JKX_FINDPASSWORD:
			lJkxUiFrameModel			=	new JkxFindPasswordView(inContext,inCallBack);
			break;
		case JKX_MAIN_HOME:
			lJkxUiFrameModel			=	new JkxHomeView(inContext,inCallBack);
			break;
		case JKX_MAIN_ME:
			lJkxUiFrameModel			=	new JkxMeView(inContext,inCallBack);
			break;
		
		case JKX_MAIN_CONTACTS:
			lJkxUiFrameModel			=	new JkxContactListView(inContext,inCallBack);
			break;
		case JKX_MEDICINE_LIST:
			lJkxUiFrameModel			=	new JkxMedicineListView(inContext,inCallBack);
			break;
		case JKX_MEDICINE_DETAILED:
			lJkxUiFrameModel			=	new JkxMedicineDetailedView(inContext,inCallBack);
			break;
		case JKX_PEER:
			lJkxUiFrameModel			=	new JkxMySignDoctorListView(inContext,inCallBack);
			break;
		case JKX_SELECT_HOSPITAL:
			lJkxUiFrameModel			=	new JkxSelectHospitalView(inContext,inCallBack);
			break;
		case JKX_SATISFACTION:
			lJkxUiFrameModel			=	new JkxSatisfactionView(inContext,inCallBack);
			break;
		case JKX_DATA_CHART:
			lJkxUiFrameModel			=	new JkxDataChartView(inContext,inCallBack);
			break;
		case JKX_CONVERSATION:
			lJkxUiFrameModel			=	new JkxConversationListView(inContext,inCallBack);
			break;
		case JKX_PERSONAL_INFO:
			lJkxUiFrameModel			=	new JkxDoctorPersonalInfoView(inContext,inCallBack);
			break;
		case JKX_PROFESSION_NUMBER:
			lJkxUiFrameModel			=	new JkxDoctorProfessionNumberView(inContext,inCallBack);
			break;

		case JKX_SYSTEM_MESSAGE:
			lJkxUiFrameModel			=	new JkxSystemMessageView(inContext,inCallBack);
			break;
		case JKX_HOSPITAL_GH_XQ:
			lJkxUiFrameModel			=	new JkxHospitalGhXq(inContext,inCallBack);
			break;
		case JKX_WEBVIEW:
			lJkxUiFrameModel			=	new JkxWebView(inContext,inCallBack);
			break;
		// JKX_SELECT_KS falls through to share this construction with JKX_SELECT_CHILD_KS; both
		// yield a JkxDepartmentGhView with no parameter telling them apart.
		case JKX_SELECT_KS:
		case JKX_SELECT_CHILD_KS:
			lJkxUiFrameModel			=	new JkxDepartmentGhView(inContext,inCallBack);
			break;
		case JKX_SELECT_HY:
			lJkxUiFrameModel			=	new JkxHySelectView(inContext,inCallBack);
			break;
			
		case JKX_CONFIRM_ORDER_CREATE:
			lJkxUiFrameModel			=	new JkxConfirmOrderCreateView(inContext,inCallBack);
			break;
			
		case JKX_Health_Record:
			lJkxUiFrameModel			=	new JkxHealthRecordView(inContext,inCallBack);
			break;
		case JKX_Sign_Quest:
			lJkxUiFrameModel			=	new JkxSignQuestView(inContext,inCallBack);
			break;
		case JKX_QRCode:
			lJkxUiFrameModel			=	new JkxQRCodeView(inContext,inCallBack);
			break;
		case JKX_SIGN:
			lJkxUiFrameModel			=	new JkxSignView(inContext,inCallBack);
			break;
		case JKX_SIGN_DOCTOR:
			lJkxUiFrameModel			=	new JkxSignDoctorView(inContext,inCallBack);
			break;
		case JKX_SIGN_PATIENT_DETAILED_INFO:
			lJkxUiFrameModel			=	new JkxSignPatientDetailedInfoView(inContext,inCallBack);
			break;
		case JKX_HEALTH_FILE_INPUT_ALBUM:
			lJkxUiFrameModel			=	new JkxHealthFileInputAlbumView(inContext,inCallBack);
			break;
		case JKX_HEALTH_FILE_INPUT_IMAGEFILE:
			lJkxUiFrameModel			=	new JkxHealthFileInputImageFileView(inContext,inCallBack);
			break;
		case JKX_HEALTH_FILE_INPUT_GALLERY:
			lJkxUiFrameModel			=	new JkxHealthFileInputGalleryView(inContext,inCallBack);
			break;
		case JKX_HEALTH_FILE_INPUT_SELECT_IMAGEFILE:
			lJkxUiFrameModel			=	new JkxHealthFileInputSelectFileImageView(inContext,inCallBack);
			break;
		case JKX_REMARKS:
			lJkxUiFrameModel			=	new JkxRemarksView(inContext,inCallBack);
			break;
		case JKX_LABS:
			lJkxUiFrameModel			=	new JkxLabsView(inContext,inCallBack);
			break;
		case JKX_SIGN_BLOOD_PRESSURE:
			lJkxUiFrameModel			=	new JkxSignBloodPressureRecordsView (inContext,inCallBack);
			break;
		case JKX_SIGN_HEALTH_KIND_DISTINGUISH_RESULT:
			lJkxUiFrameModel			=	new JkxSignHealthKindDistinguishResultView (inContext,inCallBack);
			break;
		case JKX_SIGN_BLOODSUGAR_PRESSURE:
			lJkxUiFrameModel			=	new JkxSignBloodSugarPressureRecordsView (inContext,inCallBack);
			break;
		case JKX_SIGN_DETAIL_BLOODSUGAR_PRESSURE:
			lJkxUiFrameModel			=	new JkxSignDetailBloodSugarRecordsView (inContext,inCallBack);
			break;
		case JKX_HEALTH_BROWSERS:
			lJkxUiFrameModel			=	new JkxHealthBrowserView(inContext,inCallBack);
			break;
		case JKX_ACQUISITION_QUERY:
			lJkxUiFrameModel			=	new JkxAcquisitionQueryView (inContext,inCallBack);
			break;
		case JKX_INFO_ACQUISITION:
			lJkxUiFrameModel			=	new JkxAcquisitionInfoQueryView (inContext,inCallBack);
			break;
		case JKX_ACQUISITION_ID:
			lJkxUiFrameModel			=	new JkxAcquisitionIDView (inContext,inCallBack);
			break;
		case JKX_CONTACT_SEARCH:
			lJkxUiFrameModel			=	new JkxContactSearchView (inContext,inCallBack);
			break;
		
		case JKX_BLOODPRESSURE_STATISTIC:
			lJkxUiFrameModel			=	new JkxBloodPressureStatisticView(inContext,inCallBack);
			break;
		case JKX_BLOODSUGAR_STASTIC:
			lJkxUiFrameModel			=	new JkxBloodSugarStatisticView(inContext,inCallBack);
			break;
		case JKX_WISE_BIND_LIST:
			lJkxUiFrameModel			=	new JkxWiseBindListView(inContext,inCallBack);
			break;
		case JKX_BIND_DEVICE_FINISH:
			lJkxUiFrameModel			=	new JkxBindDeviceFinishView(inContext,inCallBack);
			break;
		case JKX_BIND_DEVICE:
			lJkxUiFrameModel			=	new JkxBindDeviceView(inContext,inCallBack);
			break;
		case JKX_CANCEL_BIND_DEVICE:
			lJkxUiFrameModel			=	new JkxCancelBindDeviceView (inContext,inCallBack);
			break;
		case JKX_WISE_BIND_EMPTY:
			lJkxUiFrameModel			=	new JkxWiseBindEmptyView (inContext,inCallBack);
			break;
		case JKX_HEALTH_ASK:
			lJkxUiFrameModel			=	new JkxHealthAskView (inContext,inCallBack);
			break;
		case JKX_YYZZ_LIST:
			lJkxUiFrameModel			=	new JkxYYZZListView (inContext,inCallBack);
			break;
		case JKX_YYZZ_DETAIL:
			lJkxUiFrameModel			=	new JkxYYZZDetailView (inContext,inCallBack);
			break;
			
		case JKX_VEDIO_ASK:
			lJkxUiFrameModel			=	new JkxVedioAskView (inContext,inCallBack);
			break;
		case JKX_MY_SERVICE:
			lJkxUiFrameModel			=	new JkxMyServiceView (inContext,inCallBack);
			break;
		case JKX_MY_SCHEDULE:
			lJkxUiFrameModel			=	new JkxMyScheduleView (inContext,inCallBack);
			break;
		case JKX_SIGN_DOCTOR_DETAILS:
			lJkxUiFrameModel			=	new JkxSignDoctorDetailsView (inContext,inCallBack);
			break;
		case JKX_VACCINATION_NOTIFY_LIST:
			lJkxUiFrameModel			=	new JkxVaccinationNotifyView (inContext,inCallBack);
			break;
		case JKX_MY_INCOME:
			lJkxUiFrameModel			=	new JkxMyIncomeView (inContext,inCallBack);
			break;
		case JKX_MAIN_PUBLIC_HEALTH:
			lJkxUiFrameModel			=	new JkxMobilePublicHealthView (inContext,inCallBack);
			break;
		case JKX_MOBILE_SUBMIT_DOCUMENT:
			lJkxUiFrameModel			=	new JkxMobileSubmitDocumentView (inContext,inCallBack);
			break;
		// Reached by both JKX_MOBILE_DATA and JKX_MOBILE_BACK_DOCUMENT; a separate case for the
		// latter would not compile, because the values are equal.
		case JKX_MOBILE_DATA:
			lJkxUiFrameModel			=	new JkxBackDocumentView (inContext,inCallBack);
			break;
		case JKX_MOBILE_FOLLOW_VISIT:
			lJkxUiFrameModel			=	new JkxFollowVisitView (inContext,inCallBack);
			break;
			
			
		// Codes 118 to 126 form one contiguous run. The four questionnaire steps 119 to 122 each
		// get their own class rather than one class told which step it is.
		case JKX_BEGIN_FOLLOW_VISIT:
			lJkxUiFrameModel			=	new JkxBeginVisitView (inContext,inCallBack);
			break;
		case JKX_FOLLOW_VISIT_QUESTION1:
			lJkxUiFrameModel			=	new JkxFollowVisitQuestion1View (inContext,inCallBack);
			break;	
		case JKX_FOLLOW_VISIT_QUESTION2:
			lJkxUiFrameModel			=	new JkxFollowVisitQuestion2View (inContext,inCallBack);
			break;
		case JKX_FOLLOW_VISIT_QUESTION3:
			lJkxUiFrameModel			=	new JkxFollowVisitQuestion3View (inContext,inCallBack);
			break;
		case JKX_FOLLOW_VISIT_QUESTION4:
			lJkxUiFrameModel			=	new JkxFollowVisitQuestion4View (inContext,inCallBack);
			break;
		//历史记录
		case JKX_HISTORY_FOLLOW_VISIT:
			lJkxUiFrameModel			=	new JkxHistoryFollowVisitRecordView (inContext,inCallBack);
			break;
		case JKX_EDIT_FOLLOW_VISIT:
			lJkxUiFrameModel			=	new JkxMobileEditFollowView (inContext,inCallBack);
			break;
		case JKX_BROWSE_FOLLOW_VISIT:
			lJkxUiFrameModel			=	new JkxMobileBrowseFollowView (inContext,inCallBack);
			break;
		case JKX_EDIT_DOCUMENT_VISIT:
			lJkxUiFrameModel			=	new JkxMobileEditDocumentView (inContext,inCallBack);
			break;
		case JKX_WELCOME:
			lJkxUiFrameModel			=	new JkxWelcomeView (inContext,inCallBack);
			break;
		case JKX_GUIDE:
			lJkxUiFrameModel			=	new JkxGuideView (inContext,inCallBack);
			break;
		case JKX_VERSION_INFO:
			lJkxUiFrameModel			=	new JkxVersionView (inContext,inCallBack);
			break;
		case JKX_MY_SERVICE_BAG_LIST:
			lJkxUiFrameModel			=	new JkxMyServiceBagListView (inContext,inCallBack);
			break;
		case JKX_SERVICE_BAG_EXECUTE_CASE:
			lJkxUiFrameModel			=	new JkxServiceBagExecuteCaseView (inContext,inCallBack);
			break;
		case JKX_SERVICE_COMFIRM:
			lJkxUiFrameModel			=	new JkxServiceConfirmView (inContext,inCallBack);
			break;
		case JKX_HEALTH_PERSONAL_FILE:
			lJkxUiFrameModel			=	new JkxHealthPersonalFileView (inContext,inCallBack);
			break;
		case JKX_PUBLIC_HEALTH_FILE:
			lJkxUiFrameModel			=	new JkxPublicHealthFileView (inContext,inCallBack);
			break;
			
		// 132 is the highest code handled; nothing above it up to 997 is declared.
		case JKX_HEALTH_ERM:
			lJkxUiFrameModel			=	new JkxHealthERMView (inContext,inCallBack);
			break;
		}
		// Callers get null for unmatched codes and must check it before calling getJkxView.
		return	lJkxUiFrameModel;
	}
}
