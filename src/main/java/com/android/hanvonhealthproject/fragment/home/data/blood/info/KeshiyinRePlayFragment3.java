package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.PostKeshiyinReplayBean;
import com.android.hanvonhealthproject.myview.KeshiyinLineView1;
import com.android.hanvonhealthproject.myview.KeshiyinView;
import com.android.hanvonhealthproject.myview.KeshiyinViewDown;
import com.android.hanvonhealthproject.myview.KeshiyinViewDownS;
import com.android.hanvonhealthproject.myview.RoundedProgressBar;
import com.android.hanvonhealthproject.myview.RoundedProgressBarV;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.binioter.guideview.DimenUtil;
import com.example.upsample.Upsample;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for one measurement's replay; the presenter delivers the server's answer to
 * keshiyinReplay, which starts the downloads, and the other contract callbacks are no-ops here.
 */
public class KeshiyinRePlayFragment3 extends BaseFragment<KeshiyinRePlayPresenter, KeshiyinReplayModel>
        implements KeshiyinReplayContract.View {
    public static String result = "";
    @BindView(R.id.ll_main)
    public ViewGroup ll_main;
    /**
     * Play, pause and replay are all triggered by clicks on this container, wired in firstload2.
     */
    @BindView(R.id.ll_play)
    ViewGroup ll_play;
    @BindView(R.id.KeshiyinView_id_down)
    KeshiyinViewDown keshiyinViewDown;
    @BindView(R.id.KeshiyinViewDownS1)
    public KeshiyinViewDownS KeshiyinViewDownS1;
    @BindView(R.id.KeshiyinView_id_down2)
    KeshiyinViewDown keshiyinViewDown2;
    @BindView(R.id.KeshiyinViewDownS2)
    public KeshiyinViewDownS KeshiyinViewDownS2;
    @BindView(R.id.KeshiyinView_id_down3)
    KeshiyinViewDown keshiyinViewDown3;
    @BindView(R.id.KeshiyinViewDownS3)
    public KeshiyinViewDownS KeshiyinViewDownS3;
    @BindView(R.id.KeshiyinView_id_down4)
    KeshiyinViewDown keshiyinViewDown4;
    @BindView(R.id.KeshiyinViewDownS4)
    public KeshiyinViewDownS KeshiyinViewDownS4;
    @BindView(R.id.tv_hrv)
    public TextView tv_hrv;
    @BindView(R.id.tv_title_hrv)
    View tv_title_hrv;
    @BindView(R.id.tv_hrv2)
    public TextView tv_hrv2;
    @BindView(R.id.tv_blood_space)
    public TextView tv_blood_space;
    @BindView(R.id.tv_blood_space0)
    public TextView tv_blood_space0;
    @BindView(R.id.KeshiyinView_id)
    KeshiyinView keshiyinView;
    @BindView(R.id.tv_heart_c)
    public TextView tv_heart_c;
    @BindView(R.id.tv_blood_h)
    public TextView tv_blood_h;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv1_0)
    public TextView tv1_0;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv2_0)
    public TextView tv2_0;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv3_0)
    public TextView tv3_0;
    @BindView(R.id.tv_blood_l)
    public TextView tv_blood_l;
    @BindView(R.id.tv_blood_anmi)
    TextView tv_blood_anmi;
    /**
     * Time bar whose maximum and progress are both playback milliseconds from the MediaPlayer.
     */
    @BindView(R.id.progressbar)
    RoundedProgressBar progressBar;
    /**
     * Vertical pressure bar fed with pressure strings during playback; its maximum is also set to
     * the audio duration.
     */
    @BindView(R.id.progressbarV)
    RoundedProgressBarV progressBarV;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    MediaPlayer mediaPlayer;
    AudioTrack audioTrack;
    WavFile wavFile;
    @BindView(R.id.view_right1)
    public View view_right1;
    @BindView(R.id.view_right2)
    public View view_right2;
    @BindView(R.id.view_right3)
    public View view_right3;
    @BindView(R.id.KeshiyinLineView1)
    public KeshiyinLineView1 keshiyinLineView1;
    @BindView(R.id.tv_time_s)
    public TextView tv_time_s;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_loading)
    ViewGroup rl_loading;

    //失败看门狗
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    /**
     * The empty page's image and three texts keep their layout values unless firstload2 replaces
     * them for a measuredType other than "1".
     */
    @BindView(R.id.iv_error)
    public ImageView iv_error;
    @BindView(R.id.tv_error0)
    public TextView tv_error0;
    @BindView(R.id.tv_error1)
    public TextView tv_error1;
    @BindView(R.id.tv_error2)
    public TextView tv_error2;
    @BindView(R.id.tv_cloud_img)
    public TextView tv_cloud_img;
    @BindView(R.id.tv_error_tohtml)
    public TextView tv_error_tohtml;

    public boolean hasdrawedHline;
    public boolean hasdrawedLline;
    /**
     * Clamp range for plotted pressure values, defaulting to 137 and 74; firstImg may replace
     * both. Pressures are drawn as maxPK minus the value, so 120 with maxPK 137 is stored as 17
     * and a higher pressure sits nearer zero.
     */
    int maxPK = 137, minPK = 74;

    /**
     * Playback poller: each run reads the player position, moves the time bar, scans the ten
     * hundredth-second keys of the current tenth for peaks and pressures, and reposts itself after
     * 85 ms. It ends only when hasdestroy or hasPlayCompletion is set; onDestroyView clears
     * handler, not seekHandler, so the hasdestroy flag is what stops this loop after the view goes
     * away.
     */
    private Runnable updateSeekTime = new Runnable() {
        public void run() {
            if (hasdestroy || hasPlayCompletion) {
                return;
            }
            // The flags above must be checked first: onDestroyView sets mediaPlayer to null, so a
            // run posted earlier would otherwise fail here.
            int progressBar_playing = mediaPlayer.getCurrentPosition();
            Log.i("progressBar_playing", "" + progressBar_playing);

            progressBar.setProgress(progressBar_playing);
            seekHandler.postDelayed(this, 85);

            //进度条更新时取小数一位数，此时与json中数据比对
            int SECOND_COUNT = progressBar_playing / 1000;
            // Position in seconds as a double, e.g. 3456 ms gives 3.456.
            double SECOND_COUNT10 = (double) progressBar_playing / 1000;
            // Truncates to one decimal so the key prefix names the current tenth of a second:
            // 3.456 becomes 3.4 rather than rounding up.
            String formattedResult = "" + new BigDecimal(SECOND_COUNT10).setScale(1, BigDecimal.ROUND_DOWN);

            Log.i("formattedResult", formattedResult);

            Log.i("formattedResult2", "" + SECOND_COUNT10);
            Log.i("formattedResult3", "" + (SECOND_COUNT10 >= 10));

            // Pads the integer part to three digits to match the map keys: 3.4 becomes 003.4 and
            // 12.3 becomes 012.3, and the loop below appends 0 to 9 to get keys such as 003.40 to
            // 003.49.
            String startTime = "";
            if (Float.valueOf(formattedResult) >= 10) {
                startTime = "0" + formattedResult;
            } else {
                startTime = "00" + formattedResult;
            }

            // Ten keys cover the whole tenth at hundredth resolution; the 85 ms period is shorter
            // than the 100 ms window, so the same tenth is often scanned twice, and the contains
            // check below stops a peak from being added a second time.
            for (int i = 0; i < 10; i++) {
                String value = keshiyinData.getWav_peak().get(startTime + i);
                Log.i("formattedResultI", startTime + i);
                String value1 = keshiyinData.getPressure().get(startTime + i);

                // A pressure value stored at exactly this key moves the vertical bar even when no
                // peak sits at the same key.
                if (value1 != null) {
                    Log.i("progressBarVP1", value1);
                    progressBarV.setProgress(value1);
                }
                if (value != null) {
                    Log.i("formattedResultValue", startTime + i + ":" + value);
                    keshiyinView.lastIndex = position;
                    //已添加过的时间点不重复处理
                    if (!keshiyinView.times.contains(Float.valueOf(startTime + i))) {
                        // Recording the key first is what marks this peak as handled for later
                        // ticks that scan the same tenth.
                        keshiyinView.times.add(Float.valueOf(startTime + i));
                        Log.i("VALUE914_T_", Float.valueOf(startTime + i) + "");
                        // Reveals the high value for a newly recorded peak whose time lies within
                        // 0.5 s on either side of highBloodFTime; e.g. highBloodFTime 4.2 and key
                        // 004.55 differ by 0.35, so the label, the line at that value and tv1
                        // appear. Float.parseFloat throws on a null or non-numeric tv_blood_hStr.
                        if (highBloodFTime - Float.valueOf(startTime + i) <= 0.5 && highBloodFTime - Float.valueOf(startTime + i) > 0 || Float.valueOf(startTime + i) - highBloodFTime <= 0.5 && Float.valueOf(startTime + i) - highBloodFTime > 0) {
                            tv_blood_h.setText(tv_blood_hStr + "");
                            tv_blood_h.setVisibility(View.VISIBLE);
                            keshiyinLineView1.line1y = Float.parseFloat(tv_blood_hStr);
                            keshiyinLineView1.invalidate();
                            tv1.setVisibility(View.VISIBLE);
                            tv1_0.setVisibility(View.VISIBLE);
                        }

                        // Same reveal for the low value, with a narrower 0.4 s window around
                        // lowBloodFTime, and it also shows the right-hand gap views.
                        if (lowBloodFTime - Float.valueOf(startTime + i) <= 0.4 && lowBloodFTime - Float.valueOf(startTime + i) > 0 || Float.valueOf(startTime + i) - lowBloodFTime <= 0.4 && Float.valueOf(startTime + i) - lowBloodFTime > 0) {
                            tv_blood_l.setText(tv_blood_lStr + "");
                            tv_blood_l.setVisibility(View.VISIBLE);
                            keshiyinLineView1.line2y = Float.parseFloat(tv_blood_lStr);
                            keshiyinLineView1.invalidate();

                            view_right1.setVisibility(View.VISIBLE);
                            view_right2.setVisibility(View.VISIBLE);
                            view_right3.setVisibility(View.VISIBLE);
                            tv_blood_space0.setVisibility(View.VISIBLE);
                            tv_blood_space.setVisibility(View.VISIBLE);
                            // The gap is high minus low as integers, e.g. 120 and 80 give 40; both
                            // strings must hold whole numbers or Integer.parseInt throws.
                            if (tv_blood_hStr != null && !tv_blood_hStr.isEmpty()
                                    && tv_blood_lStr != null && !tv_blood_lStr.isEmpty())
                                tv_blood_space.setText((Integer.parseInt(tv_blood_hStr) - Integer.parseInt(tv_blood_lStr)) + "");
                            tv2.setVisibility(View.VISIBLE);
                            tv2_0.setVisibility(View.VISIBLE);
                        }
                        // Heights are appended in the order peaks are reached, parallel to the
                        // times added above.
                        keshiyinView.lineHeight.add(Float.valueOf(value));

                        //压力值
                        if (value1 == null) {
                            // With no pressure at the exact key, the first non-empty pressure in
                            // the same tenth is used instead, or an empty string when there is
                            // none.
                            value1 = getBloodPByTime2(startTime + i);
                        }
                        if (value1 != null && !value1.isEmpty()) {
                            // value2 keeps the unclamped integer part for the label, while the
                            // clamped value1 is what gets plotted: 150.7 with maxPK 137 shows 150
                            // but is drawn as 137 - 137 = 0.
                            int value2 = (int) (Float.valueOf(value1).floatValue());
                            if (Float.valueOf(value1) > maxPK)
                                value1 = maxPK + "";
                            if (Float.valueOf(value1) < minPK)
                                value1 = minPK + "";
                            tv_blood_anmi.setText("压力值：" + value2);
                            Log.i("VALUE914_P_", Float.valueOf(value1) + "");
                            tempProgressBarVP = value1;
                            // Appended only when a pressure was found, so this list can end up
                            // shorter than the list of peak times.
                            keshiyinView.linePpressure.add(maxPK - Float.valueOf(value1));
                        }

                        // Resetting both flags before invalidate makes the view draw its high and
                        // low lines again on the next frame.
                        keshiyinView.hasdrawedHline = false;
                        keshiyinView.hasdrawedLline = false;
                        keshiyinView.invalidate();
                        // position counts the peaks added during this playback. It is copied into
                        // keshiyinView.lastIndex before each add.
                        position++;
                    }
                }
            }

            // Whole seconds with a leading zero below ten: 7 shows 00:00:07 and 12 shows 00:00:12.
            if (SECOND_COUNT > 9)
                tvStartTime.setText("00:00:" + SECOND_COUNT);
            else
                tvStartTime.setText("00:00:0" + SECOND_COUNT);
        }
    };
    /**
     * Runs only the playback poller; handler is kept for the delayed setup and completion tasks.
     */
    private Handler seekHandler = new Handler();
    private boolean mIsPlay;
    private int mSeekTo = 0;
    private int playPosition = 0;
    private boolean hasdestroy;
    /**
     * Carries the one-second setup delay and the 200 ms completion task; both lifecycle teardown
     * methods clear all its callbacks.
     */
    Handler handler = new Handler();
    private int currentPosition;
    private RDialog dialogCloud;
    private RDialog dialogHrv;
    private String id;
    private String mDevSn;
    private double highBloodFTime;
    private double lowBloodFTime;
    private String originalMeasuredTime;
    private String measuredId;
    /**
     * Polls for the cached files; firstload2 replaces it with a fresh Timer because a cancelled
     * one rejects new tasks.
     */
    Timer timer = new Timer();
    /**
     * Counts poll runs from 1; the run that sees 10 cancels the timer but still performs its check
     * once more.
     */
    int timerCount = 1;
    KeshiyinData keshiyinData;
    private String fileUrl;
    private String pressure_jsonFilUrl;

    /**
     * Set by the completion listener to stop updateSeekTime, cleared again when playAction
     * restarts from the beginning.
     */
    private boolean hasPlayCompletion;
    /**
     * True only after prepare() has returned; playAction refuses to play until then, and
     * onDestroyView resets it.
     */
    private boolean mPrepared;
    /**
     * Value "1" allows replay; any other non-null value leads firstload2 to the empty page, and
     * null is allowed through.
     */
    private String isRelpay;
    /**
     * Value "1" allows replay; any other non-null value shows the empty page with replacement
     * texts.
     */
    private String measuredType;
    /**
     * High, low and heart-rate values as text; they are drawn as numbers, so a null or non-numeric
     * value makes the parse calls in firstImg and updateSeekTime throw.
     */
    private String tv_blood_hStr;
    private String tv_blood_lStr;
    private String tv_heart_cStr;
    private String ifArrhythmia;
    private String atrialFibrillationFlag;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_keshiyin_main2;
    }

    /**
     * Any exception thrown directly in this method is caught and only logged, which leaves the
     * loading page showing; code in the posted runnable and click listeners runs later, outside
     * this try.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        try {
            hasdestroy = false;
            timerCount = 1;
            // The spinner starts before loading so it is already turning while files are fetched.
            roatAnmiScan();
            originalMeasuredTime = getActivity().getIntent().getStringExtra("originalMeasuredTime");
            measuredId = getActivity().getIntent().getStringExtra("measuredId");
            // id is the base name of every cached file: id.json, id_pressure.json, id.bin and
            // id.mp3 in the app files directory.
            id = PrefsHelper.getDeviceSn() + "_" + measuredId;
            mDevSn = getActivity().getIntent().getStringExtra("sn");
            tv_blood_hStr = getActivity().getIntent().getStringExtra("tv_blood_h");
            tv_blood_lStr = getActivity().getIntent().getStringExtra("tv_blood_l");
            tv_heart_cStr = getActivity().getIntent().getStringExtra("tv_heart_c");
            isRelpay = getActivity().getIntent().getStringExtra("isRelpay");
            measuredType = getActivity().getIntent().getStringExtra("measuredType");

            ifArrhythmia = getActivity().getIntent().getStringExtra("ifArrhythmia");
            atrialFibrillationFlag = getActivity().getIntent().getStringExtra("atrialFibrillationFlag");

            // Only when the Intent carries both isRelpay and atrialFibrillationFlag is it treated
            // as complete; otherwise every value is taken from the hosting activity instead.
            if (isRelpay != null && atrialFibrillationFlag != null) {
                firstload2();
            } else {
                isRelpay = MyApp.isReplay;
                // After one second the values are read from the host; the cast throws
                // ClassCastException unless the host is BloodInfoNewActivity, and that exception
                // is outside the try above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BloodInfoNewActivity bloodInfoNewActivity = (BloodInfoNewActivity) getActivity();
                        originalMeasuredTime = bloodInfoNewActivity.originalMeasuredTime;
                        id = PrefsHelper.getDeviceSn() + "_" + bloodInfoNewActivity.id;
                        measuredId = bloodInfoNewActivity.measuredId;
                        tv_blood_hStr = bloodInfoNewActivity.highVal;
                        tv_blood_lStr = bloodInfoNewActivity.lowVal;
                        tv_heart_cStr = bloodInfoNewActivity.heartRate;
                        measuredType = bloodInfoNewActivity.measuredType;

                        ifArrhythmia = bloodInfoNewActivity.ifArrhythmia;
                        atrialFibrillationFlag = bloodInfoNewActivity.atrialFibrillationFlag;

                        firstload2();
                    }
                }, 1000);
            }

            // 获取帮助说明
            tv_error_tohtml.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebView2Activity.class);
                    intent.putExtra("url", "https://bpm.example/bpmeter/static/html/korotReplayIntroduce.html");
                    intent.putExtra("title", "什么是听诊法和示波法？");
                    startActivity(intent);
                }
            });
            // The underline span covers characters 0 to 11, the full length of this 11-character
            // text; an end past the text length would make setSpan throw.
            SpannableString styledText =
                    new SpannableString("什么是听诊法和示波法？");
            styledText.setSpan(new UnderlineSpan(), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_error_tohtml.setText(styledText);


        } catch (Exception e) {
            Log.i("看门狗_KeshiyinRePlayFragment3", e + "");
        }


    }

    /**
     * Chooses one of three outcomes: the plain empty page when replay is not allowed, the empty
     * page with replacement texts when the measurement type is not "1", or loading. Only the
     * loading branch sets the player listeners and click handlers, so in the other two cases the
     * play area does nothing.
     */
    public void firstload2() {
        if (isRelpay != null && !isRelpay.equals("1")) {
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno6", "rl_empty_setVisibility(VISIBLE)");
        } else if (measuredType != null && !measuredType.equals("1")) {//示波法测得的数据
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno7", "rl_empty_setVisibility(VISIBLE)");
            iv_error.setImageResource(R.drawable.bg_keshiyin_error2);
            tv_error0.setText("暂无柯氏音回放");
            tv_error1.setText("听诊法测得的数据才可以进行柯氏音回放");
            tv_error2.setText("该数据通过示波法测得，无法进行柯氏音回放。");
        } else {
            // Reuses an existing player so a repeated call does not leave an earlier player
            // unreleased.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            String sn = PrefsHelper.getDeviceType();
            rl_loading.setVisibility(View.VISIBLE);
            // Poll period: 5000 ms when the stored device type is "1", otherwise 10000 ms.
            int time = 5000;
            if (!sn.equals("1")) time = 10000;
            // Runs on the Timer's background thread, so all view and player work is posted to the
            // main thread.
            TimerTask task = new TimerTask() {
                public void run() {
                    if (timerCount == 10) {
                        timer.cancel();
                    }
                    // getContext() returns null once the fragment is detached, and the check skips
                    // the run in that case.
                    if (getContext() != null && getContext().getFilesDir() != null) {
                        File inputFile = new File(getContext().getFilesDir() + "/" + id + ".mp3");
                        File inputFile2 = new File(getContext().getFilesDir() + "/" + id + ".json");
                        File inputFilep = new File(getContext().getFilesDir() + "/" + id + "_pressure.json");
                        // Cached path: all three files must exist; the timer is stopped and
                        // parsing and player setup move to the main thread.
                        if (inputFile.exists() && inputFile2.exists() && inputFilep.exists()) {
                            timer.cancel();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toDoJsonFile();
                                    try {
                                        if (getContext() != null && getContext().getFilesDir() != null) {
                                            File inputFile = new File(getContext().getFilesDir() + "/" + id + ".mp3");
                                            if (!inputFile.exists()) {
                                                String outputPath = getContext().getFilesDir() + "/" + id + ".mp3";
                                                Upsample.processToWavOnly(getContext().getFilesDir() + "/" + id + ".bin", outputPath, keshiyinData.getWav_fs(), 2000);
                                            }
                                            // setDataSource followed by the blocking prepare(); on
                                            // an IOException the empty page replaces both the
                                            // chart and the loading page.
                                            mediaPlayer.setDataSource(getContext().getFilesDir() + "/" + id + ".mp3");
                                            mediaPlayer.prepare();
                                            mPrepared = true;
                                            firstImg();
                                        }
                                    } catch (IOException e) {
                                        Log.e("mediaPlayer", "音频异常");
                                        rl_empty.setVisibility(View.VISIBLE);
                                        ll_main.setVisibility(View.GONE);
                                        rl_loading.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } else {
                            // Download path: each run that finds files missing asks the presenter
                            // again, until keshiyinReplay cancels the timer or the tenth run ends
                            // polling.
                            PostKeshiyinReplayBean bean = new PostKeshiyinReplayBean();
                            bean.setDevSn(mDevSn);
                            bean.setMeasuredTime(originalMeasuredTime);
                            bean.setMeasuredId(measuredId);
                            // The request body is the Gson JSON of the device SN, measured time
                            // and measured id, sent with a UTF-8 JSON media type.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                            mPresenter.keshiyinReplay(body);
                        }
                        // Counted only when a context exists, so runs after detaching do not move
                        // polling toward its limit.
                        timerCount++;
                    }
                }
            };
            // The first run has no delay. The listeners set below are still registered before any
            // setDataSource call, because the timer's main-thread work is posted and cannot run
            // until this method returns.
            timer.cancel();
            timer = new Timer();
            timer.schedule(task, 0, time);


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    System.out.println("MediaPlayer-------> onPrepared");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "HH:mm:ss", Locale.getDefault());
                    // Formatting milliseconds as a time of day in GMT+0 turns a duration into
                    // elapsed time: 23500 ms prints as 00:00:23.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String total = simpleDateFormat.format(mp.getDuration());
                    tvEndTime.setText(total);

                    //Initialising Progress bar
                    progressBar.setMaxProgress(mp.getDuration());
                    progressBarV.setMaxProgress(mp.getDuration());
                }
            });

            // On completion the flag stops updateSeekTime, the player rewinds to 0, and 200 ms
            // later the summary is shown: the first two lower rows always, rows three and four
            // only when they have peaks, plus HRV, the heart rate and the replay button.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    hasPlayCompletion = true;
                    System.out.println("MediaPlayer-------> onCompletion");
                    mp.seekTo(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            keshiyinViewDown.setVisibility(View.VISIBLE);
                            keshiyinViewDown2.setVisibility(View.VISIBLE);
                            KeshiyinViewDownS1.setVisibility(View.VISIBLE);
                            KeshiyinViewDownS2.setVisibility(View.VISIBLE);
                            // Rows three and four stay hidden when firstImg found no peaks in
                            // their time ranges.
                            if (keshiyinViewDown3.times != null && keshiyinViewDown3.times.size() > 0) {
                                keshiyinViewDown3.setVisibility(View.VISIBLE);
                                KeshiyinViewDownS3.setVisibility(View.VISIBLE);
                            }
                            if (keshiyinViewDown4.times != null && keshiyinViewDown4.times.size() > 0) {
                                keshiyinViewDown4.setVisibility(View.VISIBLE);
                                KeshiyinViewDownS4.setVisibility(View.VISIBLE);
                            }
                            tv_hrv.setVisibility(View.VISIBLE);
                            tv_title_hrv.setVisibility(View.VISIBLE);
                            tv_hrv2.setVisibility(View.VISIBLE);
                            progressBarV.over(tv_blood_hStr, tv_blood_lStr); //v 最后加固一下压力值分布
                            tv_blood_anmi.setText("柯氏音波形");
                            //播放完成后的界面
                            if (playButton != null) {
                                tvPlay.setText("再来一次");
                                // The animated play icon is stopped before the image is replaced.
                                if (playButton.getDrawable() instanceof AnimationDrawable) {
                                    ((AnimationDrawable) playButton.getDrawable()).stop();
                                }
                                playButton.setImageResource(R.drawable.iv_refrease);

                                tv_heart_c.setText(tv_heart_cStr + "");
                                tv_heart_c.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv3_0.setVisibility(View.VISIBLE);
                            }

                            mIsPlay = false;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                    "HH:mm:ss", Locale.getDefault());
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            // The time label shows the full duration, and the bar is set to the
                            // current position and then to the duration, so it ends full.
                            if (mp != null) {
                                String total = simpleDateFormat.format(mp.getDuration());
                                if (tvStartTime != null) tvStartTime.setText(total);
                                if (progressBar != null) {
                                    progressBar.setProgress(mp.getCurrentPosition());
                                    progressBar.setProgress(mp.getDuration());
                                }
                            }

                        }
                    }, 200);
                }
            });
            ll_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAction();
                }
            });

            tv_cloud_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2();
                }
            });
            tv_hrv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3();
                }
            });
        }

    }

    private int position = 0;
    int j = 0;

    public void playAction() {
        // Playback needs all four: JSON text read, player prepared, peak data parsed and a
        // pressure map merged in; otherwise a loading toast is shown.
        if (result.equals("") || !mPrepared || keshiyinData == null || keshiyinData.getPressure() == null) {
            ToastUtils.showToast(getContext(), "数据加载中。。");
        } else {
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    // A start from the replay or initial label clears every drawn peak, line and
                    // label so playback rebuilds them; resuming from the pause label keeps what is
                    // drawn.
                    if (tvPlay.getText().equals("再来一次") || tvPlay.getText().equals("听诊回放")) {
                        // position is reset along with hasPlayCompletion so the peak counter and
                        // the poller both start over for this run.
                        position = 0;
                        hasPlayCompletion = false;//重置状态
                        keshiyinView.clear();
                        keshiyinViewDown.setVisibility(View.GONE);
                        keshiyinViewDown2.setVisibility(View.GONE);
                        keshiyinViewDown3.setVisibility(View.GONE);//按需显示，故只能动态置false
                        keshiyinViewDown4.setVisibility(View.GONE);
                        KeshiyinViewDownS1.setVisibility(View.GONE);
                        KeshiyinViewDownS2.setVisibility(View.GONE);
                        KeshiyinViewDownS3.setVisibility(View.GONE);
                        KeshiyinViewDownS4.setVisibility(View.GONE);
                        tv_hrv.setVisibility(View.GONE);
                        tv_title_hrv.setVisibility(View.GONE);
                        tv_hrv2.setVisibility(View.GONE);
                        keshiyinLineView1.line1y = 0.0f;
                        keshiyinLineView1.line2y = 0.0f;
                        keshiyinLineView1.clear();
                        tv_heart_c.setVisibility(View.INVISIBLE);
                        tv_blood_h.setVisibility(View.INVISIBLE);
                        tv_blood_l.setVisibility(View.INVISIBLE);
                        tv1.setVisibility(View.INVISIBLE);
                        tv1_0.setVisibility(View.INVISIBLE);
                        view_right1.setVisibility(View.INVISIBLE);
                        view_right2.setVisibility(View.INVISIBLE);
                        view_right3.setVisibility(View.INVISIBLE);
                        tv_blood_space0.setVisibility(View.INVISIBLE);
                        tv_blood_space.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);
                        tv2_0.setVisibility(View.INVISIBLE);
                        tv_heart_c.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);
                        tv3_0.setVisibility(View.INVISIBLE);
                    }
                    // Starting the player before updateSeekBar means its first position read sees
                    // a running player.
                    mediaPlayer.start();
                    mIsPlay = true;
                    tvPlay.setText("暂停");
                    playButton.setImageResource(R.drawable.anim_keshiyin_play);
                    if (playButton.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) playButton.getDrawable()).start();
                    }
                    updateSeekBar();
                } else {
                    // Pausing stops the icon animation and the player; updateSeekTime keeps being
                    // reposted because it only checks hasdestroy and hasPlayCompletion.
                    if (playButton.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) playButton.getDrawable()).stop();
                    }
                    playButton.setImageResource(R.drawable.iv_play_start);
                    tvPlay.setText("继续");
                    mediaPlayer.pause();
                    mIsPlay = false;
                }
            }
        }
    }

    private String tempProgressBarVP;

    /**
     * Draws the whole chart at once from all peaks: the main view gets every peak, four lower rows
     * each get a 7-second slice with times shifted to start at 0, and the pressures are clamped
     * and inverted for plotting. A peak at 9.35 s goes to row two at 2.35; peaks at 28 s or later
     * go to no lower row.
     */
    public void firstImg() {
        List<Integer> integers = new ArrayList();
        // Without a merged pressure map nothing is drawn and the loading page stays visible.
        if (keshiyinData.getPressure() == null) {
            return;
        }
        for (Map.Entry<String, String> entry : keshiyinData.getPressure().entrySet()) {
            // Each pressure is rounded to the nearest integer, e.g. 120.6 becomes 121;
            // Double.valueOf throws on a non-numeric value.
            integers.add((int) Math.round(Double.valueOf(entry.getValue())));
        }
        // On API 24 and above, maxPK and minPK become the first and last rounded values in the
        // map's iteration order; on older versions the 137 and 74 defaults stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            integers.stream().max((o1, o2) -> Integer.compare(o1, o2));
            integers.stream().min((o1, o2) -> Integer.compare(o1, o2));
            if (integers.size() > 0) {
                maxPK = integers.get(0);
                minPK = integers.get(integers.size() - 1);
            }
        }

        keshiyinView.maxPK = maxPK;
        keshiyinView.minPK = minPK;

        keshiyinView.lastIndex = keshiyinData.getWav_peak().size() - 1;//按峰值数，与心率有关，与输入线数对应
        // Keys are parsed as seconds, e.g. 004.35 becomes 4.35.
        for (Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()) {
            System.out.println(entry.getKey() + ": " + entry.getValue());
            keshiyinView.times.add(Float.valueOf(entry.getKey()));
            keshiyinView.lineHeight.add(Float.valueOf(entry.getValue()));
            if (Float.valueOf(entry.getKey()) < 7) {
                keshiyinViewDown.times.add(Float.valueOf(entry.getKey()));
                keshiyinViewDown.lineHeight.add(Float.valueOf(entry.getValue()));
            }
            if (Float.valueOf(entry.getKey()) >= 7 && Float.valueOf(entry.getKey()) < 14) {
                keshiyinViewDown2.times.add(Float.valueOf(entry.getKey()) - 7);
                keshiyinViewDown2.lineHeight.add(Float.valueOf(entry.getValue()));
            }
            if (Float.valueOf(entry.getKey()) >= 14 && Float.valueOf(entry.getKey()) < 21) {
                keshiyinViewDown3.times.add(Float.valueOf(entry.getKey()) - 14);
                keshiyinViewDown3.lineHeight.add(Float.valueOf(entry.getValue()));
            }
            if (Float.valueOf(entry.getKey()) >= 21 && Float.valueOf(entry.getKey()) < 28) {
                keshiyinViewDown4.times.add(Float.valueOf(entry.getKey()) - 21);
                keshiyinViewDown4.lineHeight.add(Float.valueOf(entry.getValue()));
            }

            // Pressure for this peak from the same tenth of a second, clamped into minPK to maxPK;
            // only values strictly below maxPK are stored, as maxPK minus the value. With maxPK
            // 137, 120 is stored as 17, while 140 is clamped to 137 and adds nothing.
            String value1 = getBloodPByTime2(entry.getKey());
            Log.i("progressBarVP", entry.getKey() + ":" + value1);
            if (value1 != null && !value1.isEmpty()) {

                if (Float.valueOf(value1) > maxPK)
                    value1 = maxPK + "";
                if (Float.valueOf(value1) < minPK)
                    value1 = minPK + "";
                //越高值越低 取反！
                if (Float.valueOf(value1) < maxPK) {
                    tempProgressBarVP = value1;
                    Log.i("progressBarVP1219-1", (maxPK - Float.valueOf(value1).floatValue()) + "");
                    keshiyinView.linePpressure.add(maxPK - Float.valueOf(value1).floatValue());
                }

            }
            // position ends up equal to the number of peaks drawn here; playAction resets it
            // before a fresh run.
            position++;
        }
        // Joins the plotted pressures with semicolons for the log, e.g. ;17.0;20.0.
        String pval = "";
        for (Float f : keshiyinView.linePpressure) {
            pval += (";" + f);
        }
        Log.i("LP0", pval + "");

        //保证不图片闪烁
        if (keshiyinViewDown3.times.size() == 0) {
            keshiyinViewDown3.setVisibility(View.GONE);
            KeshiyinViewDownS3.setVisibility(View.GONE);
        }
        // When row four has peaks, the time label moves down to a 360 dp top margin; the cast
        // requires that its layout params be margin params.
        if (keshiyinViewDown4.times.size() == 0) {
            keshiyinViewDown4.setVisibility(View.GONE);
            KeshiyinViewDownS4.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = tv_time_s.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.topMargin = DimenUtil.dp2px(getContext(), 360);
            tv_time_s.setLayoutParams(marginParams);
        }

        //刷新页面参数
        keshiyinView.invalidate();
        keshiyinViewDown.invalidate();
        keshiyinViewDown2.invalidate();
        keshiyinViewDown3.invalidate();
        keshiyinViewDown4.invalidate();

        //画线
        tv_blood_h.setText(tv_blood_hStr + "");
        tv_blood_h.setVisibility(View.VISIBLE);
        // The high and low labels and lines are drawn here without waiting for playback;
        // Float.parseFloat throws on a null or non-numeric value.
        keshiyinLineView1.line1y = Float.parseFloat(tv_blood_hStr);
        keshiyinLineView1.invalidate();
        tv1.setVisibility(View.VISIBLE);
        tv1_0.setVisibility(View.VISIBLE);
        tv_blood_l.setText(tv_blood_lStr + "");
        tv_blood_l.setVisibility(View.VISIBLE);
        keshiyinLineView1.line2y = Float.parseFloat(tv_blood_lStr);
        keshiyinLineView1.invalidate();

        view_right1.setVisibility(View.VISIBLE);
        view_right2.setVisibility(View.VISIBLE);
        view_right3.setVisibility(View.VISIBLE);
        tv_blood_space0.setVisibility(View.VISIBLE);
        tv_blood_space.setVisibility(View.VISIBLE);
        if (tv_blood_hStr != null && !tv_blood_hStr.isEmpty()
                && tv_blood_lStr != null && !tv_blood_lStr.isEmpty())
            tv_blood_space.setText((Integer.parseInt(tv_blood_hStr) - Integer.parseInt(tv_blood_lStr)) + "");

        tv2.setVisibility(View.VISIBLE);
        tv2_0.setVisibility(View.VISIBLE);
        tv_heart_c.setText(tv_heart_cStr + "");
        tv_heart_c.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv3_0.setVisibility(View.VISIBLE);

        //刷新压力值图参数
        progressBarV.over(tv_blood_hStr, tv_blood_lStr);
        KeshiyinViewDownS1.invalidate();
        // Each lower strip after the first gets a startj of 8, 15 and 22, one above the first
        // second of its 7-second row; the first strip keeps its own value.
        KeshiyinViewDownS2.startj = 8;
        KeshiyinViewDownS2.invalidate();
        KeshiyinViewDownS3.startj = 15;
        KeshiyinViewDownS3.invalidate();
        KeshiyinViewDownS4.startj = 22;
        KeshiyinViewDownS4.invalidate();

        // Swapping to the main content last means the loading page stays up until every view has
        // been filled.
        rl_empty.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.GONE);

    }

    /**
     * Sets the bar's maximum to the duration in milliseconds and its progress to the current
     * position, then starts the poller after 100 ms; every call posts another instance of the
     * poller.
     */
    private void updateSeekBar() {
        int progressB = mediaPlayer.getDuration();
        Log.i("progressBar_MAX", "" + progressB);
        progressBar.setMaxProgress(progressB);
        progressBar.setProgress(mediaPlayer.getCurrentPosition());
        seekHandler.postDelayed(updateSeekTime, 100);
    }

    private String getBloodPByTime(String time1) {
        double time = Float.parseFloat(time1);
        time = new BigDecimal(time).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String pressure = "";
        if (Float.parseFloat(time1) >= 10) {
            pressure = "0" + time1;
        } else {
            pressure = "00" + time1;
        }

        pressure = keshiyinData.getPressure().get(pressure);
        if (pressure == null || pressure.equals("")) {//补偿测试
            //在±0.02秒范围内逐次查找
            double time8 = time + 0.01;
            time8 = new BigDecimal(time8).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String pressure8 = "";
            if (time >= 10) {
                pressure8 = "0" + time8;
            } else {
                pressure8 = "00" + time8;
            }
            if (pressure8.length() == 5) {
                pressure8 = pressure8 + "0";
            }
            if (pressure8.length() == 4) {
                pressure8 = pressure8 + "00";
            }
            pressure = keshiyinData.getPressure().get(pressure8);
            if (pressure == null || pressure.equals("")) {
                double time8Bu = time - 0.01;
                time8Bu = new BigDecimal(time8Bu).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String pressure8Bu = "";
                if (time >= 10) {
                    pressure8Bu = "0" + time8Bu;
                } else {
                    pressure8Bu = "00" + time8Bu;
                }
                if (pressure8Bu.length() == 5) {
                    pressure8Bu = pressure8Bu + "0";
                }
                if (pressure8Bu.length() == 4) {
                    pressure8Bu = pressure8Bu + "00";
                }
                pressure = keshiyinData.getPressure().get(pressure8Bu);
                if (pressure == null || pressure.equals("")) {
                    double time82 = time + 0.02;
                    time82 = new BigDecimal(time82).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    String pressure82 = "";
                    if (time >= 10) {
                        pressure82 = "0" + time82;
                    } else {
                        pressure82 = "00" + time82;
                    }
                    if (pressure82.length() == 5) {
                        pressure82 = pressure82 + "0";
                    }
                    if (pressure82.length() == 4) {
                        pressure82 = pressure82 + "00";
                    }
                    pressure = keshiyinData.getPressure().get(pressure82);
                    if (pressure == null || pressure.equals("")) {
                        double time8Bu2 = time - 0.02;
                        time8Bu2 = new BigDecimal(time8Bu2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        String pressure8Bu2 = "";
                        if (time >= 10) {
                            pressure8Bu2 = "0" + time8Bu2;
                        } else {
                            pressure8Bu2 = "00" + time8Bu2;
                        }
                        if (pressure8Bu2.length() == 5) {
                            pressure8Bu2 = pressure8Bu2 + "0";
                        }
                        if (pressure8Bu2.length() == 4) {
                            pressure8Bu2 = pressure8Bu2 + "00";
                        }
                        pressure = keshiyinData.getPressure().get(pressure8Bu2);
                    }
                }
            }
        }
        return pressure;
    }

    /**
     * Looks up a pressure near a time given as text: the time is truncated to one decimal and
     * padded like the map keys, then the ten keys of that tenth are tried in ascending order and
     * the first non-empty value is returned. For 4.27 the candidates are 004.20 to 004.29. It
     * returns an empty string when none matches.
     */
    private String getBloodPByTime2(String time1) {
        double time = Float.parseFloat(time1);
        // Parsing as float and truncating with ROUND_DOWN, e.g. 4.27 becomes 4.2.
        time1 = new BigDecimal(time).setScale(1, BigDecimal.ROUND_DOWN) + "";
        String pressure = "";
        try {
            Log.i("getBloodPByTime2", time1);
            for (int i = 0; i < 10; i++) {
                if (Float.parseFloat(time1) >= 10) {
                    pressure = "0" + time1 + i;
                } else {
                    pressure = "00" + time1 + i;
                }
                Log.i("getBloodPByTime21", pressure);
                // The lookup result reuses the key variable, so a missing key leaves null here and
                // the loop moves on.
                pressure = keshiyinData.getPressure().get(pressure);
                if (pressure == null || pressure.equals("")) {//补偿测试
                    continue;
                }
                return pressure;
            }
        } catch (Exception e) {
            // Any exception, for example when keshiyinData or its pressure map is still null,
            // shows a toast and switches to the empty page before the empty string is returned.
            ToastUtils.showToast(getContext(), "文件内容有误:返回数据有负值");
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the drawn flags makes the main view draw its high and low lines again after the
        // fragment resumes.
        keshiyinView.hasdrawedHline = false;
        keshiyinView.hasdrawedLline = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending setup and completion tasks so they cannot touch released views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Set before the player is released so that a poller run still queued returns before
        // touching the player.
        hasdestroy = true;
        // stop and release free the player; the null reference makes firstload2 build a new one if
        // it runs again.
        if (mediaPlayer != null) {
            mediaPlayer.stop(); // 停止播放
            mediaPlayer.release(); // 释放MediaPlayer资源
            mediaPlayer = null;
        }
        mPrepared = false;
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so firstload2 creates a new one when
            // polling restarts on this instance.
            timer.cancel();
        }
    }

    /**
     * Also clears handler and marks the fragment as destroyed, in case onDestroyView's work has
     * not covered these.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hasdestroy = true;
    }

    /**
     * No-op; this screen takes no action on this contract callback.
     */
    @Override
    public void updateExtra(String result) {

    }

    @Override
    public void getError(String error, int i) {

    }

    @Override
    public void createExtra(String result) {

    }

    @Override
    public void getExtraInfo(WriteStatusDataBean result) {

    }


    /**
     * Receives the three file URLs. If any is missing, only a log is written and the timer keeps
     * polling and asking again. Otherwise the downloads are chained as peak JSON, pressure JSON,
     * then audio, and the timer is cancelled so no further requests are sent.
     */
    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean result) {
        String getJsonFileUrl = result.getJson();
        fileUrl = result.getAudio();
        pressure_jsonFilUrl = result.getPressure_json();

        if (getJsonFileUrl == null || getJsonFileUrl.isEmpty()
                || fileUrl == null || fileUrl.isEmpty()
                || pressure_jsonFilUrl == null || pressure_jsonFilUrl.isEmpty()) {
            Log.i("fileno000", "文件缺失");
        } else {
            if (getContext() != null && getContext().getFilesDir() != null) {
                MyAsyncTask task = new MyAsyncTask();
                task.execute(getJsonFileUrl, getContext().getFilesDir() + "/" + id + ".json");
                timer.cancel();
            }
        }
    }

    class MyAsyncTaskFile extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // Downloads params[0] into the file at params[1] and returns that path only on
                // HTTP 200; any other status returns an empty string without creating the file.
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    File file = new File(params[1]);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    result = params[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the file is deleted so a partial download cannot pass the
                // exists checks in firstload2's poller.
                new File(params[1]).delete();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            //结果为文件存储路径
            Log.i("downloadPath", result);
            // An empty result means the download failed, and only a toast is shown.
            if (result == null || result.isEmpty()) {
                ToastUtils.showToast(getContext(), "数据异常下载，请检查返回");
            } else {
                try {
                    if (getContext() != null && getContext().getFilesDir() != null) {
                        String outputPath = getContext().getFilesDir() + "/" + id + ".mp3";
                        // Converts the downloaded file to id.mp3 using the peak data's wav_fs
                        // value; failures in setting up the player are only logged, and firstImg
                        // still runs afterwards.
                        Upsample.processToWavOnly(result, outputPath, keshiyinData.getWav_fs(), 2000);
                        try {
                            mediaPlayer.setDataSource(outputPath);
                            mediaPlayer.prepare();
                            mPrepared = true;
                        } catch (Exception e) {
                            Log.e("mediaPlayer", "音频异常");
                        }

                        firstImg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Second download, for the pressure JSON, saved as id_pressure.json.
     */
    class MyAsyncTaskP extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            String result = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    File file = new File(params[1]);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    result = params[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(params[1]).delete();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            // 这里可以处理下载完成后的逻辑
            Log.i("getJsonFileUrlP", result);
            if (getContext() != null && getContext().getFilesDir() != null) {
                MyAsyncTaskFile task2 = new MyAsyncTaskFile();
                task2.execute(fileUrl, getContext().getFilesDir() + "/" + id + ".bin");
                // Parsing runs on the main thread right after the audio task is queued, so
                // keshiyinData is set before that task's onPostExecute reads wav_fs.
                toDoJsonFile();
            }
        }
    }

    /**
     * First download, for the peak JSON, saved as id.json.
     */
    class MyAsyncTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            String result = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    File file = new File(params[1]);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    result = params[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(params[1]).delete();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            // 这里可以处理下载完成后的逻辑
            Log.i("getJsonFileUrl", result);
            if (getContext() != null && getContext().getFilesDir() != null) {
                // Chains to the pressure download whatever this result was, empty or not.
                MyAsyncTaskP taskFile = new MyAsyncTaskP();
                taskFile.execute(pressure_jsonFilUrl, getContext().getFilesDir() + "/" + id + "_pressure.json");
            }
        }
    }

    private String toPoint1(float x) {
        BigDecimal result = new BigDecimal(Double.toString(x)).setScale(1, BigDecimal.ROUND_DOWN);
        return result.toString(); // CEILING表示向无穷大方向的取整，DOWN表示向0方向的取整
    }

    /**
     * Reads id.json, computes HRV from it, and parses it into keshiyinData. It then reads
     * id_pressure.json, merges that file's pressure map in, and derives the chart's peak spacing
     * and high and low timing. A non-zero is_error in either file shows the empty page instead.
     */
    private void toDoJsonFile() {

        if (getContext() != null && getContext().getFilesDir() != null) {
            String filePath = getContext().getFilesDir() + "/" + id + ".json";

            if (filePath != null && !filePath.isEmpty()) {
                File file = new File(filePath);
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    // With no peak file the method returns at once, leaving result and
                    // keshiyinData unchanged.
                    ToastUtils.showToast(getContext(), "没有查询到相关文件，请在此处添加异常缺省页" + e.toString());
                    return;
                }

                // Upsample.calculateRmssd reads the file by path; -1 is shown as an error text,
                // any other value as the HRV number.
                int HRV_value = Upsample.calculateRmssd(filePath);
                if (HRV_value == -1) {
                    tv_hrv.setText("数据异常，无法计算HRV");
                } else {
                    tv_hrv.setText("HRVⓘ:" + HRV_value);
                }

                // The buffer is sized from available(), which for a local file is its remaining
                // length, and a single read fills it.
                int length = 0;
                try {
                    //指定文件存储的映射缓冲区长度
                    length = fis.available();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                //创建一个byte类型的byte数组
                byte[] data = new byte[length];
                //读取文件中的数据，并放到byte中
                try {
                    fis.read(data);
                } catch (IOException e) {//文件不完整
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno8", "rl_empty_setVisibility(VISIBLE)");
                }
                //关闭已经读取的文件
                try {
                    fis.close();
                } catch (IOException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno9", "rl_empty_setVisibility(VISIBLE)");
                }
                //将文件中获得的byte数组转换为utf-8格式的字符串
                String getJsonStr = "";
                try {
                    getJsonStr = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno10", "rl_empty_setVisibility(VISIBLE)");
                }
                Log.i("getJsonStr", "" + getJsonStr);
                // result is stored before the is_error check, so playAction's text check passes
                // even for an error file; its other checks still block playback.
                result = getJsonStr;
                keshiyinData = new Gson().fromJson(getJsonStr, KeshiyinData.class);
                // A non-zero is_error shows the empty page and skips the pressure file entirely.
                if (keshiyinData.getIs_error() != 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    return;
                }

                //读取压力值文件
                if (getContext() != null && getContext().getFilesDir() != null) {
                    String pressureFilePath = getContext().getFilesDir() + "/" + id + "_pressure.json";

                    if (pressureFilePath != null && !pressureFilePath.isEmpty()) {
                        File pressureFile = new File(pressureFilePath);
                        FileInputStream pressureFis = null;
                        try {
                            pressureFis = new FileInputStream(pressureFile);
                        } catch (FileNotFoundException e) {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno1", "rl_empty_setVisibility(VISIBLE)");
                            return;
                        }

                        int pressureLength = 0;
                        try {
                            pressureLength = pressureFis.available();
                        } catch (IOException e) {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno2", "rl_empty_setVisibility(VISIBLE)");
                        }
                        byte[] pressureData = new byte[pressureLength];
                        try {
                            pressureFis.read(pressureData);
                        } catch (IOException e) {//文件不完整
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno3", "rl_empty_setVisibility(VISIBLE)");
                        }
                        try {
                            pressureFis.close();
                        } catch (IOException e) {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno4", "rl_empty_setVisibility(VISIBLE)");
                        }
                        try {
                            getJsonStr = new String(pressureData, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno5", "rl_empty_setVisibility(VISIBLE)");
                        }
                        // The atrial fibrillation text is set after the arrhythmia text, so when
                        // both flags are "1" the atrial fibrillation text is what shows.
                        if (ifArrhythmia != null && ifArrhythmia.equals("1")) {
                            tv_hrv2.setText("心律不齐");
                        }
                        if (atrialFibrillationFlag != null && atrialFibrillationFlag.equals("1")) {
                            tv_hrv2.setText("房颤");
                        }

                        Log.i("getJsonStrP", "" + getJsonStr);
                        KeshiyinDataP keshiyinDataP = new Gson().fromJson(getJsonStr, KeshiyinDataP.class);
                        // A non-zero is_error in the pressure file shows the empty page, and the
                        // pressure map is not merged.
                        if (keshiyinDataP.getIs_error() != 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                        } else {

                            //设置Data中pressure参数
                            keshiyinData.setPressure(keshiyinDataP.getPressure());
                            // The vertical bar gets the same data object, now with the merged
                            // pressure map.
                            progressBarV.keshiyinData = keshiyinData;
                            // Peak spacing is the peak count over the last key's seconds in
                            // iteration order: 30 peaks with a last key of 025.00 give 1.2.
                            this.keshiyinView.lineCount = keshiyinData.getWav_peak().size();
                            String lastKeysTime = "";
                            for (Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()) {
                                lastKeysTime = entry.getKey();
                            }
                            this.keshiyinView.lineCountSpaceNeed = this.keshiyinView.lineCount / Float.parseFloat(lastKeysTime);
                            //设置highBloodFTime
                            highBloodFTime = (double) keshiyinData.getHp_pos() / keshiyinData.getWav_fs();
                            // highBloodFTime is the high pick's sample index over samples per
                            // second, e.g. 8400 / 2000 gives 4.2 s; the string looked up here is
                            // used only in the log.
                            String highBloodFTimeStr = getBloodPByTime2(new BigDecimal(Double.toString(highBloodFTime)).setScale(2, BigDecimal.ROUND_DOWN).toString());
                            Log.i("highBloodFTime", highBloodFTime + "");
                            Log.i("highBloodF", highBloodFTimeStr + "");
                            // The view gets the time rounded to two decimals, e.g. 4.2 becomes
                            // 4.20.
                            DecimalFormat df = new DecimalFormat("0.00");
                            String formatStr = df.format(highBloodFTime);
                            keshiyinView.highBloodFTime = Float.valueOf(formatStr);
                            // Only fills the high value when the view has none, so a value already
                            // set on the view is kept.
                            if (keshiyinView.highBloodF == null)
                                keshiyinView.highBloodF = tv_blood_hStr;

                            lowBloodFTime = (double) keshiyinData.getLp_pos() / keshiyinData.getWav_fs();
                            //云端值检测

                            //允许偏差为1/4秒
                            int cut = keshiyinData.getWav_fs() / 4;
                            // A prediction counts only when it differs from the pick by more than
                            // a quarter second of samples: with wav_fs 2000, cut is 500, so picks
                            // at 8400 and 9000 differ by 600. The predicted time 4.50 is then used
                            // to look up a pressure from the 004.50 to 004.59 keys.
                            if (keshiyinData.getHp_pos_pred() - keshiyinData.getHp_pos() > cut || keshiyinData.getHp_pos() - keshiyinData.getHp_pos_pred() > cut) {
                                //设置云端高低压X
                                double highBloodFyunTime = (double) keshiyinData.getHp_pos_pred() / keshiyinData.getWav_fs();
                                //先转字符串，避免double精度误差
                                String highBloodFyunTimeStr = new BigDecimal(Double.toString(highBloodFyunTime)).setScale(2, BigDecimal.ROUND_DOWN).toString();

                                keshiyinView.highBloodFYun = getBloodPByTime2(highBloodFyunTimeStr);

                            }
                            // Same check for the low pick; the view also gets the predicted low
                            // time in seconds.
                            if (keshiyinData.getLp_pos_pred() - keshiyinData.getLp_pos() > cut || keshiyinData.getLp_pos() - keshiyinData.getLp_pos_pred() > cut) {
                                keshiyinView.lowBloodFTimeYun = (double) keshiyinData.getLp_pos_pred() / keshiyinData.getWav_fs();
                                String formatStrY = new BigDecimal(Double.toString(keshiyinView.lowBloodFTimeYun)).setScale(2, BigDecimal.ROUND_DOWN).toString();
                                keshiyinView.lowBloodFYun = getBloodPByTime2(formatStrY);

                            }

                            String lowBloodFTimeStr = getBloodPByTime2(new BigDecimal(Double.toString(lowBloodFTime)).setScale(2, BigDecimal.ROUND_DOWN).toString());
                            DecimalFormat df1 = new DecimalFormat("0.00");
                            String formatStr1 = df1.format(lowBloodFTime);
                            // Converted and stored the same way as the high time, with the low
                            // text filled in only when the view has none.
                            keshiyinView.lowBloodFTime = Float.valueOf(formatStr1);
                            if (keshiyinView.lowBloodF == null)
                                keshiyinView.lowBloodF = tv_blood_lStr;
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "数据异常，请检查返回");
                    }
                }
            } else {
                ToastUtils.showToast(getContext(), "数据异常，请检查返回");
            }
        }
    }

    /**
     * Reuses one dialog but inflates new content on every call. The two colour spans cover
     * characters 0 to 3 and 41 to 70, and the bold span covers 0 to 3; editing the text without
     * moving these offsets shifts the highlights, and an end past the text length makes setSpan
     * throw.
     */
    private void dialog2() {
        if (dialogCloud == null) {
            dialogCloud = new RDialog(mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_cloud, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        TextView tv_content = view.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("云端值：基于云禾大健康云端大模型系统二次复查，剔除误差后重新标定收缩压、舒张压值。\n" +
                "      袖带尺寸与臂围的匹配程度会影响血压测量精准度，云禾大健康云端大模型识别系统基于个性化建模，能够减少相关误差。\n" +
                "      云端模型由合作医院高血压团队（如北大人民医院陈明教授团队等）联合构建。");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 41, 70, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCloud.dismiss();
            }
        });
        dialogCloud.setContentView(view);
        dialogCloud.show();
    }


    /**
     * Same pattern as dialog2: the colour span covers characters 0 to 35 and the bold span 0 to 3,
     * so both offsets depend on this exact text.
     */
    private void dialog3() {
        if (dialogHrv == null) {
            dialogHrv = new RDialog(mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_hrv, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        TextView tv_content = view.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("HRV（Heart Rate Variability ，即心率变异性） 是指连续心跳之间的时间间隔（即R-R间期）的微小波动或变化，可辅助心血管疾病风险评估与预后判断。\n" +
                "静息状态下，更高的HRV代表更好的心血管健康、更强的适应能力和更好的压力恢复能力；HRV过低则可能预示着健康问题、过度疲劳或慢性压力。\n" );

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHrv.dismiss();
            }
        });
        dialogHrv.setContentView(view);
        dialogHrv.show();
    }


    /**
     * Spins the loading icon one full turn every 2000 ms at a constant rate, repeating without
     * end; nothing here cancels the animation.
     */
    private void roatAnmiScan() {
        // 创建一个ObjectAnimator对象，并指定旋转角度
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iv_loading, "rotation", 0f, 360f);
        // 设置动画的持续时间（单位：毫秒）
        rotation.setDuration(2000);
        // 设置插值器（例如，可选，以控制动画的变化方式）
        rotation.setInterpolator(new LinearInterpolator());
        // 设置循环次数（例如，设置为无限循环）
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        // 设置循环模式（例如，可选，以控制循环方式）
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        // 启动动画
        rotation.start();
    }

}
