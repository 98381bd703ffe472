/*
 * Shows the user's reminder records in a list and keeps matching entries in the device calendar in
 * step with them. Each return to the screen, and each successful toggle or delete, asks
 * WarnPresenter for the list; the noticeList callback then fills the adapter or shows the empty
 * placeholder. How a row behaves depends on the mode held in mType. In the normal mode a switch
 * turns a reminder on or off: it adds, updates or deletes the calendar event and resends the
 * record. In the manage mode each row offers edit and delete. Adding a reminder needs both
 * calendar permissions, requested through an explanation dialog and the launcher registered in
 * initView.
 */
package com.android.hanvonhealthproject.fragment.my.warn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.android.hanvonhealthproject.bean.post.PostAddWarnBean;
import com.android.hanvonhealthproject.bean.post.PostDelNoticeBean;
import com.android.hanvonhealthproject.fragment.my.warn.add.AddWarnActivity;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.calendar.CalendarEvent;
import com.android.hanvonhealthproject.utils.calendar.CalendarProviderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提醒
 */
public class WarnActivity extends BaseActivity<WarnPresenter, WarnModel> implements WarnContract.View {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_no_warn)
    LinearLayout llNoWarn;


    /**
     * Row mode shared by the adapter, the manage button and noticeList. "1" is the normal mode
     * with switches and "2" is the manage mode with edit and delete controls. convert reads this
     * value on every bind, so a change only reaches visible rows after notifyDataSetChanged.
     */
    private String mType = "1";
    /**
     * Registered in initView because activity result launchers must be registered before the
     * activity is started. dialog launches it to ask for both calendar permissions.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private BaseQuickAdapter<NoticeListBean, BaseViewHolder> mNoticeAdapter;
    /**
     * Last non-empty list from the server, which the switch handler checks against. It is not
     * replaced when the server returns an empty list.
     */
    private List<NoticeListBean> mNoticeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_warn;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The callback receives a granted flag for each requested permission. An empty map does
        // nothing. Otherwise, both calendar permissions must be granted to open the add screen in
        // type "2"; if either is refused, the user is sent to the app's permission settings.
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> o) {
                        if (o.size() > 0) {
                            if (o.get("android.permission.WRITE_CALENDAR")
                                    && o.get("android.permission.READ_CALENDAR")) {
                                Intent intent = new Intent(mContext, AddWarnActivity.class);
                                intent.putExtra("type", "2");
                                startActivity(intent);

                            } else {
                                showToast("请设置权限");
                                //跳转到APP权限设置页面
                                PermissionCompat.getInstance().goPermissionSet(mContext);
                            }
                        }
                    }
                });
        initAdapter();

    }

    /**
     * Reloads the list every time the screen comes back to the front, so records added or edited
     * in AddWarnActivity appear without any result being passed back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list request sends an empty JSON body; WarnModel supplies the token separately.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.noticeList(body);
    }

    /**
     * Builds the row adapter, whose convert method picks each row's controls from mType and sets
     * its click handlers, then attaches it to the recycler with a vertical linear layout.
     */
    private void initAdapter() {
        mNoticeAdapter = new BaseQuickAdapter<NoticeListBean, BaseViewHolder>(R.layout.item_warn) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListBean item) {
                // The same icon view is a plain clock in mode "1" and a delete button in mode "2";
                // its click handler below checks mType again before acting.
                if (mType.equals("1")) {
                    helper.getView(R.id.iv_warn_item_finish).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.iv_warn_item_icon)).setImageResource(R.drawable.iv_warn_clock);
                    helper.getView(R.id.warn_switch).setVisibility(View.VISIBLE);
                } else if (mType.equals("2")) {
                    helper.getView(R.id.iv_warn_item_finish).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_warn_item_icon)).setImageResource(R.drawable.warn_item_del);
                    helper.getView(R.id.warn_switch).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_time, item.getMeasuredTime());
                helper.setText(R.id.tv_content, item.getRemark());

                Switch aSwitch = helper.getView(R.id.warn_switch);

                // Any status other than "0" shows the switch as on. This also resets the switch
                // after a toggle, because the list is reloaded and rebound once the server
                // replies.
                if (item.getStatus().equals("0")) {
                    aSwitch.setChecked(false);
                } else {
                    aSwitch.setChecked(true);
                }

                // Listeners are set on every bind because recycled row views would otherwise keep
                // handlers that still refer to an earlier item.
                helper.getView(R.id.iv_warn_item_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens AddWarnActivity in type "1" with this row's record, as opposed to
                        // type "2", which the add button uses for a new reminder.
                        Intent intent = new Intent(WarnActivity.this, AddWarnActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("bean", item);
                        startActivity(intent);
                    }
                });

                helper.getView(R.id.iv_warn_item_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Clicks on the icon do nothing in the normal mode. In the manage mode,
                        // calendar events for the record are removed first. The server delete is
                        // then sent whether or not any event was found, and deleteNotice reloads
                        // the list afterwards.
                        if (mType.equals("2")) {

                            // The existence check uses the stored start, which is where the event
                            // was added. Events span 5 minutes: 300,000 ms after the start.
                            boolean eventAlreadyExist = CalendarProviderManager.isEventAlreadyExist(mContext, item.getTimestamp(), item.getTimestamp() + (1000 * 60 * 5), item.getRemark());
                            if (eventAlreadyExist) {

                                // Every event in the app's calendar account is scanned, and each
                                // one with the stored start and the same title is deleted, so
                                // duplicates are removed too.
                                long accountID = CalendarProviderManager.obtainCalendarAccountID(mContext);
                                List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(mContext, accountID);
                                if (calendarEvents != null) {
                                    if (calendarEvents.size() == 0) {
                                        Log.i("日历", "没有事件可以删除");
                                    } else {
                                        for (int j = 0; j < calendarEvents.size(); j++) {
                                            // Matches on the stored timestamp, which is the
                                            // event's start, plus the title.
                                            if (calendarEvents.get(j).getStart() == item.getTimestamp()
                                                    && calendarEvents.get(j).getTitle().equals(item.getRemark())) {

                                                long calendarEventID = calendarEvents.get(j).getId();
                                                int flag = CalendarProviderManager.deleteCalendarEvent(mContext,
                                                        calendarEventID);
                                                // The delete result only goes to the log; the record
                                                // is deleted on the server either way.
                                                if (flag == -2) {
                                                    Log.i("日历", "没有权限");
                                                } else {
                                                    Log.i("日历", "删除成功");
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The server identifies the record by its id, sent as recordKey in the
                            // JSON body.
                            PostDelNoticeBean bean = new PostDelNoticeBean();
                            bean.setRecordKey(item.getId());

                            Gson gson = new Gson();
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(bean));
                            mPresenter.deleteNotice(body);
                        }
                    }
                });

                aSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // flag starts true and is cleared when any listed record has this row's
                        // measured time. The match is therefore made on the measuredTime string,
                        // not on the record id.
                        boolean flag = true;
                        for (int i = 0; i < mNoticeList.size(); i++) {
                            if (item.getMeasuredTime().equals(mNoticeList.get(i).getMeasuredTime())) {
                                flag = false;
                            }
                        }

                        // only items present in the current list are toggled
                        if (flag) {
                            return;
                        }

                        // status and timestamp start with the switched-off values. The on branch
                        // overwrites both, while the off branch keeps the stored timestamp.
                        String status = "0";
                        long timestamp = item.getTimestamp();

                        // A status of "0" shows the switch as off, so this click turns the
                        // reminder on by writing its calendar event.
                        if (item.getStatus().equals("0")) {

                            String repeatRate = item.getRepeatRate();
                            String rule = null;
                            // Only repeatRate "0" gets a recurrence rule, which repeats every day;
                            // any other value passes a null rule to the event.
                            if (repeatRate.equals("0")) {
                                rule = "FREQ=DAILY;INTERVAL=1";
                            }

                            long startTime = item.getTimestamp();
                            long endTime = 0;

                            // A start already in the past is moved forward one day: 1000 * 3600 *
                            // 24 = 86,400,000 ms, which still fits in an int. For example, a start
                            // at 08:00 yesterday becomes 08:00 today. Only one day is added, so a
                            // start two days old is still in the past.
                            if (startTime < System.currentTimeMillis()) {
                                startTime = startTime + (1000 * 3600 * 24);
                            }

                            // Each event lasts 5 minutes, the same span used when checking whether
                            // an event already exists.
                            endTime = startTime + (1000 * 60 * 5);
                            CalendarEvent event = new CalendarEvent(item.getRemark(), "", "", startTime, endTime, 0, rule);
                            long accountID = CalendarProviderManager.obtainCalendarAccountID(mContext);
                            List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(mContext, accountID);
                            // Existence is checked at the possibly shifted start and end. If an
                            // event is found, those matching the stored start and title are
                            // updated with the new event; otherwise the new event is added.
                            boolean b = CalendarProviderManager.isEventAlreadyExist(mContext, startTime, endTime, item.getRemark());

                            if (b) {
                                // Updates this reminder's own event: the one starting at its stored
                                // timestamp with its title.
                                for (int j = 0; calendarEvents != null && j < calendarEvents.size(); j++) {
                                    if (calendarEvents.get(j).getStart() == item.getTimestamp()
                                            && calendarEvents.get(j).getTitle().equals(item.getRemark())) {
                                        CalendarProviderManager.updateCalendarEvent(mContext, calendarEvents.get(j).getId(), event);
                                    }
                                }
                            } else {
                                CalendarProviderManager.addCalendarEvent(mContext, event);
                            }

                            // The record is reported as on, with the event's start as its
                            // timestamp, which may be one day after the stored one.
                            status = "1";
                            timestamp = startTime;
                        } else {
                            // Turning a reminder off deletes every account event that starts at
                            // the stored timestamp and has the same title; a null query result is
                            // only logged.
                            long accountID = CalendarProviderManager.obtainCalendarAccountID(mContext);
                            List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(mContext, accountID);
                            if (calendarEvents != null) {
                                if (calendarEvents.size() == 0) {
                                    Log.i("日历", "没有事件可以删除");
                                } else {
                                    for (int j = 0; j < calendarEvents.size(); j++) {
                                        if (calendarEvents.get(j).getStart() == item.getTimestamp()
                                                && calendarEvents.get(j).getTitle().equals(item.getRemark())) {

                                            long calendarEventID = calendarEvents.get(j).getId();
                                            int deleteFlag = CalendarProviderManager.deleteCalendarEvent(mContext,
                                                    calendarEventID);
                                            if (deleteFlag == -2) {
                                                Log.i("日历", "没有权限");
                                            } else {
                                                Log.i("日历", "删除成功");
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.i("日历", "查询失败");
                            }
                        }

                        // The full record is resent with the status changed and, when switched
                        // on, the start of its event as the timestamp (a string).
                        PostAddWarnBean bean1 = new PostAddWarnBean();
                        bean1.setRecordKey(item.getId());
                        bean1.setMeasuredTime(item.getMeasuredTime());
                        bean1.setRemark(item.getRemark());
                        bean1.setRepeatRate(item.getRepeatRate());
                        bean1.setStatus(status);
                        bean1.setTimestamp(String.valueOf(timestamp));

                        Gson gson = new Gson();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(bean1));
                        // On success, notice() reloads the list, which rebinds the switch from the
                        // saved status. On a server error, getError shows the message and the
                        // switch stays as the click left it.
                        mPresenter.notice(requestBody);
                    }
                });
            }
        };

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mNoticeAdapter);
    }

    /**
     * WarnActivity_ViewBinding routes the back, manage and add views here through debouncing
     * listeners.
     */
    @OnClick({R.id.iv_finish, R.id.tv_manage, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_add:
                // Both calendar permissions must already be granted to go straight to the add
                // screen. Otherwise the dialog explains the calendar sync, and only its confirm
                // button starts the system request.
                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
                int permission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
                if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, AddWarnActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    dialog("请允许日历权限，您在应用内创建的测量提醒将同步到系统日历，以日程待办的形式提醒您按时测量血压。", "权限申请");
                }
                break;
            case R.id.tv_manage:

                // Switches between the normal and manage modes, with the button text naming the
                // action that leaves the current mode. It then rebinds every row so convert
                // applies the new mode.
                if (mType.equals("1")) {
                    tvManage.setText("完成");
                    mType = "2";
                } else {
                    tvManage.setText("管理");
                    mType = "1";
                }
                mNoticeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the permission explanation in the shared dialog_transfer layout, with its extra
     * explanation text hidden. Cancel only closes the dialog. Confirm closes it and launches the
     * request for both calendar permissions, whose result goes to the callback set up in initView.
     */
    private void dialog(String content, String title) {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null, false);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView ivTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);

        tvContent.setText(content);
        ivTitle.setText(title);
        tvExplain.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                requestPermissionLauncher.launch(new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR});
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void noticeList(List<NoticeListBean> data) {
        // A null list and an empty list both show the empty placeholder. An empty list also leaves
        // the manage mode, so the next non-empty list shows switches again. In both cases
        // mNoticeList and the adapter keep their previous rows.
        if (data != null) {

            if (data.size() == 0 && mType.equals("2")){
                mType = "1";
                tvManage.setText("管理");
            }

            if (data.size() > 0) {

                llNoWarn.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);

                mNoticeList = data;
                mNoticeAdapter.setNewData(data);
            } else {
                llNoWarn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        } else {
            llNoWarn.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void notice(String result) {
        // After a successful toggle the list is fetched again, so each row shows the status the
        // server saved.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.noticeList(body);
    }

    @Override
    public void deleteNotice(String result) {
        // After a delete the list is fetched again; if it comes back empty, noticeList shows the
        // placeholder and leaves the manage mode.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.noticeList(body);
    }

    /**
     * Every server error is shown as a toast. For code 100402, all activities are finished, the
     * stored token and login info are removed, and the one-click login screen is opened.
     */
    @Override
    public void getError(String message, int code) {
        showToast(message);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Supplies this activity as the context that the base view contract asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
