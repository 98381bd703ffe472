/*
 * Shows the switch that syncs a measurer's blood pressure records to Huawei Health Kit, and pushes
 * those records there. On open it asks for Health Kit write permission and reads per-user
 * preferences to set the switch and panels. When sync is on, it asks the presenter once for the
 * first page of records, and deviceDataList turns each record into a sample and inserts it through
 * the DataController. The switch, the confirm dialog and the cancel dialog keep three preferences
 * in step: a per-user sync flag, a per-user "used" flag and a counter shared by all users. A
 * denied or cancelled authorization clears the per-user flags and hands over to HWHealthActivity.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostBloodMoreDataBean;
import com.android.hanvonhealthproject.bean.post.PostUploadShareDatasBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreContract;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreModel;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMorePresenter;
import com.android.hanvonhealthproject.utils.Constants;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataCollector;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.HealthDataTypes;
import com.huawei.hms.hihealth.data.HealthFields;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HWHealthOpenActivity extends BaseActivity<BloodMorePresenter, BloodMoreModel>
        implements BloodMoreContract.View {
    /**
     * Set once a first-page request has gone to the presenter, so the paths that enable sync ask
     * for data at most once per activity instance.
     */
    boolean hasRequest;
    Switch switchView;
    private static final String TAG = "HealthKitAuthActivity";
    /**
     * Request code that ties the Health Kit authorization screen to its result in
     * onActivityResult.
     */
    private static final int REQUEST_AUTH = 1002;
    private SettingController mSettingController;
    /**
     * Query granularity read by setBean; nothing shown reassigns it, so requests take the hour
     * branch.
     */
    private String mDimension = "hour";
    /**
     * Record groups last delivered by the presenter; rebuilt on each deviceDataList call.
     */
    private List<BloodMoreDataBean> mAllList = new ArrayList<>();
    /**
     * Created lazily on the first insert in addXueya and reused afterwards.
     */
    private DataController dataController;
    /**
     * Measurer id from the launching intent; it keys the per-user preferences and is forwarded to
     * HWHealthActivity.
     */
    private String mUserType;
    private TextView cancle_premission;
    private ViewGroup ll_top, ll_close;
    private TextView tv_open_or_close;
    /**
     * Each dialog is created on first use and reused, but its content view is re-inflated every
     * time it is shown.
     */
    private RDialog dialogOpen, dialogCancle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hauwei_data_open;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType = getIntent().getStringExtra("mUserType");
        switchView = findViewById(R.id.message_switch);
        cancle_premission = findViewById(R.id.cancle_premission);
        ll_top = findViewById(R.id.ll_top);
        ll_close = findViewById(R.id.ll_close);
        tv_open_or_close = findViewById(R.id.tv_open_or_close);
        // Must run before requestAuth and onActivityResult, which both read mSettingController.
        initService();
        cancle_premission.setText(Html.fromHtml("<u>取消授权</u>"));

        // The "used" flag separates a returning user, whose saved switch state is restored, from a
        // first visit, where sync is stored as on and data is fetched at once.
        if (PrefsHelper.getKEY_HW_HEALTH_USED(mUserType)) {
            if (PrefsHelper.getKEY_HW_HEALTH(mUserType)) {
                // These setChecked calls run before the listener is registered below, so they
                // leave the shared counter alone.
                switchView.setChecked(true);
                ll_top.setVisibility(View.VISIBLE);
                ll_close.setVisibility(View.GONE);
                tv_open_or_close.setText("上传至华为运动健康的数据由其隐私政策管理。\n如需取消授权，请点击下方按钮。");
                if (!hasRequest) {
                    hasRequest = true;
                    mPresenter.getFirstPage(setBean(""));
                }
            } else {
                switchView.setChecked(false);
                ll_top.setVisibility(View.GONE);
                ll_close.setVisibility(View.VISIBLE);
                tv_open_or_close.setText("开启后，上传至「汉王大健康」的数据会自动同步至「华为运动健康」，无需手动刷新。");
            }
        } else {
            // First visit: only the preference is set to on; the switch widget is not changed
            // here.
            PrefsHelper.setKEY_HW_HEALTH(mUserType, true);
            if (!hasRequest) {
                hasRequest = true;
                mPresenter.getFirstPage(setBean(""));
            }
        }
        // Set after the branch above, so the first-visit path runs only until authorization is
        // later denied or cancelled, which clear this flag.
        PrefsHelper.setKEY_HW_HEALTH_USED(mUserType, true);

        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored before branching; the confirmation path below overwrites it with false.
                PrefsHelper.setKEY_HW_HEALTH(mUserType, isChecked);
                if (isChecked) {
                    // When the shared counter is 0, the switch takes effect at once and the
                    // counter rises to 1. Otherwise the change is reverted and dialog3 asks for
                    // confirmation. For example, if another measurer already raised it to 1,
                    // tapping on opens the dialog.
                    if (PrefsHelper.getKEY_HW_HEALTH_ALL() == 0) {
                        Log.i("KEY_HW_HEALTH_ALL", "+1");
                        PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL() + 1);
                        ll_top.setVisibility(View.VISIBLE);
                        ll_close.setVisibility(View.GONE);
                        tv_open_or_close.setText("上传至华为运动健康的数据由其隐私政策管理。\n如需取消授权，请点击下方按钮。");
                        if (!hasRequest) {
                            hasRequest = true;
                            mPresenter.getFirstPage(setBean(""));
                        }
                    } else if (dialogOpen == null || !dialogOpen.isShowing()) {
                        // Reverting re-enters this listener with false, so the off branch below
                        // also runs before the dialog opens.
                        switchView.setChecked(false);
                        PrefsHelper.setKEY_HW_HEALTH(mUserType, false);
                        dialog3();
                    }
                } else {
                    // Every switch-off while this listener is attached lowers the shared counter
                    // by one, whether the user or the code turned it off.
                    Log.i("KEY_HW_HEALTH_ALL", "-1");
                    PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL() - 1);
                    ll_top.setVisibility(View.GONE);
                    ll_close.setVisibility(View.VISIBLE);
                    tv_open_or_close.setText("开启后，上传至「汉王大健康」的数据会自动同步至「华为运动健康」，无需手动刷新。");
                }
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //权限请求
        requestAuth();
        cancle_premission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog4();
            }
        });
    }

    /**
     * 权限取消授权
     */
    public void cancelAuthorization() {
        // Revokes Health Kit consent asynchronously. Only on success does it clear both per-user
        // flags, lower the counter if the switch was on, and move to HWHealthActivity. On failure
        // it only logs, and the preferences stay as they were.
        HuaweiHiHealth.getConsentsController(this)
                .cancelAuthorization(true)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(TAG, "cancelAuthorization success");
                        boolean intent;
                        intent = true;
                        if (intent) {
                            Log.i(TAG, "clearUserData success");
                        }
                        PrefsHelper.setKEY_HW_HEALTH(mUserType, false);
                        PrefsHelper.setKEY_HW_HEALTH_USED(mUserType, false);
                        // Lowered only while the switch shows on, matching the +1 made when sync
                        // was enabled.
                        if (switchView.isChecked()) {
                            Log.i("KEY_HW_HEALTH_ALL", "-1");
                            PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL() - 1);
                        }
                        Intent i = new Intent(HWHealthOpenActivity.this, HWHealthActivity.class);
                        i.putExtra("mUserType", mUserType);
                        startActivity(i);
                        finish();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "cancelAuthorization exception");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger("onResume" + System.currentTimeMillis());
    }

    /**
     * init SettingController
     */
    private void initService() {
        // Create client instance
        mSettingController = HuaweiHiHealth.getSettingController(this);
    }

    private void requestAuth() {
        // A single blood pressure write scope is requested; reading is not asked for here.
        String[] scopes = new String[1];
        // Request blood pressure write permission
        scopes[0] = "https://www.huawei.com/healthkit/bloodpressure.write";

        // Create an intent.
        Intent intent = mSettingController.requestAuthorizationIntent(scopes, true);
        Log.i(TAG, "start authorization activity");
        // Start the authorization activity through startActivityForResult.
        startActivityForResult(intent, REQUEST_AUTH);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again whenever the activity is restarted, so the grant is checked each time the
        // user comes back to this screen.
        requestAuth();
    }

    @Override
    public void deviceDataList(List<BloodMoreDataBean> list) {
        // Each delivery starts from a fresh list, so the groups are stored as delivered.
        mAllList = new ArrayList<>();
        if (mAllList.size() == 0) {
            mAllList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getList().size();
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getList().size();
            }
            for (int i = 0; i < list.size(); i++) {
                String lastTime = mAllList.get(mAllList.size() - 1).getYear() +
                        mAllList.get(mAllList.size() - 1).getMonth() +
                        mAllList.get(mAllList.size() - 1).getDay();
                String nowTime = list.get(i).getYear() +
                        list.get(i).getMonth() +
                        list.get(i).getDay();
                if (nowTime.equals(lastTime)) {
                    mAllList.get(mAllList.size() - 1).getList().addAll(list.get(i).getList());
                } else {
                    mAllList.add(list.get(i));
                }
            }
        }
        // Sync flag is read once. When it is off, nothing is inserted, though the list is still
        // stored.
        boolean openHw = PrefsHelper.getKEY_HW_HEALTH(mUserType);
        for (int i = 0; i < mAllList.size(); i++) {
            // Only groups whose item type is 1 have their records inserted; other types are
            // skipped.
            if (mAllList.get(i).getItemType() == 1) {
                BloodMoreDataBean bean = mAllList.get(i);
                for (int j = 0; j < bean.getList().size(); j++) {
                    if (openHw) {
                        // bpVal has the form "systolic/diastolic": "135/88" gives 135.0 and 88.0
                        // below. A value without '/' throws ArrayIndexOutOfBoundsException, and
                        // non-numeric parts or heart rate make Double.valueOf throw
                        // NumberFormatException.
                        String highValue = bean.getList().get(j).getBpVal().split("/")[0];
                        String lowValue = bean.getList().get(j).getBpVal().split("/")[1];
                        // substring(0, 16) needs the measured time to be at least 16 characters
                        // long.
                        Log.i("addXinLv1", bean.getList().get(j).getHeartRate() + " " + highValue + " " + lowValue + " " + bean.getList().get(j).getOriginalMeasuredTime().substring(0, 16));
                        String time = bean.getList().get(j).getOriginalMeasuredTime();
                        // Each record gets its own asynchronous Health Kit insert; nothing batches
                        // them or waits for them.
                        addXueya(Double.valueOf(highValue), Double.valueOf(lowValue), Double.valueOf(bean.getList().get(j).getHeartRate()), time);
                        Log.i("addXinLv9", bean.getList().get(j).getHeartRate() + "");
                    }
                }
            }


        }

    }

    private void logger(String info) {
        Log.i("healthData", info);
    }

    /**
     * Logs each point's type, start and end time and every field value; called after a successful
     * insert.
     */
    private void showSampleSet(SampleSet sampleSet) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<PostUploadShareDatasBean.ShareDatasBean> list = new ArrayList<>();
        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
            logger("Sample point type: " + samplePoint.getDataType().getName());
            logger("Start: " + sdf.format(new Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS))));
            logger("End: " + sdf.format(new Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : samplePoint.getDataType().getFields()) {
                logger("Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
            }
        }
    }

    /**
     * Converts each sample point into an upload bean. It formats the start time and picks the
     * systolic, diastolic and pulse fields by name, storing their values as strings. Fields with
     * other names are only logged.
     */
    private void showSampleSetRead(SampleSet sampleSet) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<PostUploadShareDatasBean.ShareDatasBean> list = new ArrayList<>();

        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
            PostUploadShareDatasBean.ShareDatasBean shareDatasBean = new PostUploadShareDatasBean.ShareDatasBean();
            logger("Sample point type: " + samplePoint.getDataType().getName());
            String time = sdf.format(new Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS)));
            logger("Start: " + time);
            shareDatasBean.setMeasuredTime(time);

            logger("End: " + sdf.format(new Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : samplePoint.getDataType().getFields()) {
                logger("Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
                if ("systolic_pressure".equals(field.getName())) {
                    shareDatasBean.setHighVal(samplePoint.getFieldValue(field) + "");
                }
                if ("diastolic_pressure".equals(field.getName())) {
                    shareDatasBean.setLowVal(samplePoint.getFieldValue(field) + "");
                }
                if ("sphygmus".equals(field.getName())) {
                    shareDatasBean.setHeartRate(samplePoint.getFieldValue(field) + "");
                }
            }
            list.add(shareDatasBean);
        }
    }

    /**
     * Builds one blood pressure sample from a record and inserts it into Health Kit. originalTime
     * must match the yyyy-MM-dd HH:mm:ss pattern used below.
     */
    void addXueya(Double systolic_pressure, Double diastolic_pressure, Double sphygmus, String originalTime) {
        // The collector binds samples to this app's package and to the instantaneous blood
        // pressure type, under a stream named after that type.
        DataCollector dataCollector = new DataCollector.Builder().setPackageName(getContext())
                .setDataType(HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE)
                .setDataStreamName("DT_INSTANTANEOUS_BLOOD_PRESSURE")
                .setDataGenerateType(0)
                .build();

        SampleSet sampleSet = SampleSet.create(dataCollector);

        // Get a DateFormat
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Set a sampling time
        Date date = null;
        try {
            // On a parse failure, only a log line is written and date stays null.
            date = sdf.parse(originalTime);
        } catch (ParseException e) {
            logger("Time parsing error");
        }


        // The sampling time comes from the record's own measured time, not from the moment of
        // upload.
        SamplePoint samplePoint = sampleSet.createSamplePoint().setSamplingTime(date.getTime(),
                TimeUnit.MILLISECONDS);

        // Set an insertion time
        sampleSet.createSamplePoint().setInsertionTime(System.currentTimeMillis(),
                TimeUnit.MILLISECONDS);

        // Set health data
        samplePoint.getFieldValue(HealthFields.FIELD_SYSTOLIC_PRESSURE).setDoubleValue(systolic_pressure);
        // With a record of 135/88 and heart rate 72, these three fields hold 135.0, 88.0 and 72.0.
        samplePoint.getFieldValue(HealthFields.FIELD_DIASTOLIC_PRESSURE).setDoubleValue(diastolic_pressure);
        samplePoint.getFieldValue(HealthFields.FIELD_SPHYGMUS).setDoubleValue(sphygmus);

        // Set metadata
        samplePoint.addMetadata("motion_type", "BLOOD_PRESSURE");
        // Only this point is added to the set, so each insert carries exactly one sample.
        sampleSet.addSample(samplePoint);

        // Get Health Controller Client
        if (dataController == null) {
            dataController = HuaweiHiHealth.getDataController(getContext());
        }
        // The insert is asynchronous. Success logs the set through showSampleSet, and failure logs
        // the exception message.
        Task<Void> insertTask = dataController.insert(sampleSet);
        insertTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                logger("Successfully insert a SampleSet into HMS coreSuccessfully insert a SampleSet into HMS core22222");
                showSampleSet(sampleSet);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("DataController", "Failed to insert the sample set into the HMS core:" + e.getMessage());
            }
        });
    }

    /**
     * Presenter callbacks with empty bodies from here down have no effect on this screen;
     * deviceDataList is the only one that acts on data.
     */
    @Override
    public void getError(String value, int position) {

    }

    @Override
    public void autoRefreshTip(String value) {

    }

    @Override
    public void getLatestDatetime(String value) {
        if (value != null && !value.equals("")) {

        }
    }

    /**
     * Builds the JSON body for the first-page query from the device serial, measurer, dimension,
     * time and a page size of 100. dataFlag is "3" when the select-time constant for the dimension
     * is empty and "2" otherwise. With mDimension at "hour", Constants.mHourSelectTime decides; an
     * unknown dimension leaves selectTime empty and gives "3".
     */
    private RequestBody setBean(String time) {
        String selectTime = "";
        if (mDimension.equals("hour")) {
            selectTime = Constants.mHourSelectTime;
        } else if (mDimension.equals("day")) {
            selectTime = Constants.mDaySelectTime;
        } else if (mDimension.equals("week")) {
            selectTime = Constants.mWeekSelectTime;
        } else if (mDimension.equals("month")) {
            selectTime = Constants.mMonthSelectTime;
        }
        PostBloodMoreDataBean bean = new PostBloodMoreDataBean();
        bean.setDevSn(PrefsHelper.getDeviceSn());
        bean.setDevMeasurer(mUserType);
        bean.setDimension(mDimension);
        // Every caller shown passes an empty string.
        bean.setMeasuredTime(time);
        bean.setPageSize(100);
        if (TextUtils.isEmpty(selectTime)) {
            bean.setDataFlag("3");
        } else {
            bean.setDataFlag("2");
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        return requestBody;
    }

    @Override
    public void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> list) {

    }

    @Override
    public void errorTimeDataHome(Boolean isSuccess) {

    }

    @Override
    public void errorTimeDataHomeError(String errorStr, int errorCode) {

    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {

    }

    @Override
    public void getExtraInfo(WriteStatusDataBean bean) {

    }

    @Override
    public void createExtra(String createExtra) {

    }

    @Override
    public void createExtraBatch(String createExtra) {

    }

    @Override
    public void updateExtra(String updateExtra) {

    }

    @Override
    public void changeOwner(String updateExtra) {

    }

    @Override
    public void shareChangeOwner(String shareChangeOwner) {

    }

    @Override
    public void setInvalid(String setInvalid) {

    }

    @Override
    public void shareSetInvalid(String shareSetInvalid) {

    }

    @Override
    public void updateSuccess(String updateSuccess) {

    }

    @Override
    public Context getContext() {
        // Used by addXueya as the collector's package context and to obtain the DataController.
        return this;
    }

    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean keshiyinReplayDataBean) {

    }

    @Override
    public void knowHtmlUrl(String knowHtmlUrl) {

    }

    @Override
    public void bleSoftwareVersionSuccess(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle only the result of the REQUEST_AUTH request.
        if (requestCode == REQUEST_AUTH) {
            // Process the authorization result
            // The authorization result can be obtained from the returned intent
            HealthKitAuthResult result = mSettingController
                    .parseHealthKitAuthResultFromIntent(data);
            // A missing result only logs a warning; preferences and the screen are left unchanged.
            if (result == null) {
                Log.w(TAG, "authorization fail");
                return;
            }
            // Success only logs the granted scope count; the switch state is not changed here.
            if (result.isSuccess()) {

                Log.i(TAG, "authorization success");
                if (result.getAuthAccount() != null
                        && result.getAuthAccount().getAuthorizedScopes() != null) {
                    Log.i(TAG, "authorization scope size " + result.getAuthAccount().getAuthorizedScopes().size());
                }
            } else {
                // Denial undoes the enable. It clears both per-user flags, lowers the counter if
                // the switch was on, and moves to HWHealthActivity with the same measurer.
                PrefsHelper.setKEY_HW_HEALTH_USED(mUserType, false);
                PrefsHelper.setKEY_HW_HEALTH(mUserType, false);
                if (switchView.isChecked()) {
                    Log.i("KEY_HW_HEALTH_ALL", "-1");
                    PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL() - 1);
                }
                Log.w(TAG, "authorization fail, errorCode:" + result.getErrorCode());
                Intent intent = new Intent(HWHealthOpenActivity.this, HWHealthActivity.class);
                intent.putExtra("mUserType", mUserType);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 确认开启同步的弹窗
     * */
    private void dialog3() {
        // Confirmation shown when turning sync on while the shared counter is non-zero.
        if (dialogOpen == null) {
            dialogOpen = new RDialog(this);
        }
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_hw_share, null);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("KEY_HW_HEALTH_ALL", "+1");
                // The counter is raised before setChecked(true). The re-entered listener then sees
                // a non-zero counter with this dialog still showing, so it runs neither of its
                // on-branches.
                PrefsHelper.setKEY_HW_HEALTH_ALL(PrefsHelper.getKEY_HW_HEALTH_ALL() + 1);
                switchView.setChecked(true);
                PrefsHelper.setKEY_HW_HEALTH(mUserType, true);
                ll_top.setVisibility(View.VISIBLE);
                ll_close.setVisibility(View.GONE);
                tv_open_or_close.setText("上传至华为运动健康的数据由其隐私政策管理。\n如需取消授权，请点击下方按钮。");
                if (!hasRequest) {
                    hasRequest = true;
                    mPresenter.getFirstPage(setBean(""));
                }
                // Dismissed last, so the dialog is still showing while setChecked(true) re-enters
                // the listener.
                dialogOpen.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOpen.dismiss();
                // The switch was already reverted to off before the dialog opened, so this call
                // does not change its state and does not fire the listener again.
                switchView.setChecked(false);
                PrefsHelper.setKEY_HW_HEALTH(mUserType, false);
            }
        });
        dialogOpen.setContentView(dialog);
        dialogOpen.show();
    }

    /**
     * Confirmation before revoking Health Kit authorization.
     */
    private void dialog4() {
        if (dialogCancle == null) {
            dialogCancle = new RDialog(this);
        }
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_hw_cancle, null);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelAuthorization returns at once, so finish runs before its result arrives;
                // on success the callback still opens HWHealthActivity.
                cancelAuthorization();
                finish();
                dialogCancle.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancle.dismiss();
            }
        });
        dialogCancle.setContentView(dialog);
        dialogCancle.show();
    }
}
