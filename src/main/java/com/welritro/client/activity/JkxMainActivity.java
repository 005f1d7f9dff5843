/*
 * Hosts the bottom-navigation screen. NavigationMenu taps swap fragments in a single container
 * through CustomFragmentManager with the value 2, starting from action 5, which initMoreState
 * treats as JkxHomeFragment. On each resume, and on each "com.jkx.message" broadcast, it reads the
 * unread count stored under "key_sign" to toggle the menu's red dot, then asks the current tab
 * fragment to refresh its own count. It also starts the QR scanner and forwards a scanned result
 * to PatientActivity, and opens JkxContentActivity for deeper screens. Back on the home tab asks
 * before quitting, and destroying the activity logs out of chat and clears the session data.
 */
package com.welritro.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.welritro.client.JkxApp;
import com.welritro.client.R;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.chat.EaseUI;
import com.welritro.client.db.DataSaveManager;
import com.welritro.client.db.MessageData;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.fragment.JkxContactListFragment;
import com.welritro.client.fragment.JkxHomeFragment;
import com.welritro.client.fragment.JkxMeFragment;
import com.welritro.client.net.NetManager;
import com.welritro.client.tool.ToolUtil;
import com.welritro.client.twodimcode.CaptureActivity;
import com.welritro.client.twodimcode.PatientActivity;
import com.welritro.client.view.CustomAlertDialog;
import com.welritro.client.view.NavigationMenu;

/**
 * 主要界面
 */
