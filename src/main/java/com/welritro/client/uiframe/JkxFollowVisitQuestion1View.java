/*
 * First step of a multi-screen visit questionnaire, covering fasting and after-meal glucose.
 * initData shows the two values of an earlier stored record for the same member, and usePreBtn
 * copies them into two input fields. On next, both inputs are written into the shared FollowVisit,
 * its progress rises by 10, the record replaces its stored copy in the local greenDAO table, and
 * it goes to the host in a Bundle with event 2. The back button sends event 1. initJkxData must
 * run before initData, which writes into views that initWidget looks up.
 */
package com.welritro.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welritro.client.R;
import com.welritro.client.greenDB.FollowVisitEntityDao;
import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.tool.ToolUtil;

import de.greenrobot.dao.query.Query;

import java.util.List;

public class JkxFollowVisitQuestion1View extends JkxUiFrameModel implements View.OnClickListener {

    private FollowVisit mVisit;
    /**
     * Its getEntityDao gives the greenDAO access used both for the member lookup and for saving.
     */
    private FollowVisitEntityDao followDao = new FollowVisitEntityDao();


    public JkxFollowVisitQuestion1View(Context cxt, JkxEventCallBack callBack) {
        super(cxt, callBack);
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_follow_visit_question1, null);

    }

    public void checkViewDraw(Handler handler) {
        ToolUtil.chechLoadOver(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    private void initWidget() {
        Button btn = (Button) mJkxView.findViewById(R.id.next);
        btn.setOnClickListener(this);
        PreValue = (TextView) mJkxView.findViewById(R.id.PreValue);
        nextValue = (TextView) mJkxView.findViewById(R.id.nextValue);
        Button usePreBtn = (Button) mJkxView.findViewById(R.id.usePreBtn);
        beforeValue = (EditText) mJkxView.findViewById(R.id.beforeValue);
        afterValue = (EditText) mJkxView.findViewById(R.id.afterValue);
        usePreBtn.setOnClickListener(this);
    }

    /**
     * Reads every stored record with the same member id and shows the last one returned; no sort
     * order is set. When there is none, both labels keep their layout text. mVisit is kept for the
     * next branch of onClick, so initData must come before any press of next.
     */
    public void initData(FollowVisit visit) {
        mVisit = visit;
        Query<FollowVisit> curlist = followDao.getEntityDao().queryBuilder()
                .where(FollowVisitDao.Properties.Member_id.eq(mVisit.getMember_id()))
                .build();
        List<FollowVisit> followList = curlist.list();
        if (followList.size() > 0) {
            FollowVisit fvisit = followList.get(followList.size() - 1);
            PreValue.setText(fvisit.getFasting_blood_glucose());
            nextValue.setText(fvisit.getAftermeal_blood_glucose());
        }
    }

    private void initTitle() {
        Button jkx_title_left = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        jkx_title_left.setVisibility(View.VISIBLE);
        jkx_title_left.setOnClickListener(this);

        TextView jkx_title_center = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        jkx_title_center.setText("公共卫生随访记录");
    }

    /**
     * PreValue and nextValue show the earlier record for reference, while beforeValue and
     * afterValue hold what gets saved.
     */
    private TextView PreValue;
    private TextView nextValue;
    private EditText beforeValue;
    private EditText afterValue;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.EventClick(1, null);
                break;
            case R.id.usePreBtn:
                // Only copies text into the inputs; nothing reaches mVisit until next is pressed.
                beforeValue.setText(PreValue.getText());
                afterValue.setText(nextValue.getText());
                break;
            case R.id.next:
                mVisit.setFasting_blood_glucose(beforeValue.getText().toString());
                mVisit.setAftermeal_blood_glucose(afterValue.getText().toString());
                // speedProgress must hold an integer string, or parseInt throws before anything is
                // saved. For "20" it becomes "30", and every further press of next adds another
                // 10.
                int progress = Integer.parseInt(mVisit.getSpeedProgress());
                progress += 10;
                mVisit.setSpeedProgress(progress + "");
                Query<FollowVisit> curlist = followDao.getEntityDao().queryBuilder()
                        .where(FollowVisitDao.Properties.UUID.eq(mVisit.getUUID()))
                        .build();
                List<FollowVisit> followList = curlist.list();
                // replace any stored record with the same UUID
                if (followList.size() > 0) {
                    // Deletes through mVisit itself rather than through the row the query found.
                    followDao.getEntityDao().delete(mVisit);
                }
                followDao.getEntityDao().insert(mVisit);
                Bundle bundle = new Bundle();
                // The receiver of event 2 reads the record under the key "FollowVisitRecord".
                bundle.putSerializable("FollowVisitRecord", mVisit);
                mEventCallBack.EventClick(2, bundle);
                break;
        }
    }

    @Override
    protected void initJkxData() {
        initTitle();
        initWidget();
    }
}
