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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.math.RoundingMode;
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
 * Acts as the View side of KeshiyinReplayContract. The presenter answers through keshiyinReplay
 * with download URLs. The other contract callbacks implemented here are empty, so presenter errors
 * leave the screen unchanged and the polling timer simply asks again on its next run.
 */
public class KeshiyinRePlayFragment3New extends BaseFragment<KeshiyinRePlayPresenter, KeshiyinReplayModel> implements KeshiyinReplayContract.View{


    WavFile wavFile;
    AudioTrack audioTrack;
    KeshiyinData keshiyinData;
    private int currentPosition;
    private boolean isPlaying;
    public boolean hasdrawedHline;
    public boolean hasdrawedLline;
    @BindView(R.id.tv_error1)
    public TextView tv_error1;
    @BindView(R.id.tv_blood_space)
    public TextView tv_blood_space;
    @BindView(R.id.tv_blood_space0)
    public TextView tv_blood_space0;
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
    @BindView(R.id.view_right1)
    public View view_right1;
    @BindView(R.id.view_right2)
    public View view_right2;
    @BindView(R.id.view_right3)
    public View view_right3;
    @BindView(R.id.tv_error_tohtml)
    public TextView tv_error_tohtml;
    @BindView(R.id.tv_no_sport)
    public TextView tv_no_sport;
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.tv_error0)
    public TextView tv_error0;
    @BindView(R.id.tv_error2)
    public TextView tv_error2;
    @BindView(R.id.ll_main)
    public ViewGroup ll_main;

    @BindView(R.id.iv_error)
    public ImageView iv_error;
    @BindView(R.id.KeshiyinLineView1)
    public KeshiyinLineView1 keshiyinLineView1;
    @BindView(R.id.KeshiyinView_id)
    KeshiyinView keshiyinView;
    @BindView(R.id.ll_KeshiyinViewDown)
    ViewGroup ll_KeshiyinViewDown;
    @BindView(R.id.tv_blood_h)
    public TextView tv_blood_h;
    @BindView(R.id.tv_blood_l)
    public TextView tv_blood_l;
    @BindView(R.id.tv_heart_c)
    public TextView tv_heart_c;
    private String tv_blood_hStr;
    private String tv_blood_lStr;
    private String tv_heart_cStr;
    private String isRelpay;
    private String measuredType;
    private String ifArrhythmia;
    private String atrialFibrillationFlag;
    private String measuredErrorFlag;
    private boolean mIsPlay;
    /**
     * Static, so the raw peak JSON text is held at class level rather than per fragment instance.
     * playAction treats an empty value, like a null keshiyinData, as data still loading.
     */
    public static String result="";
    private String originalMeasuredTime;
    private String measuredId;
    private String id;
    private String mDevSn;


    @BindView(R.id.tv_cloud_img)
    public TextView tv_cloud_img;
    @BindView(R.id.tv_hrv)
    public TextView tv_hrv;
    @BindView(R.id.tv_hrv2)
    public TextView tv_hrv2;
    private String fileUrl;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    private String pressure_jsonFilUrl;
    @BindView(R.id.progressbar)
    RoundedProgressBar progressBar;
    @BindView(R.id.progressbarV)
    RoundedProgressBarV progressBarV;

    @BindView(R.id.tv_title_hrv)
    View tv_title_hrv;


    @Override
    public void createExtra(String error) {

    }

    MediaPlayer mediaPlayer;
    /**
     * Playback loop, re-posted to seekHandler every 85 ms until the view is destroyed or playback
     * completes. Each run turns the player position into a tenth-of-a-second key prefix and scans
     * its ten hundredth-second keys in the wav_peak and pressure maps. It appends newly reached
     * peaks to keshiyinView and shows the systolic and diastolic markers when their times come
     * near.
     */
    private Runnable updateSeekTime = new Runnable() {
        @Override
        public void run() {
            // hasdestroy stops the loop once onDestroyView has released and nulled mediaPlayer.
            // hasPlayCompletion stops it once onCompletion has reset the player, and playAction
            // clears that flag again for a first play or replay.
            if(!hasdestroy&&!hasPlayCompletion) {
                int currentTime = mediaPlayer.getCurrentPosition();
                // 获取当前播放位置
                Log.i("progressBar_playing",currentTime+"");
                progressBar.setProgress(currentTime);// 进度条展示的时间
                // 循环更新
                seekHandler.postDelayed(this, 85);
                // 更新文字描述
                Long formattedResultL = (long) currentTime / 1000;
                // Keys are built by truncating to one decimal. At 3456 ms, 3.456 becomes "3.4",
                // gains "00" in front to make "003.4", and the loop below appends 0 to 9, probing
                // "003.40" to "003.49". At 12345 ms the prefix is "012.3", so keys are six
                // characters below 100 seconds.
                String formattedResultStr = new BigDecimal(currentTime / 1000.0).setScale(1, RoundingMode.DOWN) + "";
                Log.i("formattedResult",formattedResultStr);
                Log.i("formattedResult2",currentTime/1000.0+"");
                Log.i("formattedResult3",(currentTime/1000.0>=10.0)+"");
                if(Float.valueOf(formattedResultStr)>=10.0){
                    formattedResultStr = "0"+formattedResultStr;
                }else{
                    formattedResultStr = "00"+formattedResultStr;
                }
                String s = formattedResultStr;
                // 在当前0.1秒内逐个查找对应时间点的幅值
                for(int i=0;i<10;i++){
                    // A tenth lasts 100 ms and the loop runs every 85 ms, so the same tenth can be
                    // scanned twice. A pressure found here moves the vertical bar on every scan,
                    // while peaks are guarded below against being added twice.
                    String value = keshiyinData.getWav_peak().get(s+""+i);
                    Log.i("formattedResultI",s+""+i);
                    String tempPressure = keshiyinData.getPressure().get(s+""+i);
                    if(tempPressure!=null){
                        Log.i("progressBarVP1",tempPressure);
                        progressBarV.setProgress(tempPressure);
                    }
                    if (value!=null) {
                        Log.i("formattedResultValue", s+""+i + ":" + value);
                        keshiyinView.lastIndex = position;
                        // The contains check skips a peak already in keshiyinView.times, as
                        // happens on a second scan of its tenth. Float.valueOf("003.45") is 3.45f,
                        // so the comparison is by numeric time, and position does not advance
                        // twice for one peak.
                        if(!keshiyinView.times.contains(Float.valueOf(s+""+i))) {
                            keshiyinView.times.add(Float.valueOf(s+""+i));

                            Log.i("VALUE914_T_", Float.valueOf(s+""+i) + "");
                            // Shows the systolic value, line and labels when this peak lies within
                            // 0.5 s of highBloodFTime on either side. A peak exactly at
                            // highBloodFTime fails both strict > 0 tests. For highBloodFTime 4.5,
                            // a peak at 4.2 (about 0.3 away) triggers it, and one at 3.9 does not.
                            if (highBloodFTime - Float.valueOf(s+""+i) <= 0.5&&
                                    highBloodFTime - Float.valueOf(s+""+i) > 0

                                    ||
                                    Float.valueOf(s+""+i) - highBloodFTime <= 0.5
                                            &&
                                            Float.valueOf(s+""+i) - highBloodFTime > 0
                                    ) {
                                tv_blood_h.setText("" + tv_blood_hStr);
                                tv_blood_h.setVisibility(View.VISIBLE);
                                keshiyinLineView1.line1y = Float.parseFloat(tv_blood_hStr);
                                keshiyinLineView1.invalidate();
                                tv1.setVisibility(View.VISIBLE);
                                tv1_0.setVisibility(View.VISIBLE);
                            }
                            // Same test for the diastolic marker with a 0.4 s window around
                            // lowBloodFTime. It also reveals the difference field, which needs
                            // both strings to parse as integers, because Integer.parseInt throws
                            // on text such as "80.5".
                            if (lowBloodFTime - Float.valueOf(s+""+i) <= 0.4
                                    &&  lowBloodFTime - Float.valueOf(s+""+i) > 0
                                    ||
                                    Float.valueOf(s+""+i) - lowBloodFTime <= 0.4
                                            &&
                                            Float.valueOf(s+""+i) - lowBloodFTime > 0
                            ) {
                                tv_blood_l.setText("" + tv_blood_lStr);
                                tv_blood_l.setVisibility(View.VISIBLE);
                                keshiyinLineView1.line2y = Float.parseFloat(tv_blood_lStr);
                                keshiyinLineView1.invalidate();
                                view_right1.setVisibility(View.VISIBLE);
                                view_right2.setVisibility(View.VISIBLE);
                                view_right3.setVisibility(View.VISIBLE);
                                tv_blood_space0.setVisibility(View.VISIBLE);
                                tv_blood_space.setVisibility(View.VISIBLE);
                                if (tv_blood_hStr != null && !tv_blood_hStr.isEmpty()) {
                                    if (tv_blood_lStr != null && !tv_blood_lStr.isEmpty()) {
                                        tv_blood_space.setText("" + (Integer.parseInt(tv_blood_hStr) - Integer.parseInt(tv_blood_lStr)));
                                    }
                                }
                                tv2.setVisibility(View.VISIBLE);
                                tv2_0.setVisibility(View.VISIBLE);
                            }
                            // Each newly reached peak adds its height to lineHeight, keeping
                            // lineHeight index-aligned with times, which received the same peak
                            // just above.
                            Log.i("VALUE914_LH_", Float.valueOf(value) + "");
                            keshiyinView.lineHeight.add(Float.valueOf(value));
                            {
                                // The pressure comes from the exact key first. Otherwise
                                // getBloodPByTime2 returns the first pressure found in the same
                                // tenth, or an empty string when the tenth has none, in which case
                                // nothing is added to linePpressure.
                                String p = keshiyinData.getPressure().get(s+""+i);
                                if (p == null) {
                                    p = getBloodPByTime2(s+""+i);
                                }

                                if (p != null && !p.isEmpty()) {
                                    // a is truncated from the raw value before clamping, so the
                                    // text label shows the measured pressure while the chart entry
                                    // stays within [minPK, maxPK]. With maxPK 137 and p 150, the
                                    // label reads 150 and the stored offset is 0.
                                    int a = (int) Float.valueOf(p).floatValue();
                                    if (Float.valueOf(p) > maxPK) {
                                        p = "" + maxPK;
                                    }
                                    if (Float.valueOf(p) < minPK) {
                                        p = "" + minPK;
                                    }
                                    tv_blood_anmi.setText("压力值：" + a);
                                    Log.i("VALUE914_P_", Float.valueOf(p) + "");
                                    tempProgressBarVP = p;
                                    // Stored as the distance below maxPK, so the highest pressure
                                    // maps to 0 and minPK maps to maxPK - minPK. With the defaults
                                    // 137 and 74, a pressure of 100 is stored as 37.
                                    keshiyinView.linePpressure.add(maxPK -Float.valueOf(p).floatValue());
                                }
                            }
                            keshiyinView.hasdrawedHline = false;
                            keshiyinView.hasdrawedLline = false;
                            keshiyinView.invalidate();

                            // position counts the peaks added in this replay.
                            // keshiyinView.lastIndex is set to it before each addition, so
                            // lastIndex holds the zero-based index of the peak just added.
                            // playAction resets position to 0.
                            position++;

                        }
                    }

                }
                // Elapsed whole seconds are zero-padded to two digits: 7 s shows 00:00:07 and 42 s
                // shows 00:00:42.
                if (formattedResultL > 9) {
                    tvStartTime.setText("00:00:" + formattedResultL);
                } else {
                    tvStartTime.setText("00:00:0" + formattedResultL);

                }
            }
        }
    };
    /**
     * Used only for the playback loop. onDestroyView clears handler but not this one, so the loop
     * ends through its hasdestroy check instead.
     */
    private Handler seekHandler = new Handler();
    private int playPosition = 0;
    /**
     * Sets the progress bar range from the prepared player's duration and starts the loop after
     * 100 ms. playAction calls it on every start or resume.
     */
    private void updateSeekBar() {
        Log.i("progressBar_MAX",mediaPlayer.getDuration()+"");
        progressBar.setMaxProgress(mediaPlayer.getDuration());// 设置进度条的最大值
        progressBar.setProgress(mediaPlayer.getCurrentPosition());// 设置当前进度条的值
        seekHandler.postDelayed(updateSeekTime, 100);// 100ms后开始刷新进度
    }
    private String tempProgressBarVP;

    /**
     * Looks up a pressure near a time given in seconds with up to two decimals. The exact key is
     * tried first, using the same "00"/"0" prefix rule as the playback loop. Then the neighbours
     * at +0.01, -0.01, +0.02 and -0.02 s, rounded half up, are tried in turn. It returns the first
     * non-empty value, or whatever the last lookup produced, which may be null or empty.
     */
    private String getBloodPByTime(String s) {
        double i1 = Float.parseFloat(s);
        BigDecimal bd = new BigDecimal(i1);
        // 将BigDecimal保留两位小数
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

        // 将结果转换为double
        double roundedValue = bd.doubleValue();
        String value = null;
        if(Float.parseFloat(s)>=10.0) {
            value = keshiyinData.getPressure().get("0"+s);
        }else{
            value = keshiyinData.getPressure().get("00"+s);
        }
        // 依次尝试 +0.01、-0.01、+0.02、-0.02 附近的时间点
        if(value==null||value.equals("")){
            // The neighbour is rebuilt through BigDecimal and rounded so binary error does not
            // reach the key: 3.45 + 0.01 gives 3.46, which becomes "003.46".
            bd = new BigDecimal(roundedValue+0.01);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double nearValue = bd.doubleValue();
            String sj = "00"+nearValue;
            if(roundedValue>=10.0) {
                sj = "0"+nearValue;
            }
            // Double.toString drops trailing zeros, so 3.5 becomes "003.5" and is padded to
            // "003.50", and 3.0 becomes "003.0" and is padded to "003.00", matching the
            // six-character keys.
            if (sj.length() == 5) {
                sj = sj + "0";
            }
            if (sj.length() == 4) {
                sj = sj + "00";
            }
            value=keshiyinData.getPressure().get(sj);
        }
        if(value==null||value.equals("")){
            bd = new BigDecimal(roundedValue-0.01);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double nearValue = bd.doubleValue();
            String sj = "00"+nearValue;
            if(roundedValue>=10.0) {
                sj = "0"+nearValue;
            }
            if (sj.length() == 5) {
                sj = sj + "0";
            }
            if (sj.length() == 4) {
                sj = sj + "00";
            }
            value=keshiyinData.getPressure().get(sj);
        }
        if(value==null||value.equals("")){
            bd = new BigDecimal(roundedValue+0.02);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double nearValue = bd.doubleValue();
            String sj = "00"+nearValue;
            if(roundedValue>=10.0) {
                sj = "0"+nearValue;
            }
            if (sj.length() == 5) {
                sj = sj + "0";
            }
            if (sj.length() == 4) {
                sj = sj + "00";
            }
            value=keshiyinData.getPressure().get(sj);
        }
        if(value==null||value.equals("")){
            bd = new BigDecimal(roundedValue-0.02);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double nearValue = bd.doubleValue();
            String sj = "00"+nearValue;
            if(roundedValue>=10.0) {
                sj = "0"+nearValue;
            }
            if (sj.length() == 5) {
                sj = sj + "0";
            }
            if (sj.length() == 4) {
                sj = sj + "00";
            }
            value=keshiyinData.getPressure().get(sj);
        }
        return value;
    }
    /**
     * Returns the first non-empty pressure among the ten hundredth-second keys of the tenth that
     * contains s, scanning 0 to 9 rather than outward from s. It returns an empty string when that
     * tenth has none. For s "3.47" it probes "003.40" to "003.49" and can return the value at 3.40
     * even though 3.47 also exists.
     */
    private String getBloodPByTime2(String s) {
        Float a = Float.parseFloat(s);
        BigDecimal bigDecimal = new BigDecimal(a);

        // 保留一位小数（向下截断）
        String integerPart = bigDecimal.setScale(1, RoundingMode.DOWN) + "";
        // The map access and the parse of the rewritten s are inside the try, so a null pressure
        // map or a key that no longer parses ends here with the error page. A negative s such as
        // "-0.5" becomes "00-0.50", which fails to parse on the second pass. A non-numeric
        // original s throws from the first parse, which is outside this try.
        try {
            Log.i("getBloodPByTime2", integerPart + "");
            for (int i = 0; i < 10; i++) {

                // s is overwritten with the probed key, so from the second pass on, the prefix
                // test parses the previous key. "003.40" still parses to 3.4, which keeps the same
                // prefix for all ten passes.
                if (Float.parseFloat(s) >= 10.0) {
                    s = "0" + integerPart + i;
                } else {
                    s = "00" + integerPart + i;
                }
                Log.i("getBloodPByTime21", s + "");

                String value = keshiyinData.getPressure().get(s + "");
                if (value != null && !value.equals("")) {
                    return value;
                }
            }
        }catch (Exception e){
            ToastUtils.showToast(getContext(),"文件内容有误:返回数据有负值");
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
        }
        return "";
    }

    /**
     * Toggles playback from the ll_play button. A first play, labelled "听诊回放", or a replay after
     * completion, labelled "再来一次", hides every chart, label and marker that firstImg or the
     * previous run revealed and resets position, so the loop can rebuild them from time zero. A
     * resume after a pause keeps them.
     */
    public void playAction(){
        if (result.equals("")||keshiyinData==null){
            ToastUtils.showToast(getContext(),"数据加载中。。");
        }else if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                if(tvPlay.getText().equals("再来一次")||tvPlay.getText().equals("听诊回放")){
                    position=0;
                    hasPlayCompletion=false;
                    keshiyinView.clear();
                    ll_KeshiyinViewDown.setVisibility(View.GONE);
                    tv_hrv.setVisibility(View.GONE);
                    tv_title_hrv.setVisibility(View.GONE);
                    tv_hrv2.setVisibility(View.GONE);
                    keshiyinLineView1.line1y=0;
                    keshiyinLineView1.line2y=0;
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
                String destPath = getContext().getFilesDir()+"/"+id + ".mp3";
                // onCompletion calls reset(), which returns MediaPlayer to its idle state, so a
                // replay must set the data source and prepare again. A first play or resume starts
                // the player that the load path already prepared. A failed prepare here is
                // rethrown as an unchecked exception.
                if(tvPlay.getText().equals("再来一次")){
                    try {
                        mediaPlayer.setDataSource(destPath);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }else {
                    mediaPlayer.start();
                }
                for(Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()){
                    Log.i("VALUE914_LH_0", entry.getKey() + ";" + entry.getValue());
                }
                mIsPlay = true;
                tvPlay.setText("暂停");
                playButton.setImageResource(R.drawable.anim_keshiyin_play);
                if (playButton.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) playButton.getDrawable()).start();
                }
                updateSeekBar();
            } else {
                // Pausing leaves the updateSeekTime loop posted; it keeps running against the
                // paused position.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_keshiyin_main2new;
    }

    private int mSeekTo = 0;
    @Override
    public void getError(String error, int flag) {

    }

    @Override
    public void getExtraInfo(WriteStatusDataBean bean) {

    }

    @Override
    public void updateExtra(String result) {

    }

    class MyAsyncTaskFile extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Returns params[1], the local path, after a 200 response has been copied in full. It
            // returns an empty string on any other status or on an exception, and an exception
            // also deletes the partial file.
            String filePath = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();

                    File file = new File(params[1]);
                    FileOutputStream outputStream = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    outputStream.close();
                    inputStream.close();
                    filePath = params[1];
                }

            } catch (Exception e) {
                e.printStackTrace();
                new File(params[1]).delete();
            }

            return filePath;
        }

        /**
         * Runs on the UI thread. An empty path means the download failed, and only a toast
         * appears. Otherwise Upsample.processToWavOnly writes the converted audio using wav_fs,
         * with 2000 as its last argument. A prepare failure is only logged, so firstImg still
         * draws the charts.
         */
        @Override
        protected void onPostExecute(String downloadPath) {
            Log.i("downloadPath", downloadPath);
            if(downloadPath==null||downloadPath.isEmpty()){
                ToastUtils.showToast(getContext(), "数据异常下载，请检查返回");
            }else {

                try {
                    if(getContext()!=null&&getContext().getFilesDir()!=null) {
                        String destPath = getContext().getFilesDir()+"/"+id+".mp3";
                        Upsample.processToWavOnly(downloadPath, destPath,keshiyinData.getWav_fs(),2000);
                        try {
                            mediaPlayer.setDataSource(destPath);
                            mediaPlayer.prepare();
                        } catch (Exception e) {
                            Log.e("mediaPlayer","音频异常");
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
     * Builds the whole-recording preview. It fixes the pressure range, fills keshiyinView with
     * every peak and its clamped pressure, and adds one strip per seven seconds under
     * ll_KeshiyinViewDown, followed by a time-axis label. It then reveals all final readings and
     * hides the loading view. It needs keshiyinData with both peak and pressure maps, and blood
     * strings that parse as numbers.
     */
    public void firstImg() {
        List<Integer> list = new ArrayList<>();
        // With no pressure map, nothing below runs and the loading view stays visible.
        if(keshiyinData.getPressure()==null){
            return;
        }
        // Pressures are rounded to whole numbers. Double.valueOf throws on a non-numeric value,
        // and the exception propagates to the caller.
        for(Map.Entry<String, String> entry : keshiyinData.getPressure().entrySet()){
            double a = Double.valueOf(entry.getValue());
            int pi = (int) Math.round(a);
            list.add(pi);
        }
        // maxPK and minPK are replaced only on API 24 and later and only when the list is not
        // empty. They take the first and last rounded values in map iteration order; otherwise the
        // field defaults stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.stream().max((a, b) -> Integer.compare(a, b));
            list.stream().min((a, b) -> Integer.compare(a, b));
            if(list.size()>0) {
                maxPK = list.get(0);
                minPK = list.get(list.size() - 1);
            }
        }
        keshiyinView.maxPK = maxPK;
        keshiyinView.minPK = minPK;
        // lastIndex covers every peak for the preview; the playback loop overwrites it with the
        // running position.
        keshiyinView.lastIndex = keshiyinData.getWav_peak().size() - 1;

        // times and lineHeight receive every peak. linePpressure receives only pressures that are
        // found and, after clamping, fall below maxPK, so it can be shorter than times.
        for(Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()){
            System.out.println(entry.getKey()+": "+entry.getValue());
            keshiyinView.times.add(Float.valueOf(entry.getKey()));
            keshiyinView.lineHeight.add(Float.valueOf(entry.getValue()));

            String p = getBloodPByTime2(entry.getKey());
            Log.i("progressBarVP",entry.getKey()+":"+p);
            if(p!=null&&!p.isEmpty()) {
                if (Float.valueOf(p) > maxPK) {
                    p = "" + maxPK;
                }
                if (Float.valueOf(p) < minPK) {
                    p = "" + minPK;
                }
                if(Float.valueOf(p)<maxPK) {
                    tempProgressBarVP = p;
                    Log.i("progressBarVP1219-1",""+(maxPK -Float.valueOf(p).floatValue()));
                    keshiyinView.linePpressure.add(maxPK -Float.valueOf(p).floatValue());
                }
            }

            position++;
        }

        // The last added time serves as the recording length, and one strip is made for each
        // started seven seconds. For 20.5 s, (int)(1 + 20.5 / 7) is 3, covering [0,7), [7,14) and
        // [14,21). An empty times list makes get(-1) throw.
        float maxTime = keshiyinView.times.get(keshiyinView.times.size()-1);
        Log.i("3new0",maxTime+"");
        // 每7秒一行波形
        int i = (int) (1+maxTime/7);
        Log.i("3new1",i+"");
        for(int j=0;j<i;j++){
            KeshiyinViewDown keshiyinViewDown = new KeshiyinViewDown(getContext(),null);
            Log.i("3new2",keshiyinViewDown+"");
            ll_KeshiyinViewDown.addView(keshiyinViewDown);
            for(Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()){
                if(Float.valueOf(entry.getKey())>=j*7&&
                        Float.valueOf(entry.getKey())<(j+1)*7
                ){
                    // Times are stored relative to the strip start, so a peak at 9.2 s lands at
                    // 2.2 in the second strip.
                    keshiyinViewDown.times.add(Float.valueOf(entry.getKey())-j*7);
                    keshiyinViewDown.lineHeight.add(Float.valueOf(entry.getValue()));
                }
            }
            keshiyinViewDown.invalidate();
            KeshiyinViewDownS keshiyinViewDownS = new KeshiyinViewDownS(getContext(),null);
            // The companion view receives 1, 8, 15 and so on, which is the strip start in seconds
            // plus one.
            keshiyinViewDownS.startj=j*7+1;
            ll_KeshiyinViewDown.addView(keshiyinViewDownS);
            keshiyinViewDownS.invalidate();
        }
        TextView textView = new TextView(getContext());
        textView.setText("时间（秒）");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        textView.setLayoutParams(params);
        ll_KeshiyinViewDown.addView(textView);

        String a="";
        for (Float f : keshiyinView.linePpressure) {
            a = a+";"+f;
        }
        Log.i("LP0",a+"");
        keshiyinView.invalidate();
        // All final readings are revealed at once here; playAction hides them again on the first
        // play so the loop can reveal them as playback goes.
        tv_blood_h.setText(""+tv_blood_hStr);
        tv_blood_h.setVisibility(View.VISIBLE);
        // Float.parseFloat here and Integer.parseInt below need tv_blood_hStr and tv_blood_lStr as
        // numeric text. A null value makes parseFloat throw.
        keshiyinLineView1.line1y=Float.parseFloat(tv_blood_hStr);
        keshiyinLineView1.invalidate();
        tv1.setVisibility(View.VISIBLE);
        tv1_0.setVisibility(View.VISIBLE);
        tv_blood_l.setText(""+tv_blood_lStr);
        tv_blood_l.setVisibility(View.VISIBLE);
        keshiyinLineView1.line2y=Float.parseFloat(tv_blood_lStr);
        keshiyinLineView1.invalidate();
        view_right1.setVisibility(View.VISIBLE);
        view_right2.setVisibility(View.VISIBLE);
        view_right3.setVisibility(View.VISIBLE);
        tv_blood_space0.setVisibility(View.VISIBLE);
        tv_blood_space.setVisibility(View.VISIBLE);
        if(tv_blood_hStr!=null&&!tv_blood_hStr.isEmpty()){
            if(tv_blood_lStr!=null&&!tv_blood_lStr.isEmpty()){
                tv_blood_space.setText(""+(Integer.parseInt(tv_blood_hStr)-Integer.parseInt(tv_blood_lStr)));
            }
        }
        tv2.setVisibility(View.VISIBLE);
        tv2_0.setVisibility(View.VISIBLE);
        tv_heart_c.setText(""+tv_heart_cStr);
        tv_heart_c.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv3_0.setVisibility(View.VISIBLE);
        // progressBarV.over receives the final pair here once loading completes, and again after
        // each playback completes.
        progressBarV.over(tv_blood_hStr,tv_blood_lStr);
        rl_empty.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.GONE);
    }

    class MyAsyncTaskP extends AsyncTask<String, Void, String> {

        /**
         * Same copy as MyAsyncTask: the local path on a 200 response, an empty string otherwise,
         * and the partial file deleted after an exception.
         */
        @Override
        protected String doInBackground(String... params) {
            String filePath = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();

                    File file = new File(params[1]);
                    FileOutputStream outputStream = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    outputStream.close();
                    inputStream.close();
                    filePath = params[1];
                }

            } catch (Exception e) {
                e.printStackTrace();
                new File(params[1]).delete();
            }

            return filePath;
        }

        @Override
        protected void onPostExecute(String downloadPath) {
            Log.i("getJsonFileUrlP", downloadPath);
            if(getContext()!=null&&getContext().getFilesDir()!=null) {
                MyAsyncTaskFile myAsyncTaskFile = new MyAsyncTaskFile();
                myAsyncTaskFile.execute(fileUrl, getContext().getFilesDir()+"/"+id+".bin");
                toDoJsonFile();
            }
        }
    }

    /**
     * First download in the chain that keshiyinReplay starts. It saves the peak JSON as id +
     * ".json" and then starts MyAsyncTaskP for the pressure JSON, continuing whatever downloadPath
     * holds.
     */
    class MyAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Copies the body in 1 KB chunks. After an exception the partial .json is deleted, so the
         * file check in firstload2 cannot accept a truncated file.
         */
        @Override
        protected String doInBackground(String... params) {
            String filePath = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();

                    File file = new File(params[1]);
                    FileOutputStream outputStream = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    outputStream.close();
                    inputStream.close();
                    filePath = params[1];
                }

            } catch (Exception e) {
                e.printStackTrace();
                new File(params[1]).delete();
            }

            return filePath;
        }

        @Override
        protected void onPostExecute(String downloadPath) {
            Log.i("getJsonFileUrl", downloadPath);
            if(getContext()!=null&&getContext().getFilesDir()!=null) {
                MyAsyncTaskP myAsyncTaskP = new MyAsyncTaskP();
                myAsyncTaskP.execute(pressure_jsonFilUrl, getContext().getFilesDir()+"/"+id+"_pressure.json");
            }
        }
    }
    /**
     * Posts the delayed host-activity read in initUI and the 200 ms completion update;
     * onDestroyView and onDestroy remove both.
     */
    Handler handler = new Handler();
    /**
     * Reads the measurement from the activity Intent and starts loading. The try covers only this
     * synchronous part; the delayed runnable runs later, outside it.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        try {
            roatAnmiScan();
            originalMeasuredTime = getActivity().getIntent().getStringExtra("originalMeasuredTime");
            measuredId = getActivity().getIntent().getStringExtra("measuredId");
            // id joins the stored device serial and the measurement id. It names every local file:
            // id.json, id_pressure.json, id.bin and id.mp3.
            id = PrefsHelper.getDeviceSn() + "_" + measuredId;
            mDevSn = getActivity().getIntent().getStringExtra("sn");
            tv_blood_hStr = getActivity().getIntent().getStringExtra("tv_blood_h");
            tv_blood_lStr = getActivity().getIntent().getStringExtra("tv_blood_l");
            tv_heart_cStr = getActivity().getIntent().getStringExtra("tv_heart_c");
            isRelpay = getActivity().getIntent().getStringExtra("isRelpay");
            measuredType = getActivity().getIntent().getStringExtra("measuredType");
            ifArrhythmia = getActivity().getIntent().getStringExtra("ifArrhythmia");
            atrialFibrillationFlag = getActivity().getIntent().getStringExtra("atrialFibrillationFlag");
            measuredErrorFlag = getActivity().getIntent().getStringExtra("MeasuredErrorFlag");
            // When the Intent lacks these extras, the values are read from the host one second
            // later. The host must be a BloodInfoNewActivity, or the cast throws inside the
            // runnable. measuredErrorFlag and mDevSn are not refreshed there and keep their Intent
            // values, which may be null.
            if (isRelpay == null || atrialFibrillationFlag == null) {
                // Intent中没有数据时，延迟1秒从宿主Activity读取
                isRelpay = MyApp.isReplay;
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
            }else {
                firstload2();
            }
            tv_error_tohtml.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebView2Activity.class);
                    intent.putExtra("url", "https://portal.example/bpmeter/static/html/korotReplayIntroduce.html");
                    intent.putExtra("title", "什么是听诊法和示波法？");
                    startActivity(intent);
                }
            });
            // The underline spans offsets 0 to 11, the full length of this eleven-character
            // question, so changing the text needs a new end offset.
            SpannableString spannableString = new SpannableString("什么是听诊法和示波法？");
            // 给文字加下划线
            spannableString.setSpan(new UnderlineSpan(), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_error_tohtml.setText(spannableString);
        } catch (Exception e) {
            Log.i("看门狗_KeshiyinRePlayFragment3", e.toString());
        }
    }

    /**
     * Checks the measurement, then starts polling for the local files. A null isRelpay or
     * measuredType passes the checks; the empty page appears only for a value that is present and
     * not "1". The player listeners and click handlers are registered further down, so they are
     * not set when either check returns early.
     */
    public void firstload2() {
        if (isRelpay != null && !isRelpay.equals("1")) {
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno6", "rl_empty_setVisibility(VISIBLE)");
            return;
        }
        if (measuredType != null && !measuredType.equals("1")) {
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno7", "rl_empty_setVisibility(VISIBLE)");
            iv_error.setImageResource(R.drawable.bg_keshiyin_error2);
            tv_error0.setText("暂无柯氏音回放");
            tv_error1.setText("听诊法测得的数据才可以进行柯氏音回放");
            tv_error2.setText("该数据通过示波法测得，无法进行柯氏音回放。");
            return;
        }
        // The player is created once and kept across calls; onDestroyView releases it and sets the
        // field to null.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        rl_loading.setVisibility(View.VISIBLE);
        // Poll period in milliseconds: 5000 when the stored device type is "1", and 10000
        // otherwise.
        int deleyTime = !PrefsHelper.getDeviceType().equals("1") ? 10000 : 5000;
        // Runs on the Timer thread. timerCount grows only on runs that have a context, and the run
        // that sees 10 cancels the timer but still finishes. Each run either loads the three local
        // files on the UI thread or asks the presenter for their URLs again.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timerCount == 10) {
                    timer.cancel();
                }
                if(getContext()!=null&&getContext().getFilesDir()!=null){
                    File mp3File = new File(getContext().getFilesDir()+"/"+id + ".mp3");
                    File jsonFile = new File(getContext().getFilesDir()+"/"+id + ".json");
                    File pressureJsonFile = new File(getContext().getFilesDir()+"/"+id + "_pressure.json");
                    boolean isMp3Exist = mp3File.exists();
                    boolean isJsonExist = jsonFile.exists();
                    boolean isPressureJsonExist = pressureJsonFile.exists();

                    // All three files must be present: the peak JSON, the pressure JSON and the
                    // converted audio. A stored .bin without its .mp3 does not count, so the
                    // server is asked again.
                    if(isMp3Exist&&isJsonExist&&isPressureJsonExist){
                        timer.cancel();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toDoJsonFile();

                                try {
                                    if(getContext()!=null&&getContext().getFilesDir()!=null) {
                                        File mp3File = new File(getContext().getFilesDir()+"/"+id + ".mp3");
                                        if(!mp3File.exists()){
                                            String destPath = getContext().getFilesDir()+"/"+id + ".mp3";
                                            Upsample.processToWavOnly(getContext().getFilesDir()+"/"+id+".bin", destPath,keshiyinData.getWav_fs(),2000);
                                        }
                                        // An IOException leads to the empty page; other exceptions
                                        // from parsing or firstImg are not caught here.
                                        mediaPlayer.setDataSource(getContext().getFilesDir()+"/"+id+".mp3");
                                        mediaPlayer.prepare();
                                        firstImg();
                                    }
                                } catch (IOException e) {
                                    Log.e("mediaPlayer","音频异常");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                }
                            }
                        });


                    }else{
                        // Requests the URLs for this measurement. mPresenter answers through
                        // keshiyinReplay, which cancels this timer once all three URLs arrive.
                        PostKeshiyinReplayBean postKeshiyinReplayBean = new PostKeshiyinReplayBean();
                        postKeshiyinReplayBean.setDevSn(mDevSn);
                        postKeshiyinReplayBean.setMeasuredTime(originalMeasuredTime);
                        postKeshiyinReplayBean.setMeasuredId(measuredId);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postKeshiyinReplayBean));
                        mPresenter.keshiyinReplay(requestBody);
                    }
                    timerCount++;
                }
            }
        };
        // A java.util.Timer cannot be scheduled again once cancelled. A fresh timer is therefore
        // created for each call.
        timer.cancel();
        timer = new Timer();
        timer.schedule(timerTask, 0, deleyTime);

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                System.out.println("MediaPlayer-------> onPrepared");

                // The duration in milliseconds is formatted as a clock time in GMT so no time-zone
                // offset is added: 20500 ms reads 00:00:20. Both bars then take the duration as
                // their maximum.
                String DateFormatStr = "HH:mm:ss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatStr, Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                String sumTime = simpleDateFormat.format(Integer.valueOf(mp.getDuration()));
                tvEndTime.setText(sumTime);
                progressBar.setMaxProgress(mp.getDuration());
                progressBarV.setMaxProgress(mp.getDuration());
            }
        });

        // Marks completion first so the playback loop stops, then resets the player, and after 200
        // ms reveals the strips, HRV views and replay button. Inside, mediaPlayer is the callback
        // parameter, which shadows the field, so it is not the field that onDestroyView nulls.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {//播放完毕
                hasPlayCompletion=true;
                System.out.println("MediaPlayer-------> onCompletion");
                mediaPlayer.reset();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_KeshiyinViewDown.setVisibility(View.VISIBLE);
                        tv_hrv.setVisibility(View.VISIBLE);
                        tv_title_hrv.setVisibility(View.VISIBLE);
                        tv_hrv2.setVisibility(View.VISIBLE);
                        progressBarV.over(tv_blood_hStr,tv_blood_lStr);
                        tv_blood_anmi.setText("柯氏音波形");
                        if(playButton!=null) {
                            tvPlay.setText("再来一次");
                            if (playButton.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) playButton.getDrawable()).stop();
                            }
                            playButton.setImageResource(R.drawable.iv_refrease);
                            tv_heart_c.setText("" + tv_heart_cStr);
                            tv_heart_c.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv3_0.setVisibility(View.VISIBLE);
                        }
                        mIsPlay = false;

                        String DateFormatStr = "HH:mm:ss";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatStr, Locale.getDefault());
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        if (mediaPlayer != null) {
                            String sumTime = simpleDateFormat.format(Integer.valueOf(mediaPlayer.getDuration()));
                            if (tvStartTime != null) {
                                tvStartTime.setText(sumTime);
                            }
                            if (progressBar != null) {
                                progressBar.setProgress(mediaPlayer.getCurrentPosition());
                                progressBar.setProgress(mediaPlayer.getDuration());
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
    /**
     * Pressure range used to clamp chart values and to compute the offsets maxPK - p. firstImg
     * replaces these defaults when it can and passes them to keshiyinView.
     */
    int maxPK = 137;
    int minPK = 74;
    /**
     * firstload2 replaces this timer on each call; keshiyinReplay, the poll itself and
     * onDestroyView cancel it.
     */
    Timer timer = new Timer();
    /**
     * Counts poll runs from 1; the run that sees 10 stops the poll.
     */
    int timerCount = 1;
    int j = 0;

    /**
     * Clears keshiyinView's two line flags whenever the fragment resumes, as the playback loop
     * does before each redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        keshiyinView.hasdrawedHline = false;
        keshiyinView.hasdrawedLline = false;
    }

    /**
     * Stops and releases the player, then nulls the field. hasdestroy is set first, and both steps
     * run on the main thread, so the seekHandler loop, whose callbacks stay posted, exits on its
     * next run instead of reading the released player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hasdestroy = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * Set by onDestroyView and onDestroy and never cleared; the playback loop reads it.
     */
    private boolean hasdestroy;
    /**
     * Set in onCompletion and cleared by playAction before a first play or replay.
     */
    private boolean hasPlayCompletion;


    /**
     * Repeats the handler cleanup and the flag, leaving the player and timer to onDestroyView.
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
     * Presenter answer carrying the three download URLs. If any is null or empty, it only logs and
     * returns, and the timer requests again. Otherwise it starts the download chain at the peak
     * JSON and cancels the timer so the poll stops sending requests during the downloads.
     */
    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean keshiyinData) {
        String jsonFilUrl = keshiyinData.getJson();
        fileUrl = keshiyinData.getAudio();
        pressure_jsonFilUrl = keshiyinData.getPressure_json();
        if(jsonFilUrl==null||jsonFilUrl.isEmpty()|| fileUrl==null||fileUrl.isEmpty()|| pressure_jsonFilUrl==null|| pressure_jsonFilUrl.isEmpty()){
            Log.i("fileno000","文件缺失");
            return;
        }
        if(getContext()!=null&&getContext().getFilesDir()!=null) {
            MyAsyncTask myAsyncTask = new MyAsyncTask();
            myAsyncTask.execute(jsonFilUrl, getContext().getFilesDir()+"/"+id+".json");
            timer.cancel();
        }
    }

    /**
     * Truncates to one decimal through Double.toString of the widened float. 3.46f gives "3.4",
     * and -3.46f gives "-3.4", because RoundingMode.DOWN moves toward zero.
     */
    private String toPoint1(float floatResult) {
        BigDecimal n = new BigDecimal(Double.toString(floatResult));
        n = n.setScale(1, RoundingMode.DOWN);
        String cn = n.toString();
        return cn;
    }

    /**
     * Parses the downloaded JSON files and fills keshiyinData. The peak file supplies the peaks,
     * sample positions, error and rhythm fields, and the pressure file supplies the pressure map
     * merged into it. It also sets the HRV and rhythm texts and the marker times on this fragment
     * and on keshiyinView. Error paths show the empty page, except a missing peak file, which only
     * shows a toast.
     */
    private void toDoJsonFile() {
        if(getContext()!=null&&getContext().getFilesDir()!=null){
            String localFilePath = getContext().getFilesDir()+"/"+id+".json";
            if(localFilePath==null||localFilePath.isEmpty()){
                ToastUtils.showToast(getContext(), "数据异常，请检查返回");
                return ;
            }
            File originFile = new File(localFilePath);
            FileInputStream originFileIs;
            try {
                originFileIs = new FileInputStream(originFile);
            } catch (FileNotFoundException e) {
                ToastUtils.showToast(getContext(), "没有查询到相关文件，请在此处添加异常缺省页"+e.toString());
                return;
            }
            // Upsample.calculateRmssd reads the file itself by path; -1 is the failure value this
            // code checks for.
            int hrvResult = Upsample.calculateRmssd(localFilePath);
            if(hrvResult==-1){
                tv_hrv.setText("数据异常，无法计算HRV");
            }else{
                tv_hrv.setText("HRV"+"\u24D8"+":" + hrvResult);
            }
            int l = 0;

            try {
                // The file is read with one read() into a buffer sized by available().
                l = originFileIs.available();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            byte[] bytes = new byte[l];
            try {
                originFileIs.read(bytes);
            }catch (IOException e){
                rl_empty.setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.GONE);
                rl_loading.setVisibility(View.GONE);
                Log.i("fileno8","rl_empty_setVisibility(VISIBLE)");
            }
            try {
                originFileIs.close();
            }catch (IOException e){
                rl_empty.setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.GONE);
                rl_loading.setVisibility(View.GONE);
                Log.i("fileno9","rl_empty_setVisibility(VISIBLE)");
            }
            String json = "";
            try {
                json = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                rl_empty.setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.GONE);
                rl_loading.setVisibility(View.GONE);
                Log.i("fileno10","rl_empty_setVisibility(VISIBLE)");
            }
            Log.i("getJsonStr",json);
            // result is set before parsing, and keshiyinData right after; playAction needs both
            // before it will play.
            result = json;
            Gson gson = new Gson();
            KeshiyinData keshiyin = gson.fromJson(result, KeshiyinData.class);
            keshiyinData = keshiyin;
            // A nonzero is_error from the peak file, or from the pressure file below, shows the
            // empty page and stops here, before the pressure map is merged.
            if (keshiyin.getIs_error()!=0){
                rl_empty.setVisibility(View.VISIBLE);
                ll_main.setVisibility(View.GONE);
                rl_loading.setVisibility(View.GONE);
                return;
            }

            // af_result values 1 to 4 each select a rhythm label; any other value, including 0,
            // falls to the default label.
            String a="心律不齐";
            int value = keshiyin.getAf_result();
            switch (value){
                case 1:
                    a="房颤";
                    break;
                case 2:
                    a="心律不齐";
                    break;
                case 3:
                    a="早搏";
                    break;
                case 4:
                    a="阻滞";
                    break;
                default:
                    a="脉搏波无异常";
                    break;

            }
            tv_hrv2.setText(a);
            // "1".equals accepts a null measuredErrorFlag, which hides the notice.
            if("1".equals(measuredErrorFlag)){
                tv_no_sport.setVisibility(View.VISIBLE);
            }else{
                tv_no_sport.setVisibility(View.GONE);
            }
            if(getContext()!=null&&getContext().getFilesDir()!=null) {
                String localFilePathPressure = getContext().getFilesDir() + "/" + id + "_pressure.json";
                if (localFilePathPressure == null || localFilePathPressure.isEmpty()) {
                    ToastUtils.showToast(getContext(), "数据异常，请检查返回");
                    return;
                }
                File originFilePressure = new File(localFilePathPressure);
                FileInputStream originFileIsPressure;
                try {
                    originFileIsPressure = new FileInputStream(originFilePressure);
                } catch (FileNotFoundException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno1","rl_empty_setVisibility(VISIBLE)");
                    return;
                }
                int lP = 0;

                try {
                    lP = originFileIsPressure.available();
                } catch (IOException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno2","rl_empty_setVisibility(VISIBLE)");
                }
                byte[] bytesP = new byte[lP];
                try {
                    originFileIsPressure.read(bytesP);
                } catch (IOException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno3","rl_empty_setVisibility(VISIBLE)");
                }try {
                    originFileIsPressure.close();
                } catch (IOException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno4","rl_empty_setVisibility(VISIBLE)");
                }
                String jsonP = "";
                try {
                    jsonP = new String(bytesP, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    Log.i("fileno5","rl_empty_setVisibility(VISIBLE)");
                }
                Log.i("getJsonStrP", jsonP);
                KeshiyinDataP keshiyinP = gson.fromJson(jsonP, KeshiyinDataP.class);
                if (keshiyinP.getIs_error() != 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    ll_main.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.GONE);
                    return;
                }
                // The pressure map is merged into keshiyinData so getBloodPByTime2, firstImg and
                // the playback loop can look it up; progressBarV gets the same object.
                keshiyinData.setPressure(keshiyinP.getPressure());
                progressBarV.keshiyinData = keshiyinData;

                // lineCountSpaceNeed is peaks per second, using the last key as the recording
                // length: 140 peaks ending at "020.00" give 7. At least one peak is needed,
                // because lastEntry stays null on an empty map.
                keshiyinView.lineCount = keshiyinData.getWav_peak().size();
                Map.Entry<String, String> lastEntry = null;

                for (Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()) {
                    // 遍历到最后一个元素，记录下来
                    lastEntry = entry;
                }
                keshiyinView.lineCountSpaceNeed = keshiyinView.lineCount / Float.parseFloat(lastEntry.getKey());

                // Sample positions become seconds by dividing by the sample rate in double
                // arithmetic, which keeps the fraction: hp_pos 9000 at wav_fs 2000 gives 4.5 s.
                highBloodFTime = keshiyinData.getHp_pos() / (double) (keshiyinData.getWav_fs());
                // The time is truncated to two decimals through Double.toString, then
                // getBloodPByTime2 finds a pressure in the same tenth; here that result is only
                // logged.
                String highBloodF0 = new BigDecimal(Double.toString(highBloodFTime)).setScale(2, RoundingMode.DOWN).toString();
                String highBloodF = getBloodPByTime2(highBloodF0);
                Log.i("highBloodFTime", highBloodFTime + "");
                Log.i("highBloodF", highBloodF + "");

                // DecimalFormat rounds half-even to two decimals for keshiyinView, whereas the
                // lookup key above truncates: 4.567 gives 4.57 here and "4.56" above.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String formattedHighBloodFTime = decimalFormat.format(highBloodFTime);
                keshiyinView.highBloodFTime = Float.valueOf(formattedHighBloodFTime);
                // The value from the Intent or host fills keshiyinView's marker only when the view
                // has none yet; the same holds for the diastolic value below.
                if (keshiyinView.highBloodF == null) {
                    keshiyinView.highBloodF = tv_blood_hStr;
                }
                lowBloodFTime = keshiyinData.getLp_pos() / (double) (keshiyinData.getWav_fs());
                // 云端预测位置与测量位置相差超过0.25秒时，记录云端值
                int spaceY = keshiyinData.getWav_fs() / 4;
                // spaceY is a quarter second in samples, by integer division: at wav_fs 2000 it is
                // 500. A predicted position more than that away from the measured one, on either
                // side, stores the pressure at the predicted time on keshiyinView as a separate
                // value. A difference of exactly 500 does not.
                if (keshiyinData.getHp_pos_pred() - keshiyinData.getHp_pos() > spaceY ||
                        keshiyinData.getHp_pos() - keshiyinData.getHp_pos_pred() > spaceY) {
                    double highBloodFTimeYun = keshiyinData.getHp_pos_pred() / (double) (keshiyinData.getWav_fs());
                    String highBloodFYun0 = new BigDecimal(Double.toString(highBloodFTimeYun)).setScale(2, RoundingMode.DOWN).toString();
                    String highBloodFYun = getBloodPByTime2(highBloodFYun0);
                    keshiyinView.highBloodFYun = highBloodFYun;
                }
                // Same rule for the diastolic position; here the predicted time itself is also
                // stored on keshiyinView.
                if (keshiyinData.getLp_pos_pred() - keshiyinData.getLp_pos() > spaceY ||
                        keshiyinData.getLp_pos() - keshiyinData.getLp_pos_pred() > spaceY) {
                    keshiyinView.lowBloodFTimeYun = keshiyinData.getLp_pos_pred() / (double) (keshiyinData.getWav_fs());
                    String lowBloodFYun0 = new BigDecimal(Double.toString(keshiyinView.lowBloodFTimeYun)).setScale(2, RoundingMode.DOWN).toString();
                    String lowBloodFYun = getBloodPByTime2(lowBloodFYun0);
                    keshiyinView.lowBloodFYun = lowBloodFYun;
                }

                String lowBloodF0 = new BigDecimal(Double.toString(lowBloodFTime)).setScale(2, RoundingMode.DOWN).toString();
                getBloodPByTime2(lowBloodF0);

                String formattedLowBloodFTime = decimalFormat.format(lowBloodFTime);
                keshiyinView.lowBloodFTime = Float.valueOf(formattedLowBloodFTime);
                if (keshiyinView.lowBloodF == null) {
                    keshiyinView.lowBloodF = tv_blood_lStr;
                }
            }
        }


    }


    @BindView(R.id.ll_play)
    ViewGroup ll_play;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_blood_anmi)
    TextView tv_blood_anmi;
    @BindView(R.id.rl_loading)
    ViewGroup rl_loading;
    /** 收缩压（高压）对应的时间（秒） */
    private double highBloodFTime;
    /** 舒张压（低压）对应的时间（秒） */
    private double lowBloodFTime;
    /**
     * Peak counter shared by firstImg and the playback loop; playAction resets it for a first play
     * or replay.
     */
    private int position;
    private RDialog dialogCloud;
    private RDialog dialogHrv;

    /**
     * Shows the explanation of the cloud values, reusing one RDialog and inflating new content
     * each time. The colour and bold spans cover characters 0 to 3, and a second colour span
     * covers 41 to 70. These offsets count UTF-16 units of the text below, so editing the text
     * means recounting them.
     */
    private void dialog2() {
        if (dialogCloud == null) {
            dialogCloud = new RDialog(mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_cloud, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_content = view.findViewById(R.id.tv_content);
        String text = "云端值：基于泽康大健康云端大模型系统二次复查，剔除误差后重新标定收缩压、舒张压值。\n" +
                "      袖带尺寸与臂围的匹配程度会影响血压测量精准度，泽康大健康云端大模型识别系统基于个性化建模，能够减少相关误差。\n" +
                "      云端模型由合作医院高血压团队（如北大人民医院王磊教授团队等）联合构建。";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 41, 70, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
// 将 SpannableString 设置为 TextView 的文本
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
     * Shows the HRV explanation the same way as dialog2. The colour span covers characters 0 to 35
     * and the bold span 0 to 3 of this text, so edits to the text need new offsets.
     */
    private void dialog3() {
        if (dialogHrv == null) {
            dialogHrv = new RDialog(mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_hrv, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_content = view.findViewById(R.id.tv_content);
        String text = "HRV（Heart Rate Variability ，即心率变异性） 是指连续心跳之间的时间间隔（即R-R间期）的微小波动或变化，可辅助心血管疾病风险评估与预后判断。\n" +
                "静息状态下，更高的HRV代表更好的心血管健康、更强的适应能力和更好的压力恢复能力；HRV过低则可能预示着健康问题、过度疲劳或慢性压力。\n";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
// 将 SpannableString 设置为 TextView 的文本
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
     * Spins the loading image without end, one linear 0 to 360 degree turn every 2000 ms,
     * restarting each turn; initUI starts it before any data is requested.
     */
    private void roatAnmiScan(){
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(iv_loading, "rotation", 0f, 360f);
        rotation.setDuration(2000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.start();

    }
}