public class JkxMainActivity extends JkxParentActivity {
    //日志TAG
    protected static final String TAG = "JkxMainActivity";
    //扫描二维码
    public static final int TYPE_TWODIMCODE = 1;
    //病人信息
    public static final int PATIENT_DETAILS = 3;
    //底部菜单
    private NavigationMenu mBottomMenu;
    //自定义管理Fragment工具类
    private CustomFragmentManager mManager;
    //MessageAction
    private final String MESSAGE_ACTION = "com.jkx.message";
    public static boolean isConflict = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkx_public_have_bottom);
        mBottomMenu = (NavigationMenu) findViewById(R.id.jkx_bottom_menu);
        // onEventClick is an instance field, so it is already initialised by the time onCreate
        // runs and the listener passed here is non-null.
        mBottomMenu.setEventListen(onEventClick);
        // Initialises under value 2, empties the fragments held under it, then adds action 5. A
        // new instance of this activity therefore always starts on that tab.
        mManager = CustomFragmentManager.getInstance(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(2, getSupportFragmentManager());
        //清空所有Fragment
        mManager.deleteAllFragment(2);
        //默认加载第一个Fragment
        mManager.addFragment(R.id.jkx_fragment_contain, 5);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 隐藏显示 红点
     */
    private void initMoreState() {
        //判断是否显示 红点
        int lMessAgeSize = getCurrentNewMessageCount();
        // Any positive count shows the dot: 3 unread gives true, and 0 gives false.
        if (lMessAgeSize > 0) {
            onHiddenChangePoint(true);
        } else {
            onHiddenChangePoint(false);
        }
        //如果是主页 进行刷新签约数量红点
        int lAction = mManager.mcurrentAction();
        // The casts expect action 5 to be a JkxHomeFragment, 6 a JkxMeFragment and 9 a
        // JkxContactListFragment. Any other current action skips the per-tab refresh.
        switch (lAction) {
            case 5:
                //主页 改变签约红点
                JkxHomeFragment lFragment = (JkxHomeFragment) mManager.mCurrentFragment(2);
                lFragment.currentPageChangeMessageCount();
                break;
            case 6:
                //我的
                JkxMeFragment lMeFragment = (JkxMeFragment) mManager.mCurrentFragment(2);
                lMeFragment.currentPageChangeMessageCount();
                break;
            case 9:
                //联系人
                JkxContactListFragment lContactFragment = (JkxContactListFragment) mManager.mCurrentFragment(2);
                lContactFragment.currentPageChangeMessageCount();
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前 新消息数量
     *
     * @return
     */
    public int getCurrentNewMessageCount() {
        // Expects a MessageData object to have been stored under "key_sign" through
        // DataSaveManager, and returns its message count.
        Object lSize = DataSaveManager.getInstance(this).getSaveData("key_sign");
        MessageData lDataSize = (MessageData) lSize;
        return lDataSize.getmMessageSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(2, getSupportFragmentManager());
        //广播
        IntentFilter filter = new IntentFilter(MESSAGE_ACTION);
        // The receiver stays registered until onStop. While registered, each broadcast reruns
        // initMoreState so the dot follows new messages.
        registerReceiver(mSystemMessageReceiver, filter);
        //判断是否显示 红点
        initMoreState();
        EaseHelper.getInstance().getNotifier().reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 更换底部菜单红点显示
     *
     * @param isDisplayed
     */
    public void onHiddenChangePoint(boolean isDisplayed) {
        mBottomMenu.setMorePoint(isDisplayed);
    }

    /**
     * 点击底部menu事件
     */
    NavigationMenu.EventClick onEventClick = new NavigationMenu.EventClick() {

        @Override
        public void onEventClick(int event) {
            // Tapping the tab that is already shown does nothing. Only a different action triggers
            // replaceFragment, which is called with no Bundle.
            int lAction = mManager.mcurrentAction();
            if (lAction != event) {
                mManager.replaceFragment(R.id.jkx_fragment_contain, event, null);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        //广播
        unregisterReceiver(mSystemMessageReceiver);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: reset the EaseUI notifier, log out through EaseHelper, then
        // clear the manager and the application's user data.
        super.onDestroy();
        //取消未读信息
        EaseUI.getInstance().getNotifier().reset();
        EaseHelper.getInstance().logout(true, null);
        //清空配置数据
        ExitAppAndSaveData();
    }

    /**
     * 退出程序，对非登陆界面的数据处理
     */
    private void ExitAppAndSaveData() {
        //退出程序 清空资源
        mManager.ExitFreeResource();
        //清除用户个人信息
        ((JkxApp) getApplication()).exitPersonInfo();
        //标示销毁所有
        SharedPreferences lPreferences = getSharedPreferences("xmpp_login_config", MODE_PRIVATE);
        // commit writes synchronously, so isLoingRunning is already false in xmpp_login_config
        // before onDestroy returns.
        lPreferences.edit().putBoolean("isLoingRunning", false).commit();
    }

    /**
     * 系统控件 Intent
     *
     * @param type
     */
    public void startSystemApp(int type, Bundle bundle) {
        // TYPE_TWODIMCODE uses request code 1, which onActivityResult treats as a scan result.
        // PATIENT_DETAILS opens PatientActivity with no residentId extra. bundle is not used by
        // either case.
        switch (type) {
            case TYPE_TWODIMCODE:
                // 打开二维码扫描功能
                Intent it = new Intent(this, CaptureActivity.class);
                startActivityForResult(it, 1);
                break;
            case PATIENT_DETAILS:
                // 扫描二维码跳转病人信息
                Intent patIntent = new Intent(this, PatientActivity.class);
                startActivity(patIntent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not examined. Any returned intent with a non-null "result" extra is
        // forwarded to PatientActivity as "residentId". super runs after the switch.
        switch (requestCode) {
            case 1:
                //二维码返回的数据
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if (result != null) {
                        Intent intent = new Intent(this, PatientActivity.class);
                        intent.putExtra("residentId", result);
                        startActivity(intent);
                    }
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 切换Fragment 跳转其他Fragment
     *
     * @param ViewActId  指定Activity 操作
     * @param FragmentId 需要切换的Fragment
     */
    public void replaceFragment(int ViewActId, int FragmentId, Bundle bundle) {
        switch (ViewActId) {
            // Uses JkxContentActivity's own extra keys, so that activity's getFragmentId and
            // getIntentBundle read back FragmentId and bundle.
            case 998:
                Intent in = new Intent(this, JkxContentActivity.class);
                in.putExtra(JkxContentActivity.FRAGMENT_ACTION_KEY, FragmentId);
                in.putExtra(JkxContentActivity.INTENT_BUNDLE, bundle);
                startActivity(in);
                break;
            case 999:
                //在当前Activity中切换Fragment
                mManager.replaceFragment(R.id.jkx_fragment_contain, FragmentId, bundle);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如在loading状态则设置无法返回
            if (ToolUtil.hidePopLoading()) {
                NetManager manager = NetManager.getInstance(this);
                manager.cnacelAllNetTask();
                //清空上一请求的数据
            } else {
                // On action 5 a back press offers to quit instead of navigating.
                if (mManager.mcurrentAction() == 5) {
                    openExitAppDialog();
                } else {
                    //回退Fragment
                    mManager.gotoBackFragment(2, R.id.jkx_fragment_contain);
                    // After popping, the bottom menu is set to the action now showing so the
                    // highlighted button matches. The result of gotoBackFragment is ignored, so
                    // back never finishes this activity.
                    mBottomMenu.setCurrentBtnState(mManager.mcurrentAction());
                }
            }
        }
        // Returns false for every key without calling the superclass, so only the branches above
        // react to back.
        return false;
    }

    /**
     * 退出程序
     */
    public void openExitAppDialog() {
        CustomAlertDialog.show(JkxMainActivity.this, 1, "是否确定退出程序?", "系统提示", new String[]{"确定", "取消"}, new CustomAlertDialog.UzCustomAlertDialogCallBack() {

            @Override
            public void onClickConfirm(int type) {
                // Confirming finishes the activity and then terminates the process. Cancelling
                // does nothing.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onClickCancel(int type) {

            }
        });
    }

    /**
     * IM新消息广播接收者
     */

    private BroadcastReceiver mSystemMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each IM message broadcast recomputes the red dot and the current tab's count.
            if (action.equals(MESSAGE_ACTION)) {
                //获取新消息
                initMoreState();
            }
        }
    };

}
