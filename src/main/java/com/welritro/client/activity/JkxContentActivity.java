/*
 * Hosts a stack of fragments chosen by the integer in the FRAGMENT_ACTION_KEY extra. Every add,
 * replace, back and clear step is passed to CustomFragmentManager with the value 3;
 * JkxMainActivity passes 2 and JkxMedicineActivity passes 4. Callers start it with that id and an
 * optional Bundle under INTENT_BUNDLE, and hosted fragments read these back through getFragmentId
 * and getIntentBundle. While resumed it receives chat events and passes new messages to the
 * notifier. Fragments can also use it to pick a contact, whose first phone number
 * getTxlPhoneNumber then returns, or to open the route screen with a location Bundle.
 */
package com.welritro.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.welritro.client.EventAction;
import com.welritro.client.R;
import com.welritro.client.chat.EaseHelper;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.net.NetManager;
import com.welritro.client.tool.ToolUtil;

/**
 * Implements EMEventListener so that onEvent receives the chat events registered in onResume.
 */
public class JkxContentActivity extends JkxParentActivity implements EMEventListener {
    //FragmentActionKey
    public static final String FRAGMENT_ACTION_KEY = "FragmentActionKey";
    //intent_bundle
    public static final  String INTENT_BUNDLE = "intent_bundle";
    //返回的数据
    public Intent mData;
    //自定义管理Fragment工具类
    private CustomFragmentManager mManager;
    //系统通信录
    public final static int TYPE_TXL = 1;
    //百度地图
    public final static int TYPE_BAIDU_MAP = 2;
    //电话号码
    public String mPhoneNumber;

    /**
     * 重启第二页面是否需要进入聊天界面
     */
    public static boolean IsConcat = false;


