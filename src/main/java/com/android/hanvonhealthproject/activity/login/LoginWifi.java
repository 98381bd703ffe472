/*
 * Drives a step-by-step setup that puts a Wi-Fi blood pressure meter on the user's home network.
 * The user enters a home network SSID and password. The activity then scans for the meter's own
 * access point, which is recognised by a fixed marker plus the last four characters of the stored
 * device serial, and joins it through a network request. Once joined, it sends the credentials to
 * the meter as a hex-framed text message over a socket and polls the presenter until a status of
 * "1" comes back. The integer `step` decides what the bottom button does next. Several Handlers
 * schedule the timed UI changes, and onDestroy clears all of them and unregisters the network
 * callback.
 */
package com.android.hanvonhealthproject.activity.login;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.EmptyBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostErrorTimeHomeBean;
import com.android.hanvonhealthproject.bean.post.PostWifiBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class LoginWifi extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    /**
     * Panel shown after credentials are entered, while the meter-operation countdown runs;
     * tv_prev0 returns from it to step1, and tv_prev2 returns to it from the scan panel.
     */
    @BindView(R.id.step0)
    ViewGroup step0;
    @BindView(R.id.step1)
    ViewGroup step1;

    /**
     * Intro panel that is visible while step is 0; the retry button and the unsuccessful step-3
     * path both return here.
     */
    @BindView(R.id.step00)
    ViewGroup step00;
    /**
     * Panel hidden only by tv_prev01, which hands control back to the intro panel.
     */
    @BindView(R.id.step01)
    ViewGroup step01;
    /**
     * Scan panel shown at step 2, holding the spinner, the status image and the re-search button.
     */
    @BindView(R.id.step2)
    ViewGroup step2;
    @BindView(R.id.tv_connect_wifi)
    TextView tv_connect_wifi;
    @BindView(R.id.iv_close_step3s)
    View iv_close_step3s;
    /**
     * Failure panel; startProgress shows it once the progress bar has run out without a success
     * status.
     */
    @BindView(R.id.step3f)
    ViewGroup step3f;
    /**
     * Transmission panel with the arc progress bar; connectWifi shows it right after the
     * credential message thread starts.
     */
    @BindView(R.id.step3s)
    ViewGroup step3s;
    @BindView(R.id.iv_close_step3f)
    View iv_close_step3f;
    @BindView(R.id.iv_wifi_scan_loading)
    ImageView iv_wifi_scan_loading;
    @BindView(R.id.iv_wifi_scan_status)
    ImageView iv_wifi_scan_status;
    @BindView(R.id.tv_sercth_wifi)
    TextView tv_sercth_wifi;
    @BindView(R.id.tv_prev2)
    View tv_prev2;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.tv_qipao)
    TextView tv_qipao;
    @BindView(R.id.tv_step0_content)
    TextView tv_step0_content;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_getting)
    ImageView ivGetting;
    @BindView(R.id.tv_choice_wifi)
    TextView tv_choice_wifi;
    @BindView(R.id.tv_connect_success_result)
    TextView tv_connect_success_result;
    @BindView(R.id.tv_connect_success_result2)
    TextView tv_connect_success_result2;
    @BindView(R.id.tv_connect_success_title)
    TextView tv_connect_success_title;
    @BindView(R.id.tv_prev01)
    TextView tv_prev01;
    @BindView(R.id.tv_re)
    TextView tv_re;

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_step0)
    TextView tv_login_step0;
    /**
     * Looked up by id in initView rather than bound, so it must not be used before initView runs.
     */
    private ArcProgress progressBar;

    private WifiManager wifiManager;

    /**
     * Set to true only by the success timeline in wifiNetStatus; a step-3 button click reads it to
     * decide between finishing with result 888 and restarting from the intro.
     */
    private boolean stepSucess;
    /**
     * SSID of the meter access point found by the scan receiver; it feeds the WifiNetworkSpecifier
     * on Android Q and above.
     */
    private String ksySSID = "";
    private BroadcastReceiver wifiScanReceiver;
    /**
     * Held so that onDestroy can unbind the process from the meter network and unregister the
     * callback.
     */
    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * Posts only the first progress tick; every later tick and the failure switch run on
     * `handler`, so clearing `handler` stops the progress loop.
     */
    private Handler handlerP = new Handler();
    /**
     * Delay between progress ticks; the loop stops at 99 ticks, which is 99 × 300 ms ≈ 29.7 s
     * before the 2.8 s failure delay starts.
     */
    private final int DELAY_MILLIS = 300; // 延迟毫秒数
    private final int MAX_PROGRESS = 100;
    /**
     * Prepares static UI: the coloured intro text, the arrow icon on the button and the spinner
     * animator. The animator is only configured here; step2ALL starts it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(MAX_PROGRESS);
        Spanned htmlspan =  null;
        // Html.fromHtml with a flags argument exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
           htmlspan = Html.fromHtml("这是一个<font color = '#0EB0C9'>物联网血压计</font>，可以<font color = '#0EB0C9'>连接Wi-Fi实现数据自动传输</font>，以便在汉王大健康App上看到血压历史记录。",Html.FROM_HTML_MODE_LEGACY);
        }else{
           htmlspan = Html.fromHtml("这是一个<font color = '#0EB0C9'>物联网血压计</font>，可以<font color = '#0EB0C9'>连接Wi-Fi实现数据自动传输</font>，以便在汉王大健康App上看到血压历史记录。");
        }
        tv_step0_content.setText(htmlspan);
        changeNextIv();
        // Spins the scan icon once every 2 s, linearly and forever, until the scan timeout or a
        // later cancel stops it.
        rotationAnim = ObjectAnimator.ofFloat(iv_wifi_scan_loading, "rotation", 0f, 360f);
        rotationAnim.setDuration(2000); // 2秒一次循环
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);
    }
    /**
     * Button flow state: 0 = intro, 1 = credential entry, 2 = operate meter / start scan, 3 =
     * scanning or result. The tv_login branch raises it by one after each click, and the back
     * buttons lower it.
     */
    int step = 0;
    ObjectAnimator rotationAnim;
    /**
     * Shared main-thread handler. It carries the scan timeout, the progress ticks, the connect
     * call, the status polling and the success timeline. A single removeCallbacksAndMessages(null)
     * on it therefore cancels all of them at once.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 are shown, and their obj must be non-null because
            // toString is called on it.
            if (msg.what == 1) {
                Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fakes transmission progress. The counter lives inside the Runnable, so each call starts
     * again from 0. The bar reaches 99, not 100. Only wifiNetStatus sets 100.
     */
    private void startProgress() {
        handlerP.postDelayed(new Runnable() {
            int progress = 0;
            @Override
            public void run() {
                progress++;
                Log.i("startProgress0",progress+"");
                progressBar.setProgress(progress);

                // At progress 98 the check passes and one more tick is posted; at 99 it fails, so
                // the bar ends at 99 and the failure branch runs.
                if (progress < MAX_PROGRESS - 1) {
                    Log.i("startProgress1",progress+"");
                    handler.postDelayed(this, DELAY_MILLIS);
                } else {
                    // Clearing the shared handler here also cancels the status polling and any
                    // pending connect call before the failure panel is scheduled 2.8 s later.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            step3s.setVisibility(View.GONE);
                            step3f.setVisibility(View.VISIBLE);
                            tvLogin.setVisibility(View.VISIBLE);
                            tvLogin.setText("好的");
                        }
                    }, 2800);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Tracks whether the password field currently shows plain text; tv_code flips it.
     */
    private boolean isPwdOpen;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_wifi;
    }

    /**
     * Single dispatcher for every clickable view on all panels. Most branches swap panel
     * visibility and then adjust `step` so that the next tv_login click lands in the right branch.
     */
    @OnClick({R.id.iv_close_step0, R.id.iv_close_step00,R.id.iv_close_step1,R.id.iv_close_step2,R.id.iv_close_step3s,R.id.iv_close_step3f, R.id.tv_code, R.id.tv_connect_wifi, R.id.tv_login,R.id.tv_choice_wifi,R.id.tv_prev0,R.id.tv_prev1,R.id.tv_prev2,R.id.tv_re,R.id.tv_prev01})
    public void onClick(View view) {
        switch (view.getId()) {

            // Retry from the failure panel resets to the intro state with step 0. tv_login becomes
            // visible again because startProgress showed it with "OK" text.
            case R.id.tv_re:
                step00.setVisibility(View.VISIBLE);
                step3f.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                step = 0;
                break;
            // Every close button except the one on the transmission panel leaves immediately;
            // iv_close_step3s goes through a confirmation dialog instead.
            case R.id.iv_close_step0:
            case R.id.iv_close_step00:
            case R.id.iv_close_step1:
            case R.id.iv_close_step2:
            case R.id.iv_close_step3f:
                finish();
                break;
            // isOpenLocation returns true when location is off. The list screen therefore opens
            // only when location is on and fine location is granted, and any other case shows the
            // service/permission dialog.
            case R.id.tv_choice_wifi:
                if (!isOpenLocation() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            Intent intentWifi = new Intent(this,WifiListActivity.class);
                            startActivityForResult(intentWifi,88);
                }else{
                    dialogLocationService();
                }
                break;
            // Leaving during transmission is confirmed first, because finishing tears down the
            // joined meter network.
            case R.id.iv_close_step3s:
                dialog2();
                break;
            // Toggles between a plain text input and a password input, and swaps the eye icon to
            // match.
            case R.id.tv_code:
                isPwdOpen = !isPwdOpen;
                if (isPwdOpen) {
                    //设置EditText文本为可见的
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvCode.setBackgroundResource(R.mipmap.iv_pwd_open);
                } else {
                    //设置EditText文本为隐藏的
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    tvCode.setBackgroundResource(R.mipmap.iv_pwd_close);

                }
                break;
            // Re-search button. step is set to 2 only so that step2ALL's guard lets the scan
            // restart. It is then set to 3 so that the next tv_login click takes the step-3
            // branch.
            case R.id.tv_connect_wifi:
                step = 2;
                step2ALL();
                step = 3;
                tv_connect_wifi.setVisibility(View.GONE);
                tv_prev2.setVisibility(View.GONE);
                break;
            // Back from the countdown panel to credential entry. The countdown is cancelled and
            // reset to 6, and the button that the countdown had disabled is re-enabled.
            case R.id.tv_prev0:
                secondsRemaining = 6;
                step1.setVisibility(View.VISIBLE);
                step0.setVisibility(View.GONE);
                tvLogin.setText("下一步 →");
                changeNextIv();
                hanlder6.removeCallbacksAndMessages(null);
                tvLogin.setBackgroundResource(R.drawable.bg_oval_blue);
                tvLogin.setEnabled(true);
                step--;
                break;
            // Back from credential entry to the intro; the button text again ends in an arrow, so
            // changeNextIv re-applies the icon.
            case R.id.tv_prev1:
                step00.setVisibility(View.VISIBLE);
                step1.setVisibility(View.GONE);
                tvLogin.setText("已阅读，开始配网  →");
                changeNextIv();
                tv_qipao.setVisibility(View.VISIBLE);
                step--;
                break;
            case R.id.tv_prev01:
                step00.setVisibility(View.VISIBLE);
                step01.setVisibility(View.GONE);
                tvLogin.setText("已阅读，开始配网  →");
                changeNextIv();
                step--;
                break;
            // Back from the scan panel to the countdown panel. The scan loop and its timeout are
            // not cancelled here.
            case R.id.tv_prev2:
                step0.setVisibility(View.VISIBLE);
                step2.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                step--;
                break;
            // The step checks are separate ifs, not else-ifs, and step is incremented at the end.
            // One click runs the branch for the current value, then advances it, unless a branch
            // returns early or the step-3 branch resets it to 0.
            case R.id.tv_login:
                if (step == 0) {
                    // At step 0 the dialog is only offered. The flow continues to credential entry
                    // whether or not location is available, unlike at step 1, which returns.
                    if (isOpenLocation() || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        dialogLocationService();
                    }

                    step00.setVisibility(View.GONE);
                    step1.setVisibility(View.VISIBLE);
                    tv_login_step0.setVisibility(View.GONE);

                    tvLogin.setText("下一步 →");
                    changeNextIv();
                    tv_qipao.setVisibility(View.GONE);
                    // Pre-fills the SSID from the phone's current connection, then asks the
                    // presenter to clear the device's stored Wi-Fi status, keyed by the serial in
                    // a JSON body.
                    setAccountByWifi();
                    PostErrorTimeHomeBean postErrorTimeHomeBean = new PostErrorTimeHomeBean();
                    postErrorTimeHomeBean.setDevSn(PrefsHelper.getDeviceSn());
                    RequestBody bodytd = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postErrorTimeHomeBean));
                    mPresenter.wifiClearStatus(bodytd);

                }
                // At step 1 the button refuses to advance until location is available and both
                // fields are non-empty. Each early return leaves step at 1.
                if (step == 1) {

                    if (isOpenLocation() || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        dialogLocationService();
                        return;
                    }
                    loginPhone = etUser.getText().toString();
                    loginCode = etPwd.getText().toString();
                    if (loginPhone == null || loginPhone.equals("")) {
                        Toast.makeText(getContext(), "wifi名或密码不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (loginCode == null || loginCode.equals("")) {
                        Toast.makeText(getContext(), "wifi名或密码不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    step1.setVisibility(View.GONE);
                    step0.setVisibility(View.VISIBLE);
                    // secondsRemaining is 6 unless a finished countdown left it at 0. tv_prev0 and
                    // the step-3 restart both put it back to 6.
                    if (secondsRemaining > 0) {
                        tvLogin.setText("请按提示操作血压计（6s）");
                        tvLogin.setBackgroundResource(R.drawable.bg_oval_blue_g);
                        tvLogin.setEnabled(false);

                        // Remembers the entered password per SSID in the local LitePal table. The
                        // first row whose account matches is updated; otherwise a new row is
                        // created. writeInWifi is set to 1 either way.
                        List<PostWifiBean> allStudents = LitePal.where("account = ?", this.loginPhone).find(PostWifiBean.class);
                        PostWifiBean postWifiBean = null;
                        if (allStudents != null && allStudents.size() > 0) {
                            postWifiBean = allStudents.get(0);
                        } else {
                            postWifiBean = new PostWifiBean();
                            postWifiBean.setAccount(this.loginPhone);
                        }
                        postWifiBean.setPwd(this.loginCode);
                        postWifiBean.setWriteInWifi(1);
                        postWifiBean.saveOrUpdate();

                        // Countdown tick every second. Starting at 6, the label shows 6, 5, … 0
                        // with a decrement after each display. At 0 the else branch re-enables the
                        // button with the "done, next" text, about 7 s after the click.
                        hanlder6.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Guards against the bound view being gone when a late tick runs
                                // after the views are unbound.
                                if (tvLogin == null)
                                {
                                    return;
                                }
                                tvLogin.setText("请按提示操作血压计（" + secondsRemaining + "s）");
                                if (secondsRemaining > 0) {
                                    secondsRemaining--;
                                    hanlder6.postDelayed(this, 1000);
                                } else {
                                    tvLogin.setBackgroundResource(R.drawable.bg_oval_blue);
                                    tvLogin.setEnabled(true);
                                    tvLogin.setText("已完成，下一步 →");
                                    changeNextIv();
                                }
                            }
                        }, 1000);
                    }
                } if (step == 2) {
                    step0.setVisibility(View.GONE);
                    step2.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.GONE);
                    step2ALL();
                    tv_connect_wifi.setVisibility(View.GONE);
                }
                Log.i("step",step + ";"+stepSucess);
                // Step 3 either finishes with result 888 after success, or restarts at the intro.
                // The restart sets step to 0 directly and skips the increment in the else branch.
                if (step == 3) {
                    if (stepSucess) {
                        setResult(888);
                        finish();
                        return;
                    }
                    secondsRemaining = 6;
                    step2.setVisibility(View.GONE);
                    step00.setVisibility(View.VISIBLE);
                    step3f.setVisibility(View.GONE);
                    tvLogin.setVisibility(View.VISIBLE);
                    tv_qipao.setVisibility(View.VISIBLE);

                    tvLogin.setText("已阅读，开始配网  →");
                    changeNextIv();
                    step = 0;
                } else {
                    step++;
                }
                break;

        }
    }

    /**
     * Countdown value in seconds for the meter-operation prompt; it is shared between the tv_login
     * tick and the reset paths.
     */
    int secondsRemaining = 6;

    /**
     * Android reports a connected SSID wrapped in double quotes, so the first and last characters
     * are cut off. For example, "\"Home_A1B2\"" becomes Home_A1B2.
     */
    private void setAccountByWifi(){
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        String ssid = connectionInfo.getSSID();
        Log.d("ssid10", ssid);
        String sn = PrefsHelper.getDeviceSn();
        // Takes the last four characters of the serial, or the whole serial if it is shorter. For
        // serial "SN00A1B2" this yields "A1B2".
        String substring4 = sn.substring(Math.max(0, sn.length() - 4));
        // Pre-fills only for a network that lacks the meter-AP marker but still contains those
        // four characters; any other current network leaves the field untouched.
        if (ssid !=null && !ssid.contains("汉王BP") && ssid.contains(substring4)) {
            Log.d("ssid11", ssid.substring(1,ssid.length() - 1));
            etUser.setText(ssid.substring(1,ssid.length() - 1));
        }
    }

    /**
     * Does nothing if fine location is already granted. After one denial (a flag recorded in
     * onRequestPermissionsResult) it opens the app's system settings page instead of asking again,
     * and otherwise it asks with request code 10010.
     */
    private void requestWifiPremission(){
        Log.i("ContextCompat",""+ContextCompat.checkSelfPermission(LoginWifi.this, Manifest.permission.ACCESS_FINE_LOCATION)+";0");
        if (ContextCompat.checkSelfPermission(LoginWifi.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The flag is set only on a denied request, so the first time through the runtime
            // prompt is used.
            boolean isFirst = PrefsHelper.getKEY_HAS_REQUEST_PREMISSION_WIFI();
            if (isFirst) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(LoginWifi.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10010);
            }
        }
    }

    /**
     * Registers the connectivity receiver with a new filter on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        intentFilter=new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver,intentFilter);

    }

    /**
     * A grant re-runs the SSID pre-fill; a denial records the flag that routes future requests to
     * the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setAccountByWifi();
            } else {
                PrefsHelper.setKEY_HAS_REQUEST_PREMISSION_WIFI(true);
                Toast.makeText(this, "您没有允许精准位置权限，后续可以在设置中开启。", Toast.LENGTH_LONG).show();
            }
        }
    }

    private IntentFilter intentFilter;

    /**
     * Acts only when step == 2, so callers must set step before calling. It restarts the spinner
     * and status, schedules a 10 s timeout, builds the scan receiver, and starts a scan loop every
     * 2 s. Finding the meter AP cancels the timeout and the loop.
     */
    public void step2ALL() {
        if (step == 2) {
            iv_wifi_scan_loading.setImageResource(R.drawable.iv_loading_blue);
            rotationAnim.start();
            tv_sercth_wifi.setText("Wi-Fi搜索中，请稍后");
            tv_sercth_wifi.setTextColor(Color.parseColor("#333333"));
            iv_wifi_scan_status.setImageResource(R.drawable.iv_wifi_connect_step1);
            // Without fine location the method returns with only the UI reset done, so neither the
            // timeout nor the scan loop is scheduled.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return;
            }
            // Scan timeout: 10 s after start with no match, the scan loop and receiver are stopped
            // and the failure state and re-search button are shown. A match clears `handler`
            // first, so this never runs after a match.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerScanWifi.removeCallbacksAndMessages(null);
                    unregisterReceiver(wifiScanReceiver);
                    tv_connect_wifi.setText("重新搜索");
                    rotationAnim.cancel();
                    iv_wifi_scan_loading.setImageResource(R.drawable.iv_connect_wifi_failure);
                    iv_wifi_scan_status.setImageResource(R.drawable.iv_wifi_connect_failure);
                    tv_sercth_wifi.setText("没有搜索到血压计生成的Wi-Fi");
                    tv_sercth_wifi.setTextColor(Color.parseColor("#f65252"));
                    tv_connect_wifi.setVisibility(View.VISIBLE);
                    tv_prev2.setVisibility(View.VISIBLE);
                    changeNextIv();
                }
            }, 10_000);
            // Stored in the field because startWifiScan and connectToWifiAndroid10 both read
            // this.wifiManager.
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // Runs on each scan-results broadcast. Any result whose SSID has both the marker and
            // the serial's last four characters triggers the join request.
            wifiScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.i("onReceive",intent+";");
                    Log.i("onReceive1",intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED,false)+";");
                    if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Results come from the system's last completed scan, not only the scan this
                    // activity started.
                    wifiList = wifiManager.getScanResults();
                    for (ScanResult result : wifiList) {
                        // 获取SSID和BSSID
                        Log.i("getWifiSsid", result.SSID + ";" + result.BSSID);
                        String sn = PrefsHelper.getDeviceSn();
                        String substring4 = sn.substring(Math.max(0, sn.length() - 4));
                        // Matching example: with serial ending "A1B2", an SSID containing both the
                        // marker and "A1B2" matches. The loop does not break, so a second match
                        // repeats the request and the unregister.
                        if (result.SSID.contains("汉王BP") && result.SSID.contains(substring4)) {
                            ksySSID = result.SSID;
                            // The network request and view updates are posted to the UI thread,
                            // and the view-null check skips them if the views are already gone.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_prev2 != null){
                                        tv_prev2.setVisibility(View.VISIBLE);
                                        changeNextIv();

                                        // On Android Q and above the request is pinned to ksySSID
                                        // through a network specifier. Below Q, the request only
                                        // asks for any Wi-Fi transport. A failure while building
                                        // the specifier is logged and the request goes ahead
                                        // without it.
                                        WifiNetworkSpecifier.Builder builder = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            builder = new WifiNetworkSpecifier.Builder();
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            builder.setSsid(ksySSID);
                                        }
                                        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
                                        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            try {
                                                requestBuilder.setNetworkSpecifier(builder.build());
                                            } catch (Exception ex) {
                                                Log.i("崩溃记录", "requestBuilder.setNetworkSpecifier");
                                            }
                                        }
                                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        // The callback is stored in the field at the same time as
                                        // the request is made, so onDestroy can unregister it.
                                        connectivityManager.requestNetwork(requestBuilder.build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                                        @Override
                                        public void onAvailable(Network network) {
                                            super.onAvailable(network);
                                            // Binding the process to the meter network sends this
                                            // app's sockets, including MyThread's, over the meter
                                            // access point rather than the default network.
                                            connectivityManager.bindProcessToNetwork(network);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // connectWifi runs almost at once after the network
                                                // becomes available. Status polling begins 2 s later
                                                // and re-posts itself every 2 s until `handler` is
                                                // cleared.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    connectWifi();
                                                    }
                                                }, 1);

                                                // Each poll sends a fresh JSON body with the device
                                                // serial; exceptions from the presenter call are
                                                // logged so that the loop keeps going.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    PostErrorTimeHomeBean postErrorTimeHomeBean = new PostErrorTimeHomeBean();
                                                    postErrorTimeHomeBean.setDevSn(PrefsHelper.getDeviceSn());
                                                    RequestBody body3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postErrorTimeHomeBean));
                                                    if (mPresenter != null)
                                                    {
                                                        try {
                                                            mPresenter.wifiNetStatus(body3);
                                                        }catch (Exception e) {
                                                            Log.i("wifiNetStatus",""+e.toString());
                                                        }
                                                    }
                                                    if (handler != null) {
                                                        handler.postDelayed(this,2000);
                                                    }
                                                    }
                                                }, 2000);
                                            }
                                        });

                                        }
                                    @Override
                                    public void onLost(@NonNull Network network) {
                                        super.onLost(network);
                                        connectivityManager.bindProcessToNetwork(null);
                                    }
                                });
                                    }
                                }
                            });

                            // Clearing `handler` cancels the 10 s timeout, and clearing
                            // handlerScanWifi stops the 2 s scan loop.
                            handler.removeCallbacksAndMessages(null);
                            handlerScanWifi.removeCallbacksAndMessages(null);
                            // The receiver may already be unregistered, for example by a second
                            // matching result in the same loop, so the exception is caught.
                            try
                            {
                            unregisterReceiver(wifiScanReceiver);
                            }catch (Exception e) {
                                Log.i("E",e.toString());
                            }
                        }
                    }
                }
            };
            Log.i(TAG,"startWifiScan1");
            // The first scan starts 2 s after this call, and the loop then repeats every 2 s until
            // a match or the timeout clears handlerScanWifi.
            handlerScanWifi.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startWifiScan();
                    Log.i(TAG,"startWifiScan");
                    handlerScanWifi.postDelayed(this,2000);
                }
            },2000);
        }
    }

    Handler handlerScanWifi = new Handler();

    /**
     * Registers the scan receiver and requests a scan on every call. The receiver is therefore
     * registered again on each 2 s tick. If Wi-Fi is disabled, it is turned off and then on before
     * scanning.
     */
    public void startWifiScan() {

        WifiManager wifiManager = this.wifiManager;

        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            // 关闭wifi
            wifiManager.setWifiEnabled(false);
            // 开启wifi
            this.wifiManager.setWifiEnabled(true);
        }

        // Relies on step2ALL having set both wifiScanReceiver and this.wifiManager beforehand.
        registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        this.wifiManager.startScan();
    }

    /**
     * Adds one network suggestion for the given SSID. It returns false without fine location, and
     * true only when the system reports the suggestion was added.
     */
    public boolean connectToWifiAndroid10(String ssid, String password, String capabilities) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Capability mapping in the switch: "WPA" sets a WPA3 passphrase, "WEP" and "OPEN" set no
        // key, and every other value, including "WPA2" and "WPA3", sets a WPA2 passphrase. The
        // match ignores case.
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder()
                .setSsid(ssid);
        // 根据身份验证类型配置网络密钥
        switch (capabilities.toUpperCase()) {
            case "WPA":
                builder.setWpa3Passphrase(password);
                break;
            case "WEP":
            case "OPEN":
                break;
            case "WPA2":
            case "WPA3":
            default:
                builder.setWpa2Passphrase(password);
                break;

        }
        builder.setIsHiddenSsid(false);
        List<WifiNetworkSuggestion> suggestionList = new ArrayList<>();
        suggestionList.add(builder.build());
        int status = wifiManager.addNetworkSuggestions(suggestionList);
        return status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS;
    }

    /**
     * Sends off the main thread, because Android does not allow socket I/O there. It sends
     * whatever wifiMsg holds when run executes, and connectWifi assigns it just before start.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            // The request goes to the meter's address and port (settings bpmeter.wifi.host/port). The handler is passed on, and a
            // message with what == 1 is shown as a toast by the handler above.
            SocketClient s_client = new SocketClient();
            s_client.hanlder = handler;
            int port = Integer.getInteger("bpmeter.wifi.port", 9110);//指定端口号
            String ip = System.getProperty("bpmeter.wifi.host", "192.168.19.98");//指定ip地址
            s_client.sendRequest(ip,port,wifiMsg);
        }
    }

    /**
     * Full framed credential message built by connectWifi and read by MyThread.
     */
    private String wifiMsg = "";
    /**
     * Builds the frame "FA00" + total length + "01" + SSID byte length + SSID + "02" + password
     * byte length + password + checksum. The SSID and password go in as plain text, not hex, and
     * all lengths count bytes in the platform default charset.
     */
    void connectWifi() {
        if (etUser == null) {
            return;
        }
        loginPhone = etUser.getText().toString();
        loginCode = etPwd.getText().toString();

        // Lengths count encoded bytes, so a multi-byte character adds more than one to the count.
        int account = loginPhone.getBytes().length;
        int pwd = loginCode.getBytes().length;


        // Adds 8 to the two byte lengths. Example: SSID "Home" (4) and password "12345678" (8)
        // give 20, which is "14" in hex.
        int len = account + pwd + 8;

        // Lengths are padded to two hex digits only when short. A value of 256 or more produces
        // three digits.
        String lenHex =  Integer.toHexString(len);
        if (lenHex.length() == 1) {
            lenHex = "0" + lenHex;
        }

        String accountHex = Integer.toHexString(account);
        if (accountHex.length() == 1) {
            accountHex = "0" + accountHex;
        }

        String pwdHex = Integer.toHexString(pwd);
        if (pwdHex.length() == 1) {
            pwdHex = "0" + pwdHex;
        }

        lenHex = lenHex.toUpperCase();
        accountHex = accountHex.toUpperCase();
        pwdHex = pwdHex.toUpperCase();

        // For the example above this gives FA0014 01 04 Home 02 08 12345678 without the spaces;
        // the checksum is computed over exactly this string.
        String valueString = "FA00" + lenHex   //报文头
                + "01"        //下发账号指令标识
                + accountHex    //账号的长度
                + loginPhone     ///// 账号的内容
                + "02"        ///下发密码指令标识
                + pwdHex        ///密码的长度
                + loginCode;     ///// 需要发送的密码内容

        Log.i("TEST", "FA00" + lenHex
                + "01"
                + accountHex
                + loginPhone
                + "02"
                + pwdHex);

        // For the example string the character values add up to 1544, and 1544 & 0xFF = 8, so the
        // checksum is "08".
        String check = StringToASCII(valueString);

        // The message is the checksummed string plus its checksum. The checksum stays lower case
        // while the length fields were upper-cased.
        wifiMsg = "FA00" + lenHex + "01" + accountHex + loginPhone + "02" + pwdHex + loginCode + check;


        // 获取字符串的UTF-8编码对应的字节数组
        byte[] bytes = "互联网测试专用".getBytes();

        // 输出字节数组的长度
        System.out.println("字节数：" + bytes.length);


        // After starting the send, the UI switches to the transmission panel and starts the
        // progress timeline, which only a status of "1" in wifiNetStatus can stop short of
        // failure.
        new MyThread().start();

        step2.setVisibility(View.GONE);
        step3s.setVisibility(View.VISIBLE);
        startProgress();
    }

    /**
     * Holds the last scan results read by the scan receiver.
     */
    private List<ScanResult> wifiList = new ArrayList<>();

    // 对字符串各字符的码值求和，取低8位并转为十六进制字符串作为校验值
    public String StringToASCII(String str) {
        // Sums UTF-16 char values, not bytes. Example: "AB" is 65 + 66 = 131, whose low byte is
        // 0x83, returned as "83".
        int sum = str.chars()
                .sum();

        // 取sum的低8位
        int lowerByte = sum & 0xFF;

        System.out.println("Sum of ASCII values: " + sum);
        System.out.println("Low byte of the sum: " + lowerByte);
        // This is zero-padded to two characters and comes out in lower case. A low byte of 0x0A
        // yields "0a".
        String hexString = Integer.toHexString(lowerByte);
        // Single-digit hex values get a leading zero, so the result is always two characters.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        System.out.println("Low byte of the str: " + hexString);
        return hexString;
    }

    private boolean mIsSelectPrivate = false;

    /**
     * Asks before abandoning an ongoing transmission; confirming closes the activity, and
     * cancelling only closes the dialog.
     */
    private void dialog2() {
        RDialog rDialog = new RDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer_wifi, null);
        TextView mTvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView mTvSure = dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = dialogView.findViewById(R.id.iv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvTitle.setText("温馨提示");

        tvContent.setText("正在配网中，退出将导致设备配网失败，确认退出吗？");

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
                finish();
            }
        });

        rDialog.setContentView(dialogView);
        rDialog.show();
    }
    /**
     * One dialog serves both cases. Confirming opens the location settings when location is off
     * (request 777), and otherwise goes through the permission request path.
     */
    private void dialogLocationService() {
        RDialog rDialog = new RDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer_long, null);
        TextView mTvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView mTvSure = dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = dialogView.findViewById(R.id.iv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvTitle.setText("服务和权限申请");

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpenLocation is true when location is off, so this branch sends the user to
                // the system location settings.
                if (isOpenLocation()) {
                    openLocationSettings();
                }else{
                    requestWifiPremission();
                }
                rDialog.dismiss();
            }
        });

        rDialog.setContentView(dialogView);
        rDialog.show();
    }

    /**
     * Stores the received string as the token, then moves to the main screen and closes this one.
     */
    @Override
    public void login(String is_hava_device) {
        PrefsHelper.setToken(is_hava_device);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void getLoginCode(String data) {

    }


    @Override
    public void newLoginPwdSuccess(UserInfoBean data) {

    }

    /**
     * Acts only on a response with a non-empty token. The device flag and device type are copied
     * only when none is stored yet, so existing local values win.
     */
    @Override
    public void newLogin(UserInfoBean userInfoResponse) {

        if (userInfoResponse !=null &&!TextUtils.isEmpty(userInfoResponse.getToken())){
            //保存用户信息
            PrefsHelper.setToken(userInfoResponse.getToken());
            PrefsHelper.setUserInfo(userInfoResponse);
            if (TextUtils.isEmpty(PrefsHelper.getIsHaveDevice())){
                PrefsHelper.setIsHaveDevice(userInfoResponse.getIsHasDev());
            }
            if (TextUtils.isEmpty(PrefsHelper.getDeviceType())&&!TextUtils.isEmpty(userInfoResponse.getDevType())){
                PrefsHelper.setDeviceType(userInfoResponse.getDevType());
            }
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void setPwdSuccess(String data) {

    }

    @Override
    public void getInfo(UserInfoBean data) {
        startActivity(MainActivity.class);
        finish();

    }

    /**
     * Moves to the main screen even for a null response; the token is saved only when one is
     * present.
     */
    @Override
    public void clickLogin(UserInfoBean userInfoResponse) {
        if (userInfoResponse!=null) {
            //保存用户信息
            PrefsHelper.setToken(userInfoResponse.getToken());
        }
        startActivity(MainActivity.class);
        finish();
    }

    private String loginPhone;
    private String loginCode;

    /**
     * Presenter errors are shown as a toast.
     */
    @Override
    public void getError(String error, int code) {
        showToast(error);
    }

    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取当前的连接信息
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // 判断是否连接了Wi-Fi网络
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkInfo.isConnected();
            }
        }
    };
    /**
     * The trailing empty alternative in the prefix group lets a bare 8-digit string match too.
     * "13812345678" and "12345678" both return true, while a 10-digit string does not.
     */
    public static boolean checkPhoneNum(String mobile) {
        Pattern pattern =Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9])|)\\d{8}$");
        return pattern.matcher(mobile).matches(); //验证通过返回true
    }

    private AnimationDrawable mAnimationDrawable2;
    /**
     * Only status "1" acts; any other value leaves the polling and the progress timeline running.
     * On success, clearing `handler` stops both. The timeline then swaps in a frame animation at
     * 500 ms, and at 3300 ms shows the success text, sets stepSucess and shows the "done" button.
     */
    @Override
    public void wifiNetStatus(String status) {
        if (status.equals("1")) {
            // This also cancels the pending failure switch from startProgress, so the failure
            // panel does not appear after success.
            handler.removeCallbacksAndMessages(null);
            progressBar.setProgress(100);
            // The frame animation is taken from the background just set, so the drawable resource
            // must be an animation-list.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                progressBar.setVisibility(View.GONE);
                ivGetting.setVisibility(View.VISIBLE);

                ivGetting.setBackgroundResource(R.drawable.anim_ble_getting);
                // 根据背景获取动画
                    mAnimationDrawable2 = (AnimationDrawable) ivGetting.getBackground();
                    mAnimationDrawable2.start();
                }
            }, 500);
            // stepSucess becomes true only here, so the next tv_login click with step 3 finishes
            // with result 888. The close button is hidden so the panel cannot be left through the
            // exit confirmation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_connect_success_result.setText("设备联网成功");
                    tv_connect_success_result.setTextColor(Color.parseColor("#ff0eb0c9"));
                    tv_connect_success_result2.setVisibility(View.VISIBLE);
                    tv_connect_success_title.setVisibility(View.INVISIBLE);
                    tvLogin.setVisibility(View.VISIBLE);
                    stepSucess = true;
                    iv_close_step3s.setVisibility(View.INVISIBLE);
                    tvLogin.setText("完成");
                }
            }, 3300);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 3700);
        }
    }


    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showNetworkException() {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void showDataException(String meg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void accountVerify(String data) {

    }

    @Override
    public void showLoadingComplete() {
    }

    @Override
    public void wifiClearStatus(EmptyBean data) {
    }

    @Override
    public Dialog showLoadingDialog(String msg) {
        return null;
    }
    /**
     * Clears all four handlers so that no scheduled tick touches views after destruction. It then
     * drops the process network binding and unregisters the network callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);}
        if (handlerP != null) {
            handlerP.removeCallbacksAndMessages(null);}
        if (handlerScanWifi != null) {
            handlerScanWifi.removeCallbacksAndMessages(null);
        }
        if (hanlder6 != null) {
            hanlder6.removeCallbacksAndMessages(null);
        }
        // A callback exists only if the meter AP was matched during a scan; unregistering can
        // still throw, so it is wrapped.
        if (networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.bindProcessToNetwork(null);
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Log.i("E", e.toString());
            }
            networkCallback = null;
        }
    }
    /**
     * Runs the credential-step countdown; tv_prev0 and onDestroy cancel it.
     */
    private Handler hanlder6 = new Handler();

    /**
     * Request 88 with result 888 carries the SSID and optional password chosen in the Wi-Fi list.
     * Request 777 returns from the location settings and continues with the permission request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password field is kept when no password comes back, while the SSID field is always
        // overwritten, even with null.
        if (requestCode == 88 && resultCode == 888 && data !=null) {
            String wifiname = data.getStringExtra("wifiname");
            String pwd = data.getStringExtra("pwd");
            if (pwd!=null) {
                etPwd.setText(pwd);
            }
            etUser.setText(wifiname);
        }

        if (requestCode == 777) {
            requestWifiPremission();
        }
    }


    /**
     * Returns true when both the GPS and network providers are disabled, so a true result means
     * location is unavailable.
     */
    public boolean isOpenLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return !isGPSProviderEnabled && !isNetworkProviderEnabled;
    }

    /**
     * 打开定位设置
     */
    private void openLocationSettings() {
        // Opened for a result with code 777, so onActivityResult can continue to the permission
        // request afterwards.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 777);
    }

    /**
     * Replaces the last character of the button text with the arrow drawable, but only if the text
     * contains an arrow. It must be called after every setText that adds an arrow, because setText
     * discards the earlier span.
     */
    private void changeNextIv() {
        String textLogin = tvLogin.getText().toString();
        if (textLogin.contains("→")) {
            // The span covers only the final character. "下一步 →" ends in the arrow, so the arrow is
            // drawn as the icon, and texts without an arrow are left unchanged.
            SpannableString spannableString = new SpannableString(textLogin);

// 获取图片资源
            Drawable drawable = getResources().getDrawable(R.drawable.iv_wifi_next);
            // Bounds are set to the drawable's own size, because an ImageSpan drawable without
            // bounds has no size to draw.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

// 创建ImageSpan
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

// 将ImageSpan插入SpannableString
            spannableString.setSpan(imageSpan, textLogin.length()-1, textLogin.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

// 设置SpannableString到TextView
            tvLogin.setText(spannableString);
        }
    }


}
