/*
 * Screen for creating or editing one timed reminder, then mirroring it into the device calendar.
 * initView reads the "type" extra: "1" loads a serialized NoticeListBean to edit, and any other
 * value starts a new one. The time picker and spinner listeners keep that single bean in step with
 * the UI. The finish button sends the bean as JSON through the presenter. A successful reply
 * arrives in notice(), which adds or updates a calendar event and closes the screen. A reply with
 * error code 100402 drops the saved login and returns to the login screen.
 */
package com.android.hanvonhealthproject.fragment.my.warn.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.NoticeListBean;
import com.android.hanvonhealthproject.bean.post.PostAddWarnBean;
import com.android.hanvonhealthproject.fragment.my.warn.WarnContract;
import com.android.hanvonhealthproject.fragment.my.warn.WarnModel;
import com.android.hanvonhealthproject.fragment.my.warn.WarnPresenter;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.ToolsUtil;
import com.android.hanvonhealthproject.utils.calendar.CalendarEvent;
import com.android.hanvonhealthproject.utils.calendar.CalendarProviderManager;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddWarnActivity extends BaseActivity<WarnPresenter, WarnModel> implements WarnContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.timepicker)
    TimePicker timepicker;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Shared state edited by both listeners and read by onClick and notice(); when editing it is
     * replaced by the bean passed in the intent.
     */
    private NoticeListBean bean = new NoticeListBean();
    private String mContent;
    private String mType;
    /**
     * True only when editing a bean whose status is "1"; notice() then updates a matching calendar
     * event instead of adding one.
     */
    private boolean mIsUpdate=false;
    /**
     * mLastTime and mContent keep the reminder's original start time and remark, so notice() can
     * find the calendar event created for the old values.
     */
    private long mLastTime=0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_warn;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // Type "1" means edit an existing reminder.
        if (mType.equals("1")) {
            bean = (NoticeListBean) getIntent().getSerializableExtra("bean");
            if (bean.getStatus().equals("1")) {
                mIsUpdate = true;
            }
            mLastTime=bean.getTimestamp();
            mContent=bean.getRemark();
            etTitle.setText(bean.getRemark());
        } else {
            // New reminders default to spinner position 0, which notice() treats as a daily
            // repeat.
            bean.setRepeatRate("0");
        }
        timepicker.setIs24HourView(true);
        timepicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (mType.equals("1")) {
            // measuredTime is expected as "HH:mm": for "07:30", substring(0,2) gives hour 7 and
            // substring(3,5) gives minute 30.
            int hour = Integer.parseInt(bean.getMeasuredTime().substring(0, 2));
            timepicker.setHour(hour);
            timepicker.setMinute(Integer.parseInt(bean.getMeasuredTime().substring(3, 5)));
        } else {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            timepicker.setHour(hour);
            // A new reminder starts one minute after the current time.
            timepicker.setMinute(minute + 1);
        }

        // Zero-pads both parts (hour 7, minute 5 gives "07:05") and builds the timestamp from
        // today's date plus that time, even when an edited bean held another day.
        bean.setMeasuredTime((timepicker.getHour() < 10 ? "0" + timepicker.getHour() : timepicker.getHour()) + ":"
                + (timepicker.getMinute() < 10 ? "0" + timepicker.getMinute() : timepicker.getMinute()));
        bean.setTimestamp(DataUtils.getStringToDateAllEnd(DataUtils.getCurrentDate() + " " + bean.getMeasuredTime() + ":00"));

        // Recomputes measuredTime and timestamp on every picker change, so the bean always matches
        // what is shown.
        timepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                bean.setMeasuredTime((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":"
                        + (minute < 10 ? "0" + minute : minute));
                bean.setTimestamp(DataUtils.getStringToDateAllEnd(DataUtils.getCurrentDate() + " " + bean.getMeasuredTime() + ":00"));
            }
        });
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (this, R.array.warn_add_spinner, R.layout.item_spinner_text);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position itself is stored as the repeat rate, so the order of
                // R.array.warn_add_spinner defines the meaning of each value.
                bean.setRepeatRate(String.valueOf(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Restores the stored repeat rate as the selected position; the string must parse as an
        // int.
        spinner.setSelection(Integer.parseInt(bean.getRepeatRate()));
    }

    @Override
    public void noticeList(List<NoticeListBean> beanLists) {

    }
    @OnClick({R.id.iv_return, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_finish:
                // Ignores taps that come too quickly after the last one, so the same reminder is
                // not posted twice.
                if (ToolsUtil.isFastClick()) {
                    return;
                }

                // A time already passed today is scheduled for tomorrow
                if (bean.getTimestamp()<System.currentTimeMillis()){
                    // Adds 86,400,000 ms, one day; this is done only on submit, so the picker
                    // keeps showing the same clock time.
                    bean.setTimestamp(bean.getTimestamp()+1000*60*60*24L);
                }

                bean.setRemark(etTitle.getText().toString().trim());
                PostAddWarnBean bean1 = new PostAddWarnBean();
                bean1.setRecordKey(bean.getId());
                bean1.setRemark(bean.getRemark());
                bean1.setTimestamp(String.valueOf(bean.getTimestamp()));
                bean1.setRepeatRate(bean.getRepeatRate());
                bean1.setMeasuredTime(bean.getMeasuredTime());
                bean1.setStatus(bean.getStatus());

                // The outcome returns asynchronously through notice() on success or getError() on
                // failure.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean1));
                mPresenter.notice(body);
                break;
        }
    }

    @Override
    public void getError(String er, int error) {
        showToast(er);
        // For this code the whole activity stack is closed and the token and login info are
        // removed before the login screen opens.
        if (error == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public void notice(String result) {
        // Only repeat rate "0" gets a recurrence rule (every day); other positions leave the rule
        // null, giving a one-off event.
        String rule=null;
        if (bean.getRepeatRate().equals("0")){
            rule="FREQ=DAILY;INTERVAL=1";
        }
        long startMillis =bean.getTimestamp() ;
        if (mType.equals("1")){
            if (bean.getStatus().equals("1")){
                // The event spans five minutes: startMillis plus 300,000 ms.
                CalendarEvent calendarEvent = new CalendarEvent(bean.getRemark(),"", "",startMillis,startMillis+5*60*1000,0,rule);
                long calID = CalendarProviderManager.obtainCalendarAccountID(mContext);
                List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(mContext,calID);
                if (calendarEvents!=null){
                    // With no events on the account the event is simply added; edited reminders
                    // whose status is not "1" get no calendar change at all.
                    if (calendarEvents.size()==0){
                        if (CalendarProviderManager.addCalendarEvent(mContext, calendarEvent)==0){
                            Log.i("日历","添加成功");
                        }
                    }else {
                        if (mIsUpdate){
                            // Updates every event whose start equals the old timestamp and whose
                            // title equals the old remark; if none match, nothing is changed.
                            for (int i=0;i<calendarEvents.size();i++){
                                if (calendarEvents.get(i).getStart()==mLastTime&&calendarEvents.get(i).getTitle().equals(mContent)){
                                    long eventId=calendarEvents.get(i).getId();
                                    if (CalendarProviderManager.updateCalendarEvent(mContext,eventId,calendarEvent)==-2){
                                        Log.i("日历","更新失败");
                                    }
                                }
                            }
                        }else {
                            if (CalendarProviderManager.addCalendarEvent(mContext, calendarEvent)==0){
                                Log.i("日历","添加成功");
                            }
                        }


                    }
                }
            }
        }else {
            // New reminders always add an event; the add result is not checked here.
            CalendarEvent calendarEvent = new CalendarEvent(bean.getRemark(),"", "",startMillis,startMillis+5*60*1000,0,rule);
            CalendarProviderManager.addCalendarEvent(mContext, calendarEvent);
        }
        // Reached on every success path, so the screen closes whatever the calendar step did.
        finish();
    }

    @Override
    public void deleteNotice(String result) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
