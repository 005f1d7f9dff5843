/*
 * Lets the user set a health-consultation price. onCreateView builds UI model 94. A submit event
 * takes a JkxVedioAskRequest from the JkxHealthAskView, starts it as a network task and stores the
 * price in shared preferences. The task's response or error is posted to mHandlerNew, which hides
 * the loading popup and shows a toast. Only a RESULT of "1" also returns to the previous page. A
 * back event leaves without submitting.
 */
package com.welritro.client.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welritro.client.JkxApp;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rqt.obj.JkxVedioAskRequest;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxVedioAskResponse;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxHealthAskView;
import com.welritro.client.uiframe.JkxUiFrameManager;

public class JkxHealthAskFragment extends FragmentParent{
	/**
	 * UPDATE_DATA and ERROR_DATA tag Messages for mHandlerNew. EVENT_BACK and EVENT_SUBMIT are the
	 * operation codes OnEventClick handles.
	 */
	private final int UPDATE_DATA = 1;
	private final int ERROR_DATA = 2;
	public static final int EVENT_BACK = 0;
	public static final int EVENT_SUBMIT = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		JkxUiFrameManager mUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
		mModel = mUiFrameManager.createJkxModel(94, getActivity(),  new OnEventClick());
		return mModel.getJkxView();
	}
	

    @Override
    protected void loadDataChild(int requestType, JkxResponseBase result) {
    	// Every response is tagged UPDATE_DATA, whatever the requestType, so the handler always
    	// casts msg.obj to JkxVedioAskResponse.
    	Message message = Message.obtain(mHandlerNew);
        message.what = UPDATE_DATA;
        message.obj = result;
        message.sendToTarget();
    }
    @Override
    protected void loadDataChild(int requestType, Object result) {

    }
	@Override
    protected void netErrorChild(int requestType, String errStr) {
		 // The error text goes in msg.obj, and the handler shows it in a toast.
		 Message message = Message.obtain(mHandlerNew);
	        message.what = ERROR_DATA;
	        message.obj = errStr;
	        message.sendToTarget();
    }
	@Override
    protected void cancelChild(int requestType) {
    	
    }
	
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * handleMessage and its toasts run on that thread.
     */
    Handler mHandlerNew = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			ToolUtil.hidePopLoading();
			switch (msg.what) {
			case UPDATE_DATA:
				JkxVedioAskResponse rsp = (JkxVedioAskResponse) msg.obj;
				// A success toast is followed by leaving the page. A failure toast keeps the page
				// open, so the user can submit again.
				if(rsp.getRESULT().equals("1")){
					Toast.makeText(getActivity(), "健康咨询价格设置成功", Toast.LENGTH_SHORT).show();
					((JkxContentActivity)getActivity()).goToPrePage();
				}else{
					Toast.makeText(getActivity(), "健康咨询价格设置失败", Toast.LENGTH_SHORT).show();
				}
		
				break;
			case ERROR_DATA:
				Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();

				break;

			default:
				break;
			}
		}
    	
    };
	
	class OnEventClick implements JkxEventCallBack{

		@Override
		public void EventClick(int operationCode, Object object) {
			switch (operationCode) {
			case EVENT_BACK:
				{
					((JkxContentActivity)getActivity()).goToPrePage();
				}
				break;
			case EVENT_SUBMIT:
				{
					// The request is read from the view at click time, so it reflects whatever the
					// user has entered by then.
					JkxVedioAskRequest rqt = ((JkxHealthAskView)mModel).getRequest();
					MyTask task = TaskManager.getInstace(getActivity()).SubmitVedioAsk(getCallBackInstance(), rqt);
					excuteNetTask(task, true);
					
					// The price is saved right after the task starts, before any server answer, so
					// the stored value is updated even if the handler later shows the failure
					// toast. For example, a price of 30 is stored under HEALTHPRICE as 30元/次.
					SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("MYSERVICE", 
							Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = mySharedPreferences.edit();
					editor.putString("HEALTHPRICE", rqt.getPRICE()+"元/次");
					// commit() writes synchronously, before the click handler returns.
					editor.commit();
					
				}
				break;
			default:
				break;
			}

		}
		
	}
	
}
