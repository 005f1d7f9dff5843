/*
 * Hosts a fragment stack in the same way as JkxContentActivity, but passes the value 4 to every
 * CustomFragmentManager call and has no chat or contact handling. The first fragment comes from
 * the FRAGMENT_ACTION_KEY extra and its arguments from INTENT_BUNDLE. These key strings match
 * JkxContentActivity's, so an intent built with either set of constants is read the same way here.
 */
package com.welritro.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.welritro.client.R;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.net.NetManager;
import com.welritro.client.tool.ToolUtil;

/**药品Activity
 */
public class JkxMedicineActivity extends JkxParentActivity {
    //FragmentActionKey
    public static final String FRAGMENT_ACTION_KEY = "FragmentActionKey";
    //intent_bundle
    public static final String INTENT_BUNDLE = "intent_bundle";
    //返回的数据
    public Intent mData;
    //自定义管理Fragment工具类
    private CustomFragmentManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkx_public_no_bottom);
        // The support FragmentManager is handed over before the first fragment is added. A missing
        // FRAGMENT_ACTION_KEY extra makes that fragment id 0.
        mManager = CustomFragmentManager.getInstance(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(4, getSupportFragmentManager());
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
        // Always swaps inside this activity's container using the value 4 stack.
        mManager.replaceFragment(R.id.jkx_fragment_contain, FragmentId, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        //重新初始化FragmentManager
        mManager.initFragmentManager(4, getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    /**
     * 获取切换带过来的 数据信息
     *
     * @return
     */
    public Intent getIntentBackData() {
        // Null unless some caller has assigned the public mData field.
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
        // Null when the starting intent had no INTENT_BUNDLE extra.
        return getIntent().getBundleExtra(INTENT_BUNDLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 清除该Fragment所有堆栈
     */
    public void clearFragmentAll() {
        // All clear helpers pass the same value 4 given to initFragmentManager, so they act on
        // this activity's stack.
        mManager.clearBackFragmentAll(4);
    }

    /**
     * 清除该Fragment所有堆栈除去当前Fragment
     */
    public void clearFragmentNoCur() {
        mManager.clearBackFragment(4);
    }

    public void clearFragmentNoCurAndFirst() {
         mManager.clearBackFragmentTopAndBottom(4);
    }


    /**
     * 清除堆栈目标ACTION以上的Fragment
     *
     * @param toNameId
     */
    public void clearBackFragmentTopToAppoint(int toNameId) {
        mManager.clearBackFragmentTopToAppoint(4,toNameId);
    }
    /**
     * 返回到上一个界面
     * 有Fragment的话返回到上一个Fragment
     * 没有的话返回到上一个Activity
     */
    public void goToPrePage() {
        // Finishes the activity once gotoBackFragment reports there is no earlier fragment to
        // return to.
        boolean isBack = mManager.gotoBackFragment(4, R.id.jkx_fragment_contain);
        //如Fragment栈最后一级，则销毁当前Activity
        if (!isBack) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如在loading状态则设置无法返回
            if (ToolUtil.hidePopLoading()) {
                NetManager manager = NetManager.getInstance(JkxMedicineActivity.this);
                manager.cnacelAllNetTask();
                //清空上一请求的数据
            } else {
                //回退Fragment
                boolean isBack = mManager.gotoBackFragment(4, R.id.jkx_fragment_contain);
                //如Fragment栈最后一级，则销毁当前Activity
                if (!isBack) {
                    finish();
                }
            }
        }
        // Always returns false without calling super.onKeyDown.
        return false;
    }
}
