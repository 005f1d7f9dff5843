/*
 * Launcher activity that runs its pages in slot 0 of the shared CustomFragmentManager and gives
 * them the calls they need: switching page, leaving for login, closing, and downloading a file.
 * The download flag is static, so it outlives this activity and is seen by later instances. It is
 * set just before the task is queued and cleared by whichever callback ends the task: success,
 * error or cancel.
 */
package com.welritro.client.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welritro.client.R;
import com.welritro.client.fragment.CustomFragmentManager;
import com.welritro.client.net.DownLoadFile;
import com.welritro.client.net.MyTask;
import com.welritro.client.net.NetCallBack;
import com.welritro.client.net.NetManager;
import com.welritro.client.net.TaskManager;
import com.welritro.client.rsp.obj.JkxResponseBase;

/**
 * 启动界面. Shows the welcome page (action 42), which checks for an update and then opens the
 * guide (action 43) or the login screen. An update package is downloaded in the background
 * through NetManager into the app's download folder.
 */
public class JkxInitNavActivity extends JkxParentActivity {
    /** 下载进度广播 */
    public static final String DOWNLOAD_ACTION = "com.welritro.client.download";
    /** 正在下载安装包 */
    private static boolean sDownloading = false;
    private CustomFragmentManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jkx_public_no_bottom);
        mManager = CustomFragmentManager.getInstance(this);
        // Slot 0 is bound to this activity's fragment manager and emptied before page 42 is added,
        // so pages left from an earlier launch do not pile up under the new one.
        mManager.initFragmentManager(0, getSupportFragmentManager());
        mManager.deleteAllFragment(0);
        mManager.addFragment(R.id.jkx_fragment_contain, 42);
    }

    /**
     * 切换Fragment
     */
    public void replaceFragment(int FragmentId, Bundle bundle) {
        mManager.replaceFragment(R.id.jkx_fragment_contain, FragmentId, bundle);
    }

    /**
     * 进入登录界面
     */
    public void goToLoginPage() {
        startActivity(new Intent(this, JkxLoginRegistActivity.class));
        finish();
    }

    public void finishApp() {
        finish();
    }

    /**
     * Starts downloading the file at url; type 1 is the app's update package.
     */
    public void startDownloadService(int type, String url) {
        DownLoadFile lFile = new DownLoadFile();
        // The file name is the last path segment of the URL: "a/b/c.apk" gives "c.apk". A URL with
        // no slash gives index -1 + 1 = 0, that is, the whole URL.
        lFile.setmFileName(url.substring(url.lastIndexOf('/') + 1));
        lFile.setmDownloadPath(getExternalFilesDir("download").getAbsolutePath());
        // Only type 1 gets the ".apk" suffix; other types keep the name exactly as taken from the
        // URL.
        lFile.setmSuffix(type == 1 ? ".apk" : "");
        lFile.setmNofityName(DOWNLOAD_ACTION);
        // Set before the task starts, so isWorkedDownloadService already reports true while the
        // task is being queued and run.
        sDownloading = true;
        MyTask lTask = TaskManager.getInstace(this).getDownLoadApp(new DownloadCallBack(), url, lFile);
        NetManager lManager = NetManager.getInstance(getApplicationContext());
        lManager.addNetTask(lTask);
        lManager.excuteNetTask(lTask);
    }

    public boolean isWorkedDownloadService() {
        return sDownloading;
    }

    /**
     * Static nested class, so it holds no reference to the activity while a download runs; every
     * outcome only clears the shared flag.
     */
    static class DownloadCallBack implements NetCallBack {
        @Override
        public void cancel(int taskId) {
            sDownloading = false;
        }

        @Override
        public void loadData(int taskId, JkxResponseBase rspObj) {
            sDownloading = false;
        }

        @Override
        public void loadData(int taskId, Object rspObj) {
            sDownloading = false;
        }

        @Override
        public void netError(int taskId, String msg) {
            sDownloading = false;
        }
    }
}