    /**
     * 当前app是否在运行，有通知消息到来时点击时会进入聊天界面
     */
    public static boolean IsNotifyClick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkx_public_no_bottom);
        // The manager gets this activity's support FragmentManager before the first fragment is
        // added. With no FRAGMENT_ACTION_KEY extra, getFragmentId yields 0, and 0 is the id passed
        // to addFragment.
        mManager = CustomFragmentManager.getInstance(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(3, getSupportFragmentManager());
        //加载第一个Fragment
        mManager.addFragment(R.id.jkx_fragment_contain, getFragmentId());
    }

    /**
     * 切换Fragment 带Action参数
     *
     * @param FragmentId
     * @param bundle
     */
    public void replaceFragment(int FragmentId, Bundle bundle) {
        // Always swaps inside this activity's own container, the same as the 999 branch of the
        // three-argument overload.
        mManager.replaceFragment(R.id.jkx_fragment_contain, FragmentId, bundle);
    }

    /**
     * 切换到另一个Activity里面加载Fragment
     *
     * @param ViewActId Activity 配置 Id  相对值 FragmentId
     */
    public void replaceFragment(int ViewActId, int FragmentId, Bundle bundle) {
        // ViewActId selects where the fragment goes. 998 starts a fresh JkxContentActivity, whose
        // onCreate loads FragmentId and exposes bundle through getIntentBundle. 999 swaps in
        // place, and any other value does nothing. For example, replaceFragment(998, 7, b) stacks
        // a new activity showing fragment 7 above this one.
        switch (ViewActId) {
            case 998:
                Intent in = new Intent(this, JkxContentActivity.class);
                in.putExtra(FRAGMENT_ACTION_KEY, FragmentId);
                in.putExtra(INTENT_BUNDLE, bundle);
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
    protected void onResume() {
        super.onResume();
        // 注册消息监听
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
        StatService.onResume(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(3, getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }
    /**
     * 获取切换带过来的 数据信息
     *
     * @return
     */
    public Intent getIntentBackData() {
        // Returns the public mData field as it stands, which is null until something assigns it.
        return mData;
    }

    /**
     * 获取Fragment ID
     *
     * @return
     */
    public int getFragmentId() {
        return getIntent().getIntExtra(FRAGMENT_ACTION_KEY, 0);
    }

    /**
     * 获取带过来的Bundle 对象
     *
     * @return Bundle
     */
    public Bundle getIntentBundle() {
        // Null when the launching intent carried no INTENT_BUNDLE extra, for example when the
        // activity was started through replaceFragment with a null bundle.
        return getIntent().getBundleExtra(INTENT_BUNDLE);
    }

    /**
     * 获取电话号
     *
     * @return String
     */
    public String getTxlPhoneNumber() {
        // Null until a contact pick has returned a number. A later pick overwrites it only if the
        // new contact has a phone number.
        return mPhoneNumber;
    }

    /**
     * 打开系统功能模块
     *
     * @param type
     * @param bundle
     */
    public void startSystemApp(int type, Bundle bundle) {
        // TYPE_TXL opens the contact picker under request code 1, which onActivityResult handles;
        // bundle is ignored in that case. TYPE_BAIDU_MAP forwards bundle under "loc" to
        // JkxQueryRouteActivity without waiting for a result. Any other type is ignored.
        switch (type) {
            case TYPE_TXL:
                //选择联系人
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case TYPE_BAIDU_MAP:
                //打开百度地图
                Intent intentBaiDu = new Intent(this, JkxQueryRouteActivity.class);
                intentBaiDu.putExtra("loc", bundle);
                startActivity(intentBaiDu);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 选择联系人后的操作
                if (Activity.RESULT_OK == resultCode) {
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri,
                            null, null, null, null);
                    // An empty result makes moveToFirst return false, and nothing is read.
                    if (cursor != null && cursor.moveToFirst()) {
                        String hasPhone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        String id = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is compared as the string "1". A contact without a
                        // number skips the second query entirely.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // The second query looks in the phone data table for rows whose
                            // contact_id equals the _ID of the picked contact.
                            Cursor phones = getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            "contact_id = ?",
                                            new String[]{id},
                                            null);
                            // Only the first matching row is read. A contact with three numbers,
                            // for example, stores just the first one returned.
                            if (phones.moveToNext()) {
                                mPhoneNumber = phones
                                        .getString(phones
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            // The inner cursor is closed before the outer one, and only inside the
                            // branch where it was opened.
                            phones.close();
                        }
                        cursor.close();
                    }
                }
                break;
            default:
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static EventAction.REGISTER_NUMBER whenever this activity is
        // destroyed.
        EventAction.REGISTER_NUMBER = null;
    }

    /**
     * 清除该Fragment所有堆栈
     */
    public void clearFragmentAll() {
        // These clear helpers all pass the same value 3 used in onCreate, so they act on the stack
        // this activity set up.
        mManager.clearBackFragmentAll(3);
    }

    /**
     * 清除该Fragment所有堆栈除去当前Fragment
     */
    public void clearFragmentNoCur() {
        mManager.clearBackFragment(3);
    }

    public void clearFragmentNoCurAndFirst() {
        mManager.clearBackFragmentTopAndBottom(3);
    }

    /**
     * 清除堆栈目标ACTION以上的Fragment
     *
     * @param toNameId
     */
    public void clearBackFragmentTopToAppoint(int toNameId) {
        mManager.clearBackFragmentTopToAppoint(3, toNameId);
    }

    /**
     * 返回到上一个界面
     * 有Fragment的话返回到上一个Fragment
     * 没有的话返回到上一个Activity
     */
    public void goToPrePage() {
        // gotoBackFragment returning false means there was no earlier fragment to show. In that
        // case the whole activity is closed.
        boolean isBack = mManager.gotoBackFragment(3, R.id.jkx_fragment_contain);
        //如Fragment栈最后一级，则销毁当前Activity
        if (!isBack) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While hidePopLoading reports true, a back press only cancels the pending network tasks
        // and does not navigate. Only the next press pops a fragment or finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如在loading状态则设置无法返回
            if (ToolUtil.hidePopLoading()) {
                NetManager manager = NetManager.getInstance(JkxContentActivity.this);
                manager.cnacelAllNetTask();
                //清空上一请求的数据
            } else {
                //回退Fragment
                boolean isBack = mManager.gotoBackFragment(3, R.id.jkx_fragment_contain);
                //如Fragment栈最后一级，则销毁当前Activity
                if (!isBack) {
                    finish();
                }
            }
        }
        // Returns false for every key and never calls super.onKeyDown, so back navigation is
        // decided only by the branches above.
        return false;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {

        // Only EventNewMessage is acted on. Offline-message events are delivered as well but reach
        // the default branch and are ignored.
        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();
                // 提示新消息
                EaseHelper.getInstance().getNotifier().onNewMsg(message);
                break;
            }
            default:
                break;
        }
    }
}
