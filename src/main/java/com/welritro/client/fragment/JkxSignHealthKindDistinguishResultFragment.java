/*
 * Shows a health-segmentation result and lets the user send advice to a resident. The view model
 * built in onCreateView gets an EventCallBack, whose events start network tasks. When the
 * arguments carry no ready result, the view is given mHandler so it can post back. Successful
 * responses reaching loadDataChild are posted to mHandler under their task id, and errors reaching
 * netErrorChild under ERROR_DATA. All view updates and toasts therefore run in handleMessage on
 * the handler's looper.
 */
package com.welritro.client.fragment;

import android.app.Activity;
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
import com.welritro.client.rqt.obj.JkxSendSignResidentAdviceRequest;
import com.welritro.client.rqt.obj.JkxSignQueryHealthKindResultRequest;
import com.welritro.client.rqt.obj.JkxSignReturnResultResponse;
import com.welritro.client.rsp.obj.JkxResponseBase;
import com.welritro.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.welritro.client.tool.ToastUtil;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.uiframe.JkxEventCallBack;
import com.welritro.client.uiframe.JkxSignHealthKindDistinguishResultView;
import com.welritro.client.uiframe.JkxUiFrameManager;

/**
 * @Description:健康细分结果
 */
public class JkxSignHealthKindDistinguishResultFragment extends FragmentParent{
    /**
     * Event codes the view passes to EventClick; they share values with UPDATE_DATA and
     * ERROR_DATA, but the two sets are compared in separate switches.
     */
    public static final int EVENT_BACK = 1;//后退
    public static final int EVENT_HEALTH_KIND_RESULT  = 2;    //查询健康细分结果
    public static final int EVENT_SEND_RESIDENT  = 3;    //发送到居民
    /**
     * Message codes for mHandler; because loadDataChild forwards raw task ids, the handler's
     * switch mixes these with task ids such as 188 and 187.
     */
    private final int UPDATE_DATA = 1;

    private final int ERROR_DATA = 2;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mModel is later cast to JkxSignHealthKindDistinguishResultView, so the model created for
        // id 89 must be of that type or the casts throw ClassCastException.
        JkxUiFrameManager lJkxUiFrameManager = ((JkxApp)getActivity().getApplication()).getJkxUiFrameManager();
        mModel =   lJkxUiFrameManager.createJkxModel(89,getActivity(),new EventCallBack());
        return mModel.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // There are two start paths. A serialized JkxSignQueryHealthKindResultResponse under
        // "body_value" is shown at once with no request. Otherwise the whole bundle goes to the
        // view together with mHandler. With no arguments at all, neither runs.
        Bundle bundle = getArguments();
        if(bundle!=null) {
            if( bundle.getSerializable("body_value")!=null){
                JkxSignQueryHealthKindResultResponse response = (JkxSignQueryHealthKindResultResponse) bundle.getSerializable("body_value");
                ((JkxSignHealthKindDistinguishResultView)mModel).setResult(response);
            }else {
                ((JkxSignHealthKindDistinguishResultView)mModel).setBundle(bundle);
                ((JkxSignHealthKindDistinguishResultView) mModel).checkViewDraw(mHandler);
            }
        }
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Every message, errors included, first dismisses the loading popup before
            // dispatching.
            ToolUtil.hidePopLoading();
            switch (msg.what) {
                case UPDATE_DATA:
                    break;
                case ERROR_DATA:
                    ToastUtil.showToast(getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
                    break;
                // Task 188 carries the queried result; a null response is skipped, so the view
                // keeps its current content.
                case 188:
                    JkxSignQueryHealthKindResultResponse response = (JkxSignQueryHealthKindResultResponse)msg.obj;
                    if(response!=null){
                        ((JkxSignHealthKindDistinguishResultView)mModel).setResult(response);
                    }
                    break;
                // Task 187 carries a send result. A null response or RESULT "0" shows a failure
                // toast. "1" returns to the previous page and then toasts success. Any other value
                // does nothing.
                case 187:
                    JkxSignReturnResultResponse sendDoctorresponse = (JkxSignReturnResultResponse)msg.obj;
                    if(sendDoctorresponse == null){
                        ToastUtil.showToast(getActivity(),"发送失败!", Toast.LENGTH_SHORT);
                        break;
                    }
                    if("0".equals(sendDoctorresponse.getRESULT())){
                        ToastUtil.showToast(getActivity(),"发送失败!", Toast.LENGTH_SHORT);
                    }else if("1".equals(sendDoctorresponse.getRESULT())){
                        ((JkxContentActivity)getActivity()).goToPrePage();
                        ToastUtil.showToast(getActivity(),"发送成功", Toast.LENGTH_SHORT);
                    }
                    break;
                // Message 9000 is not posted by loadDataChild or netErrorChild here; it makes the
                // view issue its own result request.
                case 9000:
                    ((JkxSignHealthKindDistinguishResultView) mModel).getResultRequest();
                    break;
            }
        }
    };

    @Override
    protected void netErrorChild(int taskId, String msg) {
        // Message.obtain returns a pooled message already targeted at mHandler, so sendToTarget
        // posts it there; the error text travels in obj for the toast.
        Message message = Message.obtain(mHandler);
        message.what = ERROR_DATA;
        message.obj = msg;
        message.sendToTarget();
    }

    @Override
    protected void loadDataChild(int taskId, JkxResponseBase rspObj) {
        // The task id becomes the message code, which is how the handler tells the result response
        // (188) from the send response (187).
        Message message = Message.obtain(mHandler);
        message.what = taskId;
        message.obj = rspObj;
        message.sendToTarget();
    }

    /**
     * Empty: responses delivered as a plain Object are dropped.
     */
    @Override
    protected void loadDataChild(int taskId, Object rspObj) {

    }

    @Override
    protected void cancelChild(int taskId) {

    }

    class EventCallBack implements JkxEventCallBack{
        @Override
        public void EventClick(int event, Object object) {
            switch (event) {
                case EVENT_BACK://后退事件
                    ((JkxContentActivity) getActivity()).goToPrePage();
                    break;
                case EVENT_HEALTH_KIND_RESULT://查询健康细分结果
                    // object must be a JkxSignQueryHealthKindResultRequest built by the view, or
                    // the cast throws; the task uses this fragment's callback instance and runs
                    // through excuteNetTask with false.
                    JkxSignQueryHealthKindResultRequest request = (JkxSignQueryHealthKindResultRequest)object;
                    MyTask lTaskSigned = TaskManager.getInstace(getActivity()).querySignHealthKindResult(getCallBackInstance(),request);
                    excuteNetTask(lTaskSigned,  false);
                    break;
                case EVENT_SEND_RESIDENT://发送到居民
                    // object must be a JkxSendSignResidentAdviceRequest, or the cast throws
                    // ClassCastException before any task is created.
                    JkxSendSignResidentAdviceRequest adviceRequest = (JkxSendSignResidentAdviceRequest) object;
                    MyTask lTask = TaskManager.getInstace(getActivity()).SendSignResidentAdvice(getCallBackInstance(),adviceRequest);
                    excuteNetTask(lTask, false);
                    break;

                default:
                    break;
            }

        }
    }
}
