/*
 * Drives an order-confirmation screen. The view reports user actions through OnEventClick. A
 * confirm action validates the receiver's phone number, caches the request, packs the selected
 * images into an UpLoadFile and starts a network task. Results for task 101 come back through
 * loadDataChild or netErrorChild as messages to mHandlerConfirm, which on success caches the
 * response and opens fragment 28 with the current INTERFACE_TYPE. Selected images live in the
 * shared Bimp.tempSelectBitmap list, and data from other screens arrives through
 * EventAction.BACK_CACHE_DATA and the host activity, applied in onHiddenChanged and onStart.
 */
package com.welritro.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.EventAction;
import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.net.UpLoadFile;
import com.welritro.client.rqt.obj.JkxOrderConfirmRequest;
import com.welritro.client.rsp.obj.JkxContactResponse;
import com.welritro.client.rsp.obj.JkxOrderConfirmResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.tool.Bimp;
import com.welritro.client.tool.FileUtils;
import com.welritro.client.tool.PhoneValidator;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxConfirmOrderView;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxUiFrameManager;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("HandlerLeak")
public class JkxConfirmOrderFragment extends FragmentParent {

    public static final int EVENT_CONCIRM = 1;

    public static final int EVENT_BACK = 2;

    public static final int EVENT_NEW_HZ = 3;

    public static final int EVENT_TXL = 4;

    public static final int ALBUM_BROWSE = 5;

    public static final int EVENT_GALLERY = 6;

    /**
     * Handler message codes; they are a separate namespace from the event codes above even though
     * their values overlap.
     */
    private final int UPDATE_DATA = 1;

    private final int ERROR_DATA = 2;

    private final int EVENT_TOAST = 3;

    /**
     * Static, so one value is shared by every instance. It picks the model in onCreateView (0
     * gives model 27, any other value gives 69) and is forwarded to fragment 28 after a successful
     * confirm.
     */
    public static  int  INTERFACE_TYPE = 0;
    
    /**
     * Network callbacks post here instead of touching views directly. Every message first hides
     * the loading popup, whatever its code.
     */
    Handler mHandlerConfirm = new Handler() {
        public void handleMessage(Message msg) {
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case UPDATE_DATA:
                    JkxOrderConfirmResponse confirmResponse = (JkxOrderConfirmResponse)msg.obj;
                    // The response is stored in the shared REGISTER_NUMBER map under order_create
                    // before fragment 28 is opened.
                    EventAction.REGISTER_NUMBER.put("order_create",confirmResponse);
                    Bundle bundle = new Bundle();
                    bundle.putInt("INTERFACE_TYPE", INTERFACE_TYPE);
                    ((JkxContentActivity)getActivity()).replaceFragment(28, bundle);
                    break;
                case ERROR_DATA:
                    String errorMessage = (String)msg.obj;
                    // A null or blank error text, for example "   ", falls back to a fixed
                    // network-error message.
                    if(errorMessage==null || errorMessage.trim().length()<1){
                        errorMessage = "网络通讯异常，请稍后再试!";
                    }
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    break;
                case EVENT_TOAST:
                	Toast.makeText(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
                	break;
                default:
                    break;
            }
        };

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        JkxUiFrameManager manager = ((JkxApp)getActivity().getApplication())
                .getJkxUiFrameManager();
        if(INTERFACE_TYPE==0){
            mModel = manager.createJkxModel(27, getActivity(), new OnEventClick());
        }else{
            mModel = manager.createJkxModel(69, getActivity(), new OnEventClick());
        }
        return mModel.getJkxView();
    }

    class OnEventClick implements JkxEventCallBack {

        @Override
        public void EventClick(int event, Object data) {

            switch (event) {
                // The phone check comes first. A non-null tip from PhoneValidator is shown as a
                // toast through the handler, and then nothing is cached or sent.
                case EVENT_CONCIRM:
                    JkxOrderConfirmRequest confirmReq = (JkxOrderConfirmRequest)data;
                    String phoneNumber = confirmReq.getRECEIVE_MOBILE();
                    String tip = PhoneValidator.validate(phoneNumber);
                    if(tip!=null){
                    	Message msg = new Message();
                    	msg.what = EVENT_TOAST;
                    	msg.obj = tip;
                    	mHandlerConfirm.sendMessage(msg);
                   	 	return;
                    }
                    // The request is cached under receive before the task starts, so it stays
                    // cached even if the task later fails.
                    EventAction.REGISTER_NUMBER.put("receive",confirmReq); 
                    // Images are compressed and saved to files at this moment, on the calling
                    // thread, before the task is built.
                    UpLoadFile file = getFile();
                    MyTask task = TaskManager.getInstace(getActivity()).getOrderConfirm(
                            getCallBackInstance(), confirmReq,file);
                    excuteNetTask(task, false);

                    break;
                case EVENT_BACK:
                    ((JkxContentActivity)getActivity()).goToPrePage();
                    break;
                case EVENT_NEW_HZ:
                    Bundle bundle = new Bundle();
                    bundle.putString("gh", "1");
                    ((JkxContentActivity)getActivity()).replaceFragment(9, bundle);
                    break;
                case EVENT_TXL:
                    ((JkxContentActivity)getActivity()).startSystemApp(1, null);
                    break;
                case ALBUM_BROWSE:
                  ((JkxContentActivity)getActivity()).   replaceFragment(78, null);
                    break;
                case EVENT_GALLERY:
                    // Here data must be a Bundle; it is forwarded unchanged to fragment 80.
                    Bundle bundles = (Bundle)data;
                  ((JkxContentActivity)getActivity()).  replaceFragment(80,bundles);
                    break;
                default:
                    break;
            }

        }

    }
    
