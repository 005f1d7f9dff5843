/*
 * Login activity whose pages live in slot 1 of the shared CustomFragmentManager. Pages call back
 * into it to switch page, step back, or enter the main screen. The "conflict" extra is copied into
 * the static JkxMainActivity.isConflict before the first page is added.
 */
package com.welritro.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welritro.client.R;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.net.NetManager;
import com.welritro.client.tool.ToolUtil;

/**
 * 登录注册界面. Hosts the login page (action 2) and find password (action 4) in slot 1 of the
 * shared CustomFragmentManager. The "conflict" extra marks a login lost to another device.
 */
public class JkxLoginRegistActivity extends JkxParentActivity {
    private CustomFragmentManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkx_public_no_bottom);
        JkxMainActivity.isConflict = getIntent().getBooleanExtra("conflict", false);
        mManager = CustomFragmentManager.getInstance(this);
        mManager.initFragmentManager(1, getSupportFragmentManager());
        mManager.deleteAllFragment(1);
        mManager.addFragment(R.id.jkx_fragment_contain, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds slot 1 to this activity's fragment manager on every resume, so the shared
        // manager points here again after another screen has been in front.
        mManager.initFragmentManager(1, getSupportFragmentManager());
    }

    /**
     * 切换Fragment
     */
    public void replaceFragment(int FragmentId, Bundle bundle) {
        mManager.replaceFragment(R.id.jkx_fragment_contain, FragmentId, bundle);
    }

    /**
     * 返回到上一个界面, or closes this activity at the bottom of the stack.
     */
    public void goToPrePage() {
        // gotoBackFragment returning false means there is no earlier page in slot 1, so the
        // activity itself closes.
        if (!mManager.gotoBackFragment(1, R.id.jkx_fragment_contain)) {
            finish();
        }
    }

    /**
     * 登录成功 进入主界面
     */
    public void goToMainPage() {
        startActivity(new Intent(this, JkxMainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When hidePopLoading returns true, the back press cancels every network task instead
            // of leaving the page.
            if (ToolUtil.hidePopLoading()) {
                NetManager.getInstance(this).cnacelAllNetTask();
            } else {
                goToPrePage();
            }
        }
        return false;
    }
}