    /**
     * Compresses each bitmap in Bimp.tempSelectBitmap, saves it as ImageName plus its index, and
     * lists the path under SDPATH ending in .png with the key RATT. For example, two images give
     * ImageName0 and ImageName1. With no images selected, the returned file has an empty path
     * list.
     */
    private UpLoadFile  getFile(){
    	  UpLoadFile  file = new UpLoadFile();
      	 ArrayList<NameValuePair> paths = new ArrayList<NameValuePair>();
           for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			byte[] data = FileUtils.compressImage(Bimp.tempSelectBitmap.get(i).getBitmap()); 
			String ImageName="ImageName"+i; 
			FileUtils.saveBitmap(data, ImageName); 
			paths.add(new BasicNameValuePair("RATT",FileUtils.SDPATH+ImageName+".png"));
			}
           file.setmUpLoadPath(paths);
           return file;
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// The hidden flag is not checked, so the view is updated on both hide and show whenever
    	// images are selected.
    	if(Bimp.tempSelectBitmap.size()>0){
    		((JkxConfirmOrderView)mModel).update();
    	}
    	
    	// JkxContactListFragment's FRIENDS_SELECT stores the picked contact under the data key. It
    	// is applied once, and the whole map is set to null so it is not applied again.
    	if(EventAction.BACK_CACHE_DATA !=null){
    		JkxContactResponse requestSelect = (JkxContactResponse)EventAction.BACK_CACHE_DATA.get("data");
    		((JkxConfirmOrderView)mModel).modifyFriendInfo(requestSelect);
    		EventAction.BACK_CACHE_DATA = null;
    	}
    }
    
    
    @Override
    public void onDestroy(){
    	super.onDestroy();
    	// Bimp's list and max are reached through the class, so they outlive this fragment;
    	// resetting them here keeps one order's images out of the next.
    	Bimp.tempSelectBitmap.clear();
    	Bimp.max = 0;
    }
    
    @Override
    public void onStart(){
    	super.onStart();
    	// The contacts-app number is applied once and then cleared on the activity. When no number
    	// came back, the intent data is still read.
    	String phonNumber = ((JkxContentActivity)getActivity()).getTxlPhoneNumber();
    	if(phonNumber!=null && phonNumber.trim().length()>0){
    		((JkxConfirmOrderView)mModel).modifyPhoneNumber(phonNumber);
    		((JkxContentActivity)getActivity()).mPhoneNumber = null;
    	}
    	Intent data =  ((JkxContentActivity)getActivity()).getIntentBackData();
    	if(data==null){
    		return;
    	}else{
    		((JkxConfirmOrderView)mModel).getResult(data);
    		((JkxContentActivity)getActivity()).mData = null;
    	}
    }

    /**
     * Only task 101 is handled; results for any other task ID are dropped.
     */
    @Override
    protected void loadDataChild(int taskID, JkxResponseBase rspObj) {
        Message msg = null;
        switch (taskID) {
            case 101:
                msg = new Message();
                msg.what = UPDATE_DATA;
                msg.obj = rspObj;
                mHandlerConfirm.sendMessage(msg);
                break;
            default:
                break;
        }

    }

    /**
     * Only failures of task 101 reach the user, as an ERROR_DATA toast.
     */
    @Override
    protected void netErrorChild(int taskID, String errorMsg) {
        Message msg = null;
        switch (taskID) {
            case 101:
                msg = new Message();
                msg.what = ERROR_DATA;
                msg.obj = errorMsg;
                mHandlerConfirm.sendMessage(msg);
                break;

            default:
                break;
        }
    }

    @Override
    protected void cancelChild(int taskID) {

    }

    @Override
    protected void loadDataChild(int taskID, Object rspObj) {
        
    }

}
