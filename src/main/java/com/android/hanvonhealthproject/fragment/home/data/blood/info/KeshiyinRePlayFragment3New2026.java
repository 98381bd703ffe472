package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.android.hanvonhealthproject.bean.post.GetWriteStatusBean;
import com.android.hanvonhealthproject.bean.post.PostKeshiyinReplayBean;
import com.android.hanvonhealthproject.myview.CoordinateView;
import com.android.hanvonhealthproject.myview.CoordinateViewSmall;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * As the KeshiyinReplayContract.View, this class receives the presenter's callbacks
 * keshiyinReplay, getExtraInfo, createExtra and updateExtra. The per-record String fields near the
 * end are shared by every step, so each load path (intent extras, BloodInfoNewActivity or a list
 * entry) must fill them before firstload2 and loadTopLayout read them.
 */
public class KeshiyinRePlayFragment3New2026 extends BaseFragment<KeshiyinRePlayPresenter, KeshiyinReplayModel> implements KeshiyinReplayContract.View {
    @BindView(R.id.rl_empty)
    public RelativeLayout rl_empty;
    @BindView(R.id.rl_loading)
    ViewGroup rl_loading;
    /**
     * Each dialog is created on first use and then reused; dialog2 and dialog3 only inflate and
     * set a new content view on every call.
     */
    private RDialog dialogCloud, dialogHrv;
    /**
     * Set by the completion listener and cleared by playAction's reset branch; while it is true,
     * updateSeekTime returns without reposting itself, which is what ends the progress polling
     * after playback.
     */
    private boolean hasPlayCompletion;
    @BindView(R.id.rl_main_bottom)
    public ViewGroup ll_main;
    AudioTrack audioTrack;
    MediaPlayer mediaPlayer;
    @BindView(R.id.rl_bottom_new2)
    public ViewGroup rl_bottom_new2;
    @BindView(R.id.tv_no_sport)
    public TextView tv_no_sport;
    /**
     * Copied from dataId when the status panel is tapped and put into the request body by the
     * dialog's confirm button, so the dialog always writes against the record that was on screen
     * when it opened.
     */
    private int getWriteStatusId;
    @BindView(R.id.ll_line_all)
    LinearLayout ll_line_all;
    @BindView(R.id.ll_line_all_small1)
    ViewGroup ll_line_all_small1;
    @BindView(R.id.coordinate_view)
    CoordinateView coordinateView;
    @BindView(R.id.coordinate_view_small1)
    CoordinateViewSmall coordinateView_small1;
    @BindView(R.id.rl_line_main)
    RelativeLayout rl_line_main;
    @BindView(R.id.rl_line_in)
    ViewGroup rl_line_in;
    @BindView(R.id.tv_line1)
    ViewGroup tvLine1;
    @BindView(R.id.ll_error2)
    ViewGroup ll_error2;
    @BindView(R.id.ll_KeshiyinViewDown)
    ViewGroup ll_KeshiyinViewDown;
    @BindView(R.id.iv_ifBradycardia)
    ViewGroup ivIfBradycardia;
    @BindView(R.id.iv_tachycardia)
    ViewGroup ivTachycardia;
    @BindView(R.id.iv_arrhythmia)
    ViewGroup ivArrhythmia;
    @BindView(R.id.iv_atrialFibrillationFlag)
    ViewGroup ivAtrialFibrillationFlag;
    @BindView(R.id.iv_wear)
    ViewGroup ivWear;
    @BindView(R.id.iv_error)
    public ImageView iv_error;
    @BindView(R.id.iv_xy_blood)
    ImageView iv_xy_blood;
    @BindView(R.id.tv_xy_blood)
    TextView tv_xy_blood;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_main_bottom2)
    public ViewGroup rl_main_bottom2;
    public boolean hasdrawedHline;
    public boolean hasdrawedLline;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.KeshiyinLineView1)
    public KeshiyinLineView1 keshiyinLineView1;
    @BindView(R.id.KeshiyinView_id)
    KeshiyinView keshiyinView;
    KeshiyinData keshiyinData;
    WavFile wavFile;
    @BindView(R.id.progressbar)
    RoundedProgressBar progressBar;
    @BindView(R.id.progressbarV)
    RoundedProgressBarV progressBarV;
    @BindView(R.id.tv_blood_h)
    public TextView tv_blood_h;
    @BindView(R.id.tv_blood_space)
    public TextView tv_blood_space;
    @BindView(R.id.tv_blood_space0)
    public TextView tv_blood_space0;
    @BindView(R.id.tv_error_tohtml)
    public TextView tv_error_tohtml;
    @BindView(R.id.tv_error1)
    public TextView tv_error1;
    @BindView(R.id.tv_error2)
    public TextView tv_error2;
    @BindView(R.id.tv_error0)
    public TextView tv_error0;
    @BindView(R.id.tv_blood_l)
    public TextView tv_blood_l;
    @BindView(R.id.tv_blood_anmi)
    TextView tv_blood_anmi;
    @BindView(R.id.tv_heart_c)
    public TextView tv_heart_c;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_hrv)
    public TextView tv_hrv;
    @BindView(R.id.tv_hrv2)
    public TextView tv_hrv2;
    @BindView(R.id.tv_title_hrv)
    View tv_title_hrv;
    @BindView(R.id.tv_cloud_img)
    public TextView tv_cloud_img;
    @BindView(R.id.tv1)
    public TextView tv1;//高压
    @BindView(R.id.tv2)
    public TextView tv2;//低压
    @BindView(R.id.tv2_0)
    public TextView tv2_0;//低压
    @BindView(R.id.tv1_0)
    public TextView tv1_0;//高压
    @BindView(R.id.tv3)
    public TextView tv3;//心率
    @BindView(R.id.tv3_0)
    public TextView tv3_0;//心率
    @BindView(R.id.view_right1)
    public View view_right1;
    @BindView(R.id.view_right2)
    public View view_right2;
    @BindView(R.id.view_right3)
    public View view_right3;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_play)
    ViewGroup ll_play;
    @BindView(R.id.ll_edit_status_me)
    ViewGroup ll_edit_status_me;
    @BindView(R.id.ll_edit_status_other)
    ViewGroup ll_edit_status_other;
    @BindView(R.id.ll_edit_status_mechine_before)
    ViewGroup ll_edit_status_mechine_before;
    @BindView(R.id.ll_edit_status_mechine)
    ViewGroup ll_edit_status_mechine;
    @BindView(R.id.ll_edit_status_zuoz)
    ViewGroup ll_edit_status_zuoz;
    @BindView(R.id.ll_edit_status_woz)
    ViewGroup ll_edit_status_woz;
    @BindView(R.id.ll_edit_status_pingj)
    ViewGroup ll_edit_status_pingj;
    @BindView(R.id.ll_edit_status_jinz)
    ViewGroup ll_edit_status_jinz;
    @BindView(R.id.ll_edit_status_ill)
    ViewGroup ll_edit_status_ill;
    @BindView(R.id.ll_edit_status_file)
    ViewGroup ll_edit_status_file;
    @BindView(R.id.tv_edit_status)
    TextView tv_edit_status;
    @BindView(R.id.ll_edit_status)
    ViewGroup ll_edit_status;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_prev)
    TextView tv_prev;
    private int currentPosition;
    /**
     * Index into MyApp.listForKeshiyin_allList of the record on screen; found by measuredId in
     * initUI and moved by prev and next, it also decides whether those buttons are hidden at
     * either end of the list.
     */
    private int page;
    /**
     * Count of peaks drawn so far: firstImg advances it once per peak, the seek loop once per
     * newly drawn peak (copying it into keshiyinView.lastIndex), and playAction sets it back to 0
     * before a fresh replay.
     */
    private int position;

    /**
     * Entry point after the views are bound. It reads the record from the intent, finds its place
     * in the shared list, starts loading and wires the fixed listeners, then requests the status
     * panel. Setup errors inside the try are only logged.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        try {
            // Starts the spinner on iv_loading at once, so the loading panel animates while files
            // are looked up or downloaded.
            roatAnmiScan();
            originalMeasuredTime = getActivity().getIntent().getStringExtra("originalMeasuredTime");
            measuredId = getActivity().getIntent().getStringExtra("measuredId");
            dataId = getActivity().getIntent().getStringExtra("id");
            // Finds the position of this measurement in the shared list. The loop does not stop at
            // a match, so with duplicate measured ids the last one wins; with no match, page keeps
            // its current value.
            int i = 0;
            for (BloodMoreDataBean.ListDTO dto : MyApp.listForKeshiyin_allList) {
                Log.i("page0", measuredId + ";" + dto.getMeasuredId());
                if (measuredId.equals(dto.getMeasuredId())) {
                    Log.i("page1", measuredId + ";" + dto.getMeasuredId());
                    page = i;
                }
                i++;
            }
            Log.i("page", page + "");
            // With a one-entry list both buttons are hidden, because page is then both 0 and size
            // - 1.
            if (page == MyApp.listForKeshiyin_allList.size() - 1) {
                tv_next.setVisibility(View.GONE);
            }
            if (page == 0) {
                tv_prev.setVisibility(View.GONE);
            }

            // id is the file stem for every cached file of this record; for example, serial ABC
            // and measured id 77 give ABC_77.json, ABC_77_pressure.json, ABC_77.bin and
            // ABC_77.mp3.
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
            tachycardia = getActivity().getIntent().getStringExtra("IfTachycardia");//心率过快的标识
            ifBradycardia = getActivity().getIntent().getStringExtra("IfBradycardia");//心率过缓的标识
            // When both extras are present, the launching intent carried a full record and loading
            // starts now. Otherwise the values are copied from the hosting BloodInfoNewActivity
            // one second later, which needs that activity as host, since the cast throws for any
            // other.
            if (isRelpay != null && atrialFibrillationFlag != null) {
                firstload2();
            } else {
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
            }
            tv_time.setText(originalMeasuredTime);

            {//数据显示
                // Fills the top readings immediately with the values read from the intent, even in
                // the delayed branch, before the runnable replaces them.
                loadTopLayout();
            }

        } catch (Exception e) {
            // Any exception in the block, such as a null measuredId extra, skips the remaining
            // setup steps but is only logged. The listeners below are still attached because they
            // sit outside the try.
            Log.i("看门狗_KeshiyinRePlayFragment3", e.toString());
        }

        // Opens an in-app web page that explains the two measuring methods, passing its address
        // and title as intent extras.
        tv_error_tohtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebView2Activity.class);
                intent.putExtra("url", "https://bpm.health-vendor.example/bpmeter/static/html/korotReplayIntroduce.html");
                intent.putExtra("title", "什么是听诊法和示波法？");
                startActivity(intent);
            }
        });
        {
            SpannableString spannableString = new SpannableString("什么是听诊法和示波法？");
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The underline covers characters 0 to 11, exactly the 11-character question text, so
            // changing the text also means changing the end offset.
            spannableString.setSpan(underlineSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_error_tohtml.setText(spannableString);
        }

        tvLine1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the low value as x and the high value as y; openXYLineLayout relies on
                // that order when it classifies the reading.
                openXYLineLayout(tv_blood_lStr, tv_blood_hStr);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the poll timer and clears the current record's charts before page moves,
                // so the next record starts from the empty state.
                clearAllForPrevOrNext();
                page++;
                loadPage(MyApp.listForKeshiyin, page);
                if (page == MyApp.listForKeshiyin_allList.size() - 1) {
                    tv_next.setVisibility(View.GONE);
                }
                tv_prev.setVisibility(View.VISIBLE);
                // Reloads the status panel for the new dataId that loadPage has just set.
                loadMoreStatus();
            }
        });
        tv_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike next, prev checks the bound itself and does nothing at page 0.
                if (page > 0) {
                    clearAllForPrevOrNext();
                    page--;
                    loadPage(MyApp.listForKeshiyin, page);
                    Log.i("page", page + "");
                    if (page == 0) {
                        tv_prev.setVisibility(View.GONE);
                    }
                    tv_next.setVisibility(View.VISIBLE);
                    loadMoreStatus();
                }
            }
        });

        ll_edit_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataId must be numeric text, or Integer.parseInt throws. writeStatusDataBean is
                // null until getExtraInfo has received a record, and a null makes the dialog open
                // in create mode.
                getWriteStatusId = Integer.parseInt(dataId);
                dialogIsMe(writeStatusDataBean);
            }
        });

        loadMoreStatus();
    }

    /**
     * Asks the presenter for the extra status of the current dataId, sent as a JSON body built by
     * Gson; the answer arrives in getExtraInfo, which redraws the status panel.
     */
    private void loadMoreStatus() {
        GetWriteStatusBean getWriteStatusBean = new GetWriteStatusBean();
        getWriteStatusBean.dataId = Integer.parseInt(dataId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(getWriteStatusBean));
        mPresenter.getExtraInfo(body);
    }

    /**
     * Builds the status dialog for the current record. Each choice writes a code into a fresh
     * WriteStatusDataBean: isSelf 1 or 0; medicationTime 1 or 2; measurePosture 2 for tv1_location
     * or 1 for tv2_location; moodStatus 2, 3 or 1 for tv1_heart, tv2_heart and tv3_heart;
     * intoArchive 1 or 0. A 0 in time, posture or mood means not chosen, and the confirm button
     * rejects it. A previous record prefills the dialog and saves through updateExtra; null saves
     * through createExtra.
     */
    private void dialogIsMe(WriteStatusDataBean writeStatusDataBeanP){
        RDialog dialog = new RDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_write_status_select, null);
        View tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv1 = contentView.findViewById(R.id.tv1);//本人
        TextView tv2 = contentView.findViewById(R.id.tv2);//他人
        TextView tv1_time = contentView.findViewById(R.id.tv1_time);
        TextView tv2_time = contentView.findViewById(R.id.tv2_time);
        TextView tv1_location = contentView.findViewById(R.id.tv1_location);//姿态坐着
        TextView tv2_location = contentView.findViewById(R.id.tv2_location);//姿态躺着
        TextView tv1_heart = contentView.findViewById(R.id.tv1_heart);//心态平静
        TextView tv2_heart = contentView.findViewById(R.id.tv2_heart);//心态紧张
        TextView tv3_heart = contentView.findViewById(R.id.tv3_heart);
        TextView tv1_file = contentView.findViewById(R.id.tv1_file);//存档
        TextView tv2_file = contentView.findViewById(R.id.tv2_file);//不存档


        // The bean sent to the server is always a new one; the previous record only supplies its
        // id and the prefilled choices.
        WriteStatusDataBean writeStatusDataBean = new WriteStatusDataBean();
        RDialog rDialog = dialog;

        // One-element arrays let the anonymous listeners change these flags, since Java inner
        // classes can capture only effectively final locals. They track whether the self-or-other
        // row and the archive row have been answered.
        boolean[] hasSelectIsSelf = {false};
        boolean[] hasSelectInToFile = {false};

        // Choosing self re-enables the other rows only if a previous other choice disabled them,
        // detected by tv1_time no longer being clickable. Their codes stay as they are, which is 0
        // after choosing other, so every row must be chosen again.
        View.OnClickListener listener0 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));
                if (!tv1_time.isClickable()) {
                    tv1_time.setClickable(true);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                    tv2_time.setClickable(true);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                    tv1_location.setClickable(true);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                    tv2_location.setClickable(true);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                    tv1_heart.setClickable(true);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_heart.setTextColor(Color.parseColor("#333333"));
                    tv2_heart.setClickable(true);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setClickable(true);
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                    tv1_file.setClickable(true);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                    tv2_file.setClickable(true);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                }
            }
        };

        tv1.setOnClickListener(listener0);

        // Choosing other zeroes time, posture and mood and counts the archive row as answered. It
        // greys out every remaining option and makes it unclickable, so only the self-or-other row
        // can still change.
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectIsSelf[0] = true;
                writeStatusDataBean.setIsSelf(0);
                writeStatusDataBean.setMedicationTime(0);
                writeStatusDataBean.setMeasurePosture(0);
                writeStatusDataBean.setMoodStatus(0);
                hasSelectInToFile[0] = true;
                tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2.setTextColor(Color.WHITE);
                tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1.setTextColor(Color.parseColor("#333333"));

                tv1_time.setClickable(false);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_time.setClickable(false);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_location.setClickable(false);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_location.setClickable(false);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_heart.setClickable(false);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_heart.setClickable(false);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv3_heart.setClickable(false);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_file.setClickable(false);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_file.setClickable(false);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#C3C3C3"));
            }
        };

        tv2.setOnClickListener(listener1);

        // Each pair or triple of options below is a single choice: the tapped view gets the
        // selected background and white text, its siblings return to the plain style, and the bean
        // gets that option's code.
        tv1_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(1);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_time.setTextColor(Color.WHITE);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMedicationTime(2);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_time.setTextColor(Color.WHITE);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#333333"));
            }
        });

        tv1_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(2);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_location.setTextColor(Color.WHITE);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#333333"));
            }
        });
        tv2_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMeasurePosture(1);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_location.setTextColor(Color.WHITE);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#333333"));
            }
        });
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(2);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_heart.setTextColor(Color.WHITE);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        };
        tv1_heart.setOnClickListener(listener2);
        View.OnClickListener listener3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(3);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#333333"));
            }
        };
        tv2_heart.setOnClickListener(listener3);
        View.OnClickListener listener4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeStatusDataBean.setMoodStatus(1);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv3_heart.setTextColor(Color.WHITE);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#333333"));
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#333333"));
            }
        };
        tv3_heart.setOnClickListener(listener4);

        // Either archive choice sets hasSelectInToFile, because 0 is a valid intoArchive code and
        // the bean alone cannot tell whether the row was answered.
        View.OnClickListener listener5 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(1);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1_file.setTextColor(Color.WHITE);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#333333"));
            }
        };
        tv1_file.setOnClickListener(listener5);

        View.OnClickListener listener6 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelectInToFile[0] = true;
                writeStatusDataBean.setIntoArchive(0);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2_file.setTextColor(Color.WHITE);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#333333"));
            }
        };
        tv2_file.setOnClickListener(listener6);

        // This prefill runs after every listener is attached, and that order matters:
        // View.setOnClickListener makes a view clickable again, so disabling rows with
        // setClickable(false) must come after it.
        boolean isEdit=false;
        if(writeStatusDataBeanP!=null) {
            //已有记录时回填选项
            isEdit=true;
            writeStatusDataBean.setId(writeStatusDataBeanP.getId());
            // For a self record each row shows the saved choice. A code outside the expected ones
            // falls to the else branch: medicationTime 0 is shown and stored as 2, measurePosture
            // 0 as 1, moodStatus 0 as 1 and intoArchive 5 as 0.
            if(writeStatusDataBeanP.getIsSelf()==1) {
                hasSelectIsSelf[0]=true;
                hasSelectInToFile[0]=true;
                writeStatusDataBean.setIsSelf(1);
                tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv1.setTextColor(Color.WHITE);
                tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2.setTextColor(Color.parseColor("#333333"));

                if (writeStatusDataBeanP.getMedicationTime()==1) {
                    writeStatusDataBean.setMedicationTime(1);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_time.setTextColor(Color.WHITE);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_time.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setMedicationTime(2);
                    tv2_time.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_time.setTextColor(Color.WHITE);
                    tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_time.setTextColor(Color.parseColor("#333333"));
                }
                if (writeStatusDataBeanP.getMeasurePosture()==2) {
                    writeStatusDataBean.setMeasurePosture(2);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_location.setTextColor(Color.WHITE);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_location.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setMeasurePosture(1);
                    tv2_location.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_location.setTextColor(Color.WHITE);
                    tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_location.setTextColor(Color.parseColor("#333333"));
                }
                if (writeStatusDataBeanP.getMoodStatus()==2) {
                    writeStatusDataBean.setMoodStatus(2);
                    tv1_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_heart.setTextColor(Color.WHITE);
                    tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_heart.setTextColor(Color.parseColor("#333333"));
                    tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3_heart.setTextColor(Color.parseColor("#333333"));
                }else {
                    if (writeStatusDataBeanP.getMoodStatus()==3) {
                        writeStatusDataBean.setMoodStatus(3);
                        tv2_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                        tv2_heart.setTextColor(Color.WHITE);
                        tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                        tv1_heart.setTextColor(Color.parseColor("#333333"));
                        tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                        tv3_heart.setTextColor(Color.parseColor("#333333"));
                    } else {
                        writeStatusDataBean.setMoodStatus(1);
                        tv3_heart.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                        tv3_heart.setTextColor(Color.WHITE);
                        tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                        tv1_heart.setTextColor(Color.parseColor("#333333"));
                        tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                        tv2_heart.setTextColor(Color.parseColor("#333333"));
                    }
                }

                if (writeStatusDataBeanP.getIntoArchive()==1) {
                    writeStatusDataBean.setIntoArchive(1);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1_file.setTextColor(Color.WHITE);

                    tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2_file.setTextColor(Color.parseColor("#333333"));
                }else{
                    writeStatusDataBean.setIntoArchive(0);
                    tv2_file.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2_file.setTextColor(Color.WHITE);
                    tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1_file.setTextColor(Color.parseColor("#333333"));
                }
            }else{
                // A stored other record shows only the self-or-other row as active. Both flags
                // stay false, which the edit-mode confirm does not check for an other record.
                writeStatusDataBean.setIsSelf(0);
                tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                tv2.setTextColor(Color.WHITE);
                tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1.setTextColor(Color.parseColor("#333333"));

                tv1_time.setClickable(false);
                tv1_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_time.setClickable(false);
                tv2_time.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_time.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_location.setClickable(false);
                tv1_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_location.setClickable(false);
                tv2_location.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_location.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_heart.setClickable(false);
                tv1_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_heart.setClickable(false);
                tv2_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv3_heart.setClickable(false);
                tv3_heart.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv3_heart.setTextColor(Color.parseColor("#C3C3C3"));
                tv1_file.setClickable(false);
                tv1_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv1_file.setTextColor(Color.parseColor("#C3C3C3"));
                tv2_file.setClickable(false);
                tv2_file.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                tv2_file.setTextColor(Color.parseColor("#C3C3C3"));
            }
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });

        // isEdit is copied into a final local so the confirm listener can read it.
        boolean finalIsEdit = isEdit;
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode, an other record is sent as a bean holding only dataId, isSelf 0
                // and the existing id, dropping any stale choices. A self record needs both flags
                // set and non-zero time, posture and mood codes before updateExtra is called.
                if(finalIsEdit){
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    if(writeStatusDataBean.getIsSelf()==0) {
                        WriteStatusDataBean writeStatusDataBean1 =new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        writeStatusDataBean1.setId(writeStatusDataBean.getId());
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    }else{
                        if (!hasSelectIsSelf[0]||!hasSelectInToFile[0]||writeStatusDataBean.getMoodStatus()==0||writeStatusDataBean.getMeasurePosture()==0||writeStatusDataBean.getMedicationTime()==0){
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    // The dialog closes only after a request has been sent; the toast paths return
                    // early and leave it open for correction.
                    mPresenter.updateExtra(body);
                    rDialog.dismiss();
                }else{
                    // Create mode follows the same rules without an id. hasSelectIsSelf is checked
                    // for an other record so that isSelf 0 counts only after the user has actually
                    // chosen other.
                    writeStatusDataBean.setDataId(getWriteStatusId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean));
                    if(writeStatusDataBean.getIsSelf()==0) {
                        if (!hasSelectIsSelf[0]){
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                        WriteStatusDataBean writeStatusDataBean1 =new WriteStatusDataBean();
                        writeStatusDataBean1.setDataId(getWriteStatusId);
                        writeStatusDataBean1.setIsSelf(0);
                        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(writeStatusDataBean1));
                    }else{
                        if (!hasSelectIsSelf[0]||!hasSelectInToFile[0]||writeStatusDataBean.getMoodStatus()==0||writeStatusDataBean.getMeasurePosture()==0||writeStatusDataBean.getMedicationTime()==0){
                            ToastUtils.showToast(getActivity(), "您还有项目没有选择，请全部选择之后再提交。");
                            return;
                        }
                    }
                    mPresenter.createExtra(body);
                    rDialog.dismiss();
                }
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Resets the screen between records. It removes the strip views that firstImg appends on each
     * load (otherwise they would pile up) and hides the error and marker views. It sets the label
     * back to the auscultation-replay text so the next playAction takes its reset branch, cancels
     * the previous record's poll timer and clears keshiyinView.
     */
    private void clearAllForPrevOrNext() {
        ll_KeshiyinViewDown.removeAllViews();
        ll_main.setVisibility(View.VISIBLE);
        rl_bottom_new2.setVisibility(View.VISIBLE);
        ll_error2.setVisibility(View.GONE);
        ivTachycardia.setVisibility(View.GONE);
        ivIfBradycardia.setVisibility(View.GONE);
        ivArrhythmia.setVisibility(View.GONE);
        ivAtrialFibrillationFlag.setVisibility(View.GONE);
        tvPlay.setText("听诊回放");
        tv_next.setVisibility(View.VISIBLE);
        tv_prev.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.iv_play_start);
        rl_main_bottom2.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
        }
        keshiyinView.clear();
    }

    /**
     * Loads the record at pagep from MyApp.listForKeshiyin_allList into the shared fields, then
     * follows the same path as initUI; only isRelpay comes from the separate listForKeshiyin1
     * bean. bpVal must have the form high/low, e.g. 128/82 gives 128 and 82; otherwise the split
     * index throws and the whole load is only logged.
     */
    private void loadPage(BloodMoreDataBean listForKeshiyin1, int pagep) {
        try {
            roatAnmiScan();
            BloodMoreDataBean.ListDTO listDTO = MyApp.listForKeshiyin_allList.get(pagep);
            originalMeasuredTime = listDTO.getOriginalMeasuredTime();
            Log.i("dataId", dataId + "");
            dataId = listDTO.getId();
            measuredId = listDTO.getMeasuredId();
            id = PrefsHelper.getDeviceSn() + "_" + measuredId;
            tv_blood_hStr = listDTO.getBpVal().split("/")[0];
            tv_blood_lStr = listDTO.getBpVal().split("/")[1];
            tv_heart_cStr = listDTO.getHeartRate();
            isRelpay = listForKeshiyin1.getIsRelpay();
            measuredType = listDTO.getMeasuredType();
            ifArrhythmia = listDTO.getIfArrhythmia();
            atrialFibrillationFlag = listDTO.getAtrialFibrillationFlag();
            measuredErrorFlag = listDTO.getMeasuredErrorFlag();
            tachycardia = listDTO.getIfTachycardia();//心率过快的标识
            ifBradycardia = listDTO.getIfBradycardia();//心率过缓的标识
            keshiyinView.highBloodF = tv_blood_hStr;
            keshiyinView.lowBloodF = tv_blood_lStr;
            if (isRelpay != null && atrialFibrillationFlag != null) {
                firstload2();
            } else {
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
            }
            tv_time.setText(originalMeasuredTime);
            {//数据显示
                loadTopLayout();
            }
        } catch (Exception e) {
            Log.i("看门狗_KeshiyinRePlayFragment3", e.toString());
        }
    }

    /**
     * Shows the overlay that plots the reading on a coordinate chart, with x as the low value and
     * y as the high value, as tvLine1 passes them. Tapping outside the inner panel hides the
     * overlay. The empty listener on rl_line_in consumes taps on the panel so they do not reach
     * rl_line_main and close it.
     */
    public void openXYLineLayout(String x, String y) {
        rl_line_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_line_main.setVisibility(View.GONE);
            }
        });
        rl_line_main.setVisibility(View.VISIBLE);
        rl_line_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        View lineAllView = ll_line_all;
        // The width is known only after layout, so sizing waits for the next global layout pass
        // and removes its own listener at once, running one time per call.
        lineAllView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineAllView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = lineAllView.getWidth();
                //按 383:336 的宽高比设置高度
                int height = width * 336 / 383;
                // The height follows a 383:336 ratio: width 766 gives height 672 and a scale of
                // 766 / 383.0 = 2.0, which setXY receives as its last argument.
                ViewGroup.LayoutParams layoutParams = lineAllView.getLayoutParams();
                layoutParams.height = height;
                lineAllView.setLayoutParams(layoutParams);
                Log.i("ll_line_all", width + " ;" + height);
                coordinateView.setXY(x, y, width / 383.0f);
                tv_xy_blood.setText(y + "/" + x);
                // getBloodPressureStatus takes high, then low, so y and x are parsed in that
                // order; both must be integer text, or parseInt throws inside the layout callback.
                switch (getBloodPressureStatus(Integer.parseInt(y), Integer.parseInt(x))) {
                    case 9:
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_low);
                        break;
                    case 10:
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal);
                        break;
                    case 11:
                        iv_xy_blood.setImageResource(R.drawable.iv_level_text_normal_high);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Decides what the replay area shows for the current record and starts loading when a replay
     * is possible. If isRelpay is not 1, the empty panel shows with the bottom area kept; if
     * measuredType is not 1, the empty panel shows with the no-replay picture. A null value passes
     * either check.
     */
    public void firstload2() {
        rl_main_bottom2.setVisibility(View.GONE);
        if (isRelpay != null && !isRelpay.equals("1")) {
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_bottom_new2.setVisibility(View.VISIBLE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno6", "rl_empty_setVisibility(VISIBLE)");
            return;
        }
        if (measuredType != null && !measuredType.equals("1")) {
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_bottom_new2.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
            Log.i("fileno7", "rl_empty_setVisibility(VISIBLE)");
            iv_error.setImageResource(R.drawable.bg_keshiyin_error2);
            tv_error0.setText("暂无柯氏音回放");
            return;
        }
        // The player is created once and reused across records; each load resets it before giving
        // it a new data source.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        rl_loading.setVisibility(View.VISIBLE);
        ll_main.setVisibility(View.GONE);
        rl_bottom_new2.setVisibility(View.GONE);
        timerCount = 1;
        // Each load gets a new timer that ticks at once and then every 1000 ms. timerCount starts
        // at 1 and grows once per tick only while a context exists.
        timer = new Timer();
        //每秒检查本地文件，缺失时向服务端请求
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The fifth counted tick, about four seconds in, cancels the timer and shows the
                // please-wait texts on the UI thread. That same tick still checks the files below
                // and may send one more request.
                if (timerCount == 5) {
                    timer.cancel();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl_empty.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.GONE);
                            rl_bottom_new2.setVisibility(View.GONE);
                            rl_loading.setVisibility(View.GONE);
                            Log.i("fileno7", "rl_empty_setVisibility(VISIBLE)");
                            iv_error.setImageResource(R.drawable.bg_keshiyin_error2);
                            tv_error0.setText("暂无柯氏音回放");
                            tv_error1.setText("");
                            tv_error2.setText("柯氏音波形合成中，请稍后");
                        }
                    });
                }
                // When all three files for this id are cached, polling stops and the UI thread
                // parses the JSON and prepares the mp3. Otherwise every tick asks the presenter
                // again; its keshiyinReplay callback starts the downloads and cancels this timer.
                if (getContext() != null && getContext().getFilesDir() != null) {
                    File mp3File = new File(getContext().getFilesDir() + "/" + id + ".mp3");
                    File jsonFile = new File(getContext().getFilesDir() + "/" + id + ".json");
                    File pressureFile = new File(getContext().getFilesDir() + "/" + id + "_pressure.json");
                    boolean mp3Exists = mp3File.exists();
                    boolean jsonExists = jsonFile.exists();
                    boolean pressureExists = pressureFile.exists();
                    if (mp3Exists && jsonExists && pressureExists) {
                        timer.cancel();
                        // reset returns the shared player to the idle state that setDataSource
                        // requires, since it may still hold the previous record's file.
                        mediaPlayer.reset();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toDoJsonFile();
                                try {
                                    if (getContext() != null && getContext().getFilesDir() != null) {
                                        if (!new File(getContext().getFilesDir() + "/" + id + ".mp3").exists()) {
                                            String fileDest = getContext().getFilesDir() + "/" + id + ".mp3";
                                            Upsample.processToWavOnly(getContext().getFilesDir() + "/" + id + ".bin", fileDest, keshiyinData.getWav_fs(), 2000);
                                        }
                                        mediaPlayer.setDataSource(getContext().getFilesDir() + "/" + id + ".mp3");
                                        mediaPlayer.prepare();
                                        firstImg();
                                    }
                                } catch (IOException e) {
                                    // A failed prepare shows the empty panel instead of the chart,
                                    // and firstImg is skipped.
                                    Log.e("mediaPlayer", "音频异常");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        // The request names the device serial, the original measured time and the
                        // measured id; it is sent again on every tick that still lacks a file.
                        PostKeshiyinReplayBean postKeshiyinReplayBean = new PostKeshiyinReplayBean();
                        postKeshiyinReplayBean.setDevSn(mDevSn);
                        postKeshiyinReplayBean.setMeasuredTime(originalMeasuredTime);
                        postKeshiyinReplayBean.setMeasuredId(measuredId);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(postKeshiyinReplayBean));
                        mPresenter.keshiyinReplay(body);
                    }
                    timerCount++;
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
        // These listeners are attached after timer.schedule, but still before any tick's UI
        // runnable can prepare the player. firstload2 runs on the main thread, so runOnUiThread
        // from the timer thread queues behind it.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                System.out.println("MediaPlayer-------> onPrepared");
                // Durations are formatted as a time of day in GMT so no zone offset shifts them;
                // for example, 75000 ms shows as 00:01:15.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                String time = format.format(mp.getDuration());
                tvEndTime.setText(time);
                progressBar.setMaxProgress(mp.getDuration());
                progressBarV.setMaxProgress(mp.getDuration());
            }
        });
        // Marks playback finished, which stops the seek loop, and resets the player, so a replay
        // must set the data source and prepare again, as playAction does for the play-again label.
        // The screen update is posted through handler after 200 ms, so onDestroyView drops it if
        // the view goes away first.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                hasPlayCompletion = true;
                System.out.println("MediaPlayer-------> onCompletion");
                mp.reset();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_KeshiyinViewDown.setVisibility(View.VISIBLE);
                        tv_hrv.setVisibility(View.VISIBLE);
                        tv_title_hrv.setVisibility(View.VISIBLE);
                        tv_hrv2.setVisibility(View.VISIBLE);
                        // The vertical bar gets the high value and 0 here, while loadTopLayout
                        // passes the high and the low.
                        progressBarV.over(tv_blood_hStr, "0");
                        tv_blood_anmi.setVisibility(View.GONE);
                        if (playButton != null) {
                            tvPlay.setText("再来一次");
                            tv_next.setVisibility(View.VISIBLE);
                            tv_prev.setVisibility(View.VISIBLE);
                            // The navigation hidden during playback comes back, except the button
                            // at either end of the list.
                            if (page == MyApp.listForKeshiyin_allList.size() - 1) {
                                tv_next.setVisibility(View.GONE);
                            }
                            if (page == 0) {
                                tv_prev.setVisibility(View.GONE);
                            }
                            // The animated play icon is stopped before it is replaced by the
                            // refresh icon.
                            if (playButton.getDrawable() instanceof AnimationDrawable) {
                                AnimationDrawable animationDrawable = (AnimationDrawable) playButton.getDrawable();
                                animationDrawable.stop();
                            }
                            playButton.setImageResource(R.drawable.iv_refrease);
                            tv_heart_c.setText(tv_heart_cStr + "");
                            tv_heart_c.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.VISIBLE);
                            tv3_0.setVisibility(View.VISIBLE);
                            tvLine1.setVisibility(View.VISIBLE);
                            ll_error2.setVisibility(View.VISIBLE);
                        }
                        mIsPlay = false;
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        MediaPlayer player = mp;
                        if (player != null) {
                            String time = format.format(player.getDuration());
                            if (tvStartTime != null) {
                                tvStartTime.setText(time);
                            }
                            if (progressBar != null) {
                                progressBar.setProgress(mp.getCurrentPosition());
                                progressBar.setProgress(mp.getDuration());
                            }
                        }
                    }
                }, 200);
            }
        });
        // The play area, cloud label and HRV label get their listeners only on the path where a
        // replay can load, after the early returns above.
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAction();
            }
        });
        tv_cloud_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2();
            }
        });
        tv_hrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets keshiyinView's two drawn flags, the same reset firstImg and the seek loop make
        // before each invalidate, so the first draw after returning starts with both flags false.
        keshiyinView.hasdrawedHline = false;
        keshiyinView.hasdrawedLline = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_keshiyin_main2new;
    }

    /**
     * Sets the bar's range from the prepared player and posts the first updateSeekTime step 100 ms
     * later; after that the runnable reposts itself.
     */
    private void updateSeekBar() {
        Log.i("progressBar_MAX", "" + mediaPlayer.getDuration());
        progressBar.setMaxProgress(mediaPlayer.getDuration());
        progressBar.setProgress(mediaPlayer.getCurrentPosition());
        seekHandler.postDelayed(updateSeekTime, 100);// 100毫秒后开始刷新进度
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops pending handler work (delayed loads, the completion update and firstImg's
            // redraw) before the player is released. hasdestroy then stops the seekHandler loop,
            // which is not cleared here, before it can touch the released player. Nulling the
            // player makes a later firstload2 build a new one.
            handler.removeCallbacksAndMessages(null);
        }
        hasdestroy = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same handler and flag cleanup as onDestroyView; repeating it is harmless.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        hasdestroy = true;
    }

    @Override
    public void getError(String error, int status) {

    }

    /**
     * Presenter callback carrying three download addresses: waveform JSON, audio and pressure
     * JSON. If any one is null or empty, the empty panel shows and the poll timer keeps running.
     * With all three present, the JSON download starts, its callback chains the pressure download
     * and then the audio, and the poll timer is cancelled so no further requests go out.
     */
    @Override
    public void keshiyinReplay(KeshiyinReplayDataBean keshiyinReplayDataBean) {
        String fileUrl0 = keshiyinReplayDataBean.getJson();
        fileUrl = keshiyinReplayDataBean.getAudio();
        pressure_jsonFilUrl = keshiyinReplayDataBean.getPressure_json();
        if (fileUrl0 == null || fileUrl0.isEmpty() || fileUrl == null || fileUrl.isEmpty() || pressure_jsonFilUrl==null || pressure_jsonFilUrl.isEmpty() ) {
            Log.i("fileno000", "文件缺失");
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
        } else {
            //fileUrl0是波形json的地址
            if (getContext() != null && getContext().getFilesDir() != null) {
                // AsyncTask runs doInBackground off the main thread and onPostExecute on it; the
                // arguments are the remote address and the local path.
                MyAsyncTask asyncTask = new MyAsyncTask();
                asyncTask.execute(fileUrl0, getContext().getFilesDir() + "/" + id + ".json");
                timer.cancel();
            }
        }

    }

    /**
     * Stores the record for the edit dialog and mirrors it in the status panel, drawing the chosen
     * option of each group at full alpha and the others at 0.2. An other record dims every option
     * except the other label, and null dims them all. Mapping: medicationTime 1 lights
     * mechine_before, else mechine; measurePosture 1 lights woz, else zuoz; moodStatus 1 ill, 2
     * pingj, else jinz; intoArchive 1 lights file.
     */
    @Override
    public void getExtraInfo(WriteStatusDataBean writeStatusDataBeanp) {
        writeStatusDataBean = writeStatusDataBeanp;
        if(writeStatusDataBean!=null) {
            if (writeStatusDataBean.getIsSelf() == 0) {
                ll_edit_status_other.setAlpha(1f);
                ll_edit_status_me.setAlpha(0.2f);
                ll_edit_status_mechine_before.setAlpha(0.2f);
                ll_edit_status_mechine.setAlpha(0.2f);
                ll_edit_status_zuoz.setAlpha(0.2f);
                ll_edit_status_woz.setAlpha(0.2f);
                ll_edit_status_jinz.setAlpha(0.2f);
                ll_edit_status_ill.setAlpha(0.2f);
                ll_edit_status_pingj.setAlpha(0.2f);
                ll_edit_status_file.setAlpha(0.2f);
            } else {
                ll_edit_status_me.setAlpha(1f);
                ll_edit_status_other.setAlpha(0.2f);
                if (writeStatusDataBean.getMedicationTime() == 1) {
                    ll_edit_status_mechine_before.setAlpha(1f);
                    ll_edit_status_mechine.setAlpha(0.2f);
                } else {
                    ll_edit_status_mechine.setAlpha(1f);
                    ll_edit_status_mechine_before.setAlpha(0.2f);
                }
                if (writeStatusDataBean.getMeasurePosture() == 1) {
                    ll_edit_status_woz.setAlpha(1f);
                    ll_edit_status_zuoz.setAlpha(0.2f);
                } else {
                    ll_edit_status_zuoz.setAlpha(1f);
                    ll_edit_status_woz.setAlpha(0.2f);
                }
                if (writeStatusDataBean.getMoodStatus() == 1) {
                    ll_edit_status_ill.setAlpha(1f);
                    ll_edit_status_jinz.setAlpha(0.2f);
                    ll_edit_status_pingj.setAlpha(0.2f);
                } else {
                    if (writeStatusDataBean.getMoodStatus() == 2) {
                        ll_edit_status_pingj.setAlpha(1f);
                        ll_edit_status_jinz.setAlpha(0.2f);
                        ll_edit_status_ill.setAlpha(0.2f);
                    } else {
                        ll_edit_status_jinz.setAlpha(1f);
                        ll_edit_status_ill.setAlpha(0.2f);
                        ll_edit_status_pingj.setAlpha(0.2f);
                    }
                }
                if (writeStatusDataBean.getIntoArchive() == 1) {
                    ll_edit_status_file.setAlpha(1f);
                } else {
                    ll_edit_status_file.setAlpha(0.2f);
                }
            }
        }else{
            ll_edit_status_other.setAlpha(0.2f);
            ll_edit_status_me.setAlpha(0.2f);
            ll_edit_status_mechine_before.setAlpha(0.2f);
            ll_edit_status_mechine.setAlpha(0.2f);
            ll_edit_status_zuoz.setAlpha(0.2f);
            ll_edit_status_woz.setAlpha(0.2f);
            ll_edit_status_jinz.setAlpha(0.2f);
            ll_edit_status_ill.setAlpha(0.2f);
            ll_edit_status_pingj.setAlpha(0.2f);
            ll_edit_status_file.setAlpha(0.2f);
        }

    }

    @Override
    public void updateExtra(String s) {
        // After a successful save, the status is fetched again so the panel and the stored bean
        // match the server.
        loadMoreStatus();

    }

    @Override
    public void createExtra(String s) {
        // Same reload as after an update, so a newly created record becomes writeStatusDataBean
        // and the next dialog opens in edit mode.
        loadMoreStatus();
    }

    /**
     * Downloads the waveform JSON to <id>.json. doInBackground returns the local path only on HTTP
     * 200 and an empty string otherwise; on any exception the partly written file is deleted, so a
     * later load does not find it as cached.
     */
    class MyAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String url0 = params[0];
            String localFileName = params[1];
            String path = "";
            try {
                URL url = new URL(url0);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // Only an HTTP 200 response creates a file; any other status returns an empty path
                // without touching the disk.
                if (connection.getResponseCode() == 200) {
                    InputStream input = connection.getInputStream();
                    // 创建本地文件
                    File outputFile = new File(localFileName);
                    FileOutputStream output = new FileOutputStream(outputFile);
                    // 读取并写入数据
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    // Copies the body in 1 KB chunks until read returns -1 at the end of the
                    // stream.
                    while ((byteRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, byteRead);
                    }
                    // 关闭输入和输出流
                    output.close();
                    input.close();
                    path = localFileName;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting here keeps a broken download from counting as one of the three files
                // the poll looks for.
                new File(localFileName).delete();
            }
            return path;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("getJsonFileUrl", result);
            if (getContext() != null && getContext().getFilesDir() != null) {
                MyAsyncTaskP asyncTask2 = new MyAsyncTaskP();
                asyncTask2.execute(pressure_jsonFilUrl, getContext().getFilesDir() + "/" + id + "_pressure.json");
            }
        }
    }

    /**
     * Same download as MyAsyncTask, for the pressure JSON saved as <id>_pressure.json.
     */
    class MyAsyncTaskP extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String url0 = params[0];
            String localFileName = params[1];
            String path = "";
            try {
                URL url = new URL(url0);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    InputStream input = connection.getInputStream();
                    // 创建本地文件
                    File outputFile = new File(localFileName);
                    FileOutputStream output = new FileOutputStream(outputFile);
                    // 读取并写入数据
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while ((byteRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, byteRead);
                    }
                    // 关闭输入和输出流
                    output.close();
                    input.close();
                    path = localFileName;
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(localFileName).delete();
            }
            return path;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("getJsonFileUrlP", result);
            if (getContext() != null && getContext().getFilesDir() != null) {
                MyAsyncTaskFile asyncTask2 = new MyAsyncTaskFile();
                asyncTask2.execute(fileUrl, getContext().getFilesDir() + "/" + id + ".bin");
                toDoJsonFile();//开始加载画图数据
            }
        }
    }

    /**
     * Downloads the audio as <id>.bin; on completion it is turned into the playable mp3 and the
     * chart is built.
     */
    class MyAsyncTaskFile extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String url0 = params[0];
            String localFileName = params[1];
            String path = "";
            try {
                URL url = new URL(url0);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    InputStream input = connection.getInputStream();
                    // 创建一个本地.bin文件
                    File outputFile = new File(localFileName);
                    FileOutputStream output = new FileOutputStream(outputFile);
                    // 读取并写入数据
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while ((byteRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, byteRead);
                    }
                    // 关闭输入和输出流
                    output.close();
                    input.close();
                    path = localFileName;
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(localFileName).delete();
            }
            return path;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("downloadPath", result);
            // An empty result means the download failed; only a toast is shown, and the loading
            // panel stays up.
            if (result != null&&!result.isEmpty()) {
                try {
                    if (getContext() != null && getContext().getFilesDir() != null) {
                        String fileDest = getContext().getFilesDir() + "/" + id + ".mp3";
                        // Upsample writes <id>.mp3 from the .bin using the sample rate read from
                        // the waveform JSON; once it exists, later visits find all three files and
                        // skip the downloads.
                        Upsample.processToWavOnly(result,fileDest,keshiyinData.getWav_fs(),2000);
                        try {
                            // reset lets the shared player take a new source even if it was
                            // already prepared with another file. A prepare failure is only
                            // logged, and firstImg still draws the chart.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(fileDest);
                            mediaPlayer.prepare(); // 同步准备
                        } catch (Exception e) {
                            Log.e("mediaPlayer", "音频异常");
                        }
                        firstImg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast(getContext(), "数据异常下载，请检查返回");
            }
        }
    }

    /**
     * Parses both cached JSON files on the main thread. The waveform file gives the HRV text, the
     * pulse-wave text and keshiyinData; the pressure file adds the pressure map. It then derives
     * the high and low times in seconds (hp_pos and lp_pos over wav_fs) and, when the predicted
     * positions differ by more than a quarter second, the cloud values for keshiyinView. An
     * is_error other than 0 in either file shows the empty panel.
     */
    private void toDoJsonFile() {
        {
            if (getContext() != null && getContext().getFilesDir() != null) {
                String fileToRead = getContext().getFilesDir() + "/" + id + ".json";
                if (fileToRead != null && !fileToRead.isEmpty()) {
                    File file = new File(fileToRead);
                    FileInputStream fis = null;//获得输入字节对象
                    try {
                        fis = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        ToastUtils.showToast(getContext(), "没有查询到相关文件，请在此处添加异常缺省页" + e.toString());
                        return;
                    }
                    // calculateRmssd reads the same file by path; -1 is its error result and gets
                    // the cannot-compute text.
                    int rmssd = Upsample.calculateRmssd(fileToRead);
                    if (rmssd == -1) {
                        tv_hrv.setText("数据异常，无法计算HRV");
                    } else {
                        tv_hrv.setText("HRV" + "ⓘ:" + rmssd);
                    }
                    byte[] buffer = new byte[0];
                    try {
                        // available() is taken as the whole file size, so the file is read with
                        // one call into a buffer of that length.
                        buffer = new byte[fis.available()];
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        fis.read(buffer);
                    } catch (IOException e) {
                        rl_empty.setVisibility(View.VISIBLE);
                        ll_main.setVisibility(View.GONE);
                        rl_bottom_new2.setVisibility(View.GONE);
                        rl_loading.setVisibility(View.GONE);
                        Log.i("fileno8", "rl_empty_setVisibility(VISIBLE)");
                    }
                    try {
                        fis.close();
                    } catch (IOException e) {
                        rl_empty.setVisibility(View.VISIBLE);
                        ll_main.setVisibility(View.GONE);
                        rl_bottom_new2.setVisibility(View.GONE);
                        rl_loading.setVisibility(View.GONE);
                        Log.i("fileno9", "rl_empty_setVisibility(VISIBLE)");
                    }
                    String getJsonStr = "";
                    try {
                        getJsonStr = new String(buffer, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        rl_empty.setVisibility(View.VISIBLE);
                        ll_main.setVisibility(View.GONE);
                        rl_bottom_new2.setVisibility(View.GONE);
                        rl_loading.setVisibility(View.GONE);
                        Log.i("fileno10", "rl_empty_setVisibility(VISIBLE)");
                    }
                    Log.i("getJsonStr", getJsonStr);
                    // The raw JSON is kept in the static result, which playAction checks for
                    // emptiness before it will start.
                    result=getJsonStr;
                    keshiyinData = new Gson().fromJson(getJsonStr, KeshiyinData.class);
                    if (keshiyinData.getIs_error() != 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        ll_main.setVisibility(View.GONE);
                        rl_bottom_new2.setVisibility(View.GONE);
                        rl_loading.setVisibility(View.GONE);
                    } else {
                        String error = "脉搏波无异常";
                        int af_result = keshiyinData.getAf_result();
                        // af_result maps to the pulse-wave text: 1 atrial fibrillation, 2
                        // arrhythmia, 3 premature beat, 4 block; 5 and any other value keep the
                        // no-abnormality text.
                        switch (af_result) {
                            case 1:
                                error = "房颤";
                                break;
                            case 2:
                                error = "心律不齐";
                                break;
                            case 3:
                                error = "早搏";
                                break;
                            case 4:
                                error = "阻滞";
                                break;
                            case 5:
                                error = "脉搏波无异常";
                                break;
                        }
                        tv_hrv2.setText(error);
                        // measuredErrorFlag must be non-null here. A value of 1 shows tv_no_sport,
                        // which the seek loop hides again once it draws a pressure.
                        if (measuredErrorFlag.equals("1")) {
                            tv_no_sport.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_sport.setVisibility(View.GONE);
                        }


                        if (getContext() != null && getContext().getFilesDir() != null) {
                            String fileToRead2 = getContext().getFilesDir() + "/" + id + "_pressure.json";
                            if (fileToRead2 != null && !fileToRead2.isEmpty()) {
                                File file2 = new File(fileToRead2);
                                FileInputStream fis2 = null;//获得输入字节对象
                                try {
                                    fis2 = new FileInputStream(file2);
                                } catch (FileNotFoundException e) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                    Log.i("fileno1", "rl_empty_setVisibility(VISIBLE)");
                                    return;
                                }
                                int available2 = 0;
                                try {
                                    available2 = fis2.available();
                                } catch (IOException e) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                    Log.i("fileno2", "rl_empty_setVisibility(VISIBLE)");
                                }
                                byte[] buffer2 = new byte[available2];
                                try {
                                    fis2.read(buffer2);
                                } catch (IOException e) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                    Log.i("fileno3", "rl_empty_setVisibility(VISIBLE)");
                                }
                                try {
                                    fis2.close();
                                } catch (IOException e) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                    Log.i("fileno4", "rl_empty_setVisibility(VISIBLE)");
                                }
                                String getJsonStrP = "";
                                try {
                                    getJsonStrP = new String(buffer2, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                    Log.i("fileno5", "rl_empty_setVisibility(VISIBLE)");
                                }
                                Log.i("getJsonStrP", getJsonStrP);
                                KeshiyinDataP keshiyinDataP = new Gson().fromJson(getJsonStrP, KeshiyinDataP.class);
                                if (keshiyinDataP.getIs_error() != 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    ll_main.setVisibility(View.GONE);
                                    rl_bottom_new2.setVisibility(View.GONE);
                                    rl_loading.setVisibility(View.GONE);
                                } else {
                                    //设置压力值数据
                                    keshiyinData.setPressure(keshiyinDataP.getPressure());
                                    // progressBarV gets the same keshiyinData, which now holds the
                                    // pressure map.
                                    progressBarV.keshiyinData = keshiyinData;
                                    // lineCount is the number of peaks; the loop below keeps the
                                    // last entry in the map's iteration order.
                                    this.keshiyinView.lineCount = keshiyinData.getWav_peak().size();
                                    //取最后一个波峰的时间
                                    Iterator<Map.Entry<String, String>> iterator = keshiyinData.getWav_peak().entrySet().iterator();
                                    Map.Entry<String, String> lastEntry = null;
                                    while (iterator.hasNext()) {
                                        lastEntry = iterator.next();
                                    }
                                    // Peaks per second up to that last key: 40 peaks with a last
                                    // key of 020.00 give 40 / 20.0 = 2.0.
                                    this.keshiyinView.lineCountSpaceNeed = this.keshiyinView.lineCount / Float.parseFloat(lastEntry.getKey());
                                    //高压时间 hp_pos
                                    highBloodFTime = (double) keshiyinData.getHp_pos() / (double) keshiyinData.getWav_fs();
                                    // hp_pos is a sample index, so dividing by wav_fs gives
                                    // seconds, e.g. 5236 at 1000 gives 5.236. The key is cut to
                                    // two decimals, 5.23, and getBloodPByTime2 searches 005.20 to
                                    // 005.29 for a pressure; here the result is only logged.
                                    String valueStr = new BigDecimal(Double.toString(highBloodFTime)).setScale(2, RoundingMode.DOWN).toString();
                                    String value = getBloodPByTime2(valueStr);
                                    Log.i("highBloodFTime", highBloodFTime + "");
                                    Log.i("highBloodF", value + "");
                                    // DecimalFormat rounds half-even instead of cutting, so 5.236
                                    // becomes 5.24 for keshiyinView, while the lookup above used
                                    // 5.23.
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    {
                                        String highBloodFTimeZ = df.format(highBloodFTime);
                                        keshiyinView.highBloodFTime = Float.valueOf(highBloodFTimeZ);
                                        // Falls back to the measured high only when loadPage has
                                        // not set it already, as for the first record opened
                                        // through initUI.
                                        if (keshiyinView.highBloodF == null) {
                                            keshiyinView.highBloodF = tv_blood_hStr;
                                        }
                                    }
                                    //低压时间 lp_pos
                                    lowBloodFTime = (double) keshiyinData.getLp_pos() / (double) keshiyinData.getWav_fs();


                                    //用户容忍时间
                                    int time_tolerate_hp02 = (int) (keshiyinData.getWav_fs() / 4);
                                    Log.i("高压云端值计算", keshiyinData.getHp_pos_pred() + "-" + keshiyinData.getHp_pos() + ">" + time_tolerate_hp02);
                                    // The tolerance is a quarter of wav_fs samples, i.e. a quarter
                                    // second. With wav_fs 1000 it is 250, so an hp_pos_pred of
                                    // 5600 against an hp_pos of 5236 differs by 364, and the cloud
                                    // high becomes the pressure found at 5.60 s; a smaller
                                    // difference keeps the measured high.
                                    if ((keshiyinData.getHp_pos_pred() - keshiyinData.getHp_pos()) > time_tolerate_hp02 || (keshiyinData.getHp_pos() - keshiyinData.getHp_pos_pred()) > time_tolerate_hp02) {
                                        double highBloodFTimeYun = (double) keshiyinData.getHp_pos_pred() / (double) keshiyinData.getWav_fs();
                                        String valueStry = new BigDecimal(Double.toString(highBloodFTimeYun)).setScale(2, RoundingMode.DOWN).toString();
                                        keshiyinView.highBloodFYun = getBloodPByTime2(valueStry);
                                        Log.i("高压云端值", keshiyinView.highBloodFYun);
                                    } else {
                                        keshiyinView.highBloodFYun = tv_blood_hStr;
                                    }
                                    int time_tolerate_lp02 = time_tolerate_hp02;
                                    Log.i("低压云端值计算", keshiyinData.getLp_pos_pred() + "-" + keshiyinData.getLp_pos() + ">" + time_tolerate_lp02);
                                    // The low side uses the same tolerance, and keshiyinView also
                                    // keeps the predicted low time in seconds.
                                    if ((keshiyinData.getLp_pos_pred() - keshiyinData.getLp_pos()) > time_tolerate_lp02 || (keshiyinData.getLp_pos() - keshiyinData.getLp_pos_pred()) > time_tolerate_lp02) {
                                        keshiyinView.lowBloodFTimeYun = (double) keshiyinData.getLp_pos_pred() / (double) keshiyinData.getWav_fs();
                                        String valueStry = new BigDecimal(Double.toString(keshiyinView.lowBloodFTimeYun)).setScale(2, RoundingMode.DOWN).toString();
                                        keshiyinView.lowBloodFYun = getBloodPByTime2(valueStry);
                                        Log.i("低压云端值", keshiyinView.lowBloodFYun);
                                    } else {
                                        keshiyinView.lowBloodFYun = tv_blood_lStr;
                                    }

                                    String valueStrz = new BigDecimal(Double.toString(lowBloodFTime)).setScale(2, RoundingMode.DOWN).toString();
                                    getBloodPByTime2(valueStrz);
                                    {
                                        String lowBloodFTimeZ = df.format(lowBloodFTime);
                                        keshiyinView.lowBloodFTime = Float.valueOf(lowBloodFTimeZ);
                                        if (keshiyinView.lowBloodF == null) {
                                            keshiyinView.lowBloodF = tv_blood_lStr;
                                        }
                                    }
                                    // The lower panel appears only after both files parse cleanly;
                                    // firstload2 hides it at the start of each load.
                                    rl_main_bottom2.setVisibility(View.VISIBLE);

                                }


                            } else {
                                ToastUtils.showToast(getContext(), "数据异常，请检查返回");
                            }
                        }
                    }


                } else {
                    ToastUtils.showToast(getContext(), "数据异常，请检查返回");
                }
            }
        }
    }

    private String getBloodPByTime(String valueStr) {
        {
            double valueStrT = Float.parseFloat(valueStr);
            BigDecimal value1 = new BigDecimal(valueStrT).setScale(2, BigDecimal.ROUND_HALF_UP);
            String newValue2;
            if (Float.parseFloat(valueStr) >= 10.0f) {
                newValue2 = "0" + valueStr;
            } else {
                newValue2 = "00" + valueStr;
            }
            String pValue = keshiyinData.getPressure().get(newValue2);
            if (pValue == null || pValue.equals("")) {

                //偏移+0.01
                double newValue3 = new BigDecimal(value1.doubleValue() + 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String newValue4;
                if (value1.doubleValue() >= 10.0) {
                    newValue4 = "0" + newValue3;
                } else {
                    newValue4 = "00" + newValue3;
                }
                if (newValue4.length() == 5) {
                    newValue4 = newValue4 + "0";
                }
                if (newValue4.length() == 4) {
                    newValue4 = newValue4 + "00";
                }
                String pValue2 = keshiyinData.getPressure().get(newValue4);
                if (pValue2 == null || pValue2.equals("")) {


                    //偏移-0.01
                    double newValue5 = new BigDecimal(value1.doubleValue() - 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    String newValue6;
                    if (value1.doubleValue() >= 10.0) {
                        newValue6 = "0" + newValue5;
                    } else {
                        newValue6 = "00" + newValue5;
                    }
                    if (newValue6.length() == 5) {
                        newValue6 = newValue6 + "0";
                    }
                    if (newValue6.length() == 4) {
                        newValue6 = newValue6 + "00";
                    }
                    String pValue3 = keshiyinData.getPressure().get(newValue6);
                    if (pValue3 == null || pValue3.equals("")) {

                        //偏移+0.02
                        double newValue7 = new BigDecimal(value1.doubleValue() + 0.02).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        String newValue8;
                        if (value1.doubleValue() >= 10.0) {
                            newValue8 = "0" + newValue7;
                        } else {
                            newValue8 = "00" + newValue7;
                        }
                        if (newValue8.length() == 5) {
                            newValue8 = newValue8 + "0";
                        }
                        if (newValue8.length() == 4) {
                            newValue8 = newValue8 + "00";
                        }
                        String pValue4 = keshiyinData.getPressure().get(newValue8);
                        if (pValue4 == null || pValue4.equals("")) {


                            //偏移-0.02
                            double newValue9 = new BigDecimal(value1.doubleValue() - 0.02).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            String newValue10;
                            if (value1.doubleValue() >= 10.0) {
                                newValue10 = "0" + newValue9;
                            } else {
                                newValue10 = "00" + newValue9;
                            }
                            if (newValue10.length() == 5) {
                                newValue10 = newValue10 + "0";
                            }
                            if (newValue10.length() == 4) {
                                newValue10 = newValue10 + "00";
                            }
                            String pValue5 = keshiyinData.getPressure().get(newValue10);

                            return pValue5;
                        }
                        return pValue4;
                    }
                    return pValue3;
                }
                return pValue2;
            }
            return pValue;
        }
    }

    /**
     * 在同一0.1秒内依次查找压力值，返回第一个非空值
     *
     * @param valueStr
     * @return
     */
    private String getBloodPByTime2(String valueStr) {
        // The time is cut, not rounded, to one decimal: 5.23 gives 5.2. That tenth is then scanned
        // in hundredths, 005.20 to 005.29, or with a single leading zero from 10 s up, 012.30 to
        // 012.39, so two times in the same tenth return the same pressure. An empty string means
        // none of the ten keys holds a value.
        double valueStrT = Float.parseFloat(valueStr);

        String valueStrP = "";
        {
            valueStrP = new BigDecimal(valueStrT).setScale(1, RoundingMode.DOWN).toString();
        }
        try {
            Log.i("getBloodPByTime2", valueStrP + "");
            for (int j = 0; j < 10; j++) {
                // valueStr is reassigned to the padded key inside the loop; parsing 012.30 still
                // gives at least 10, so the padding stays the same for all ten keys.
                if (Float.parseFloat(valueStr) >= 10.0f) {
                    valueStr = "0" + valueStrP + j;
                } else {
                    valueStr = "00" + valueStrP + j;
                }
                Log.i("getBloodPByTime21", valueStr + "");
                String pValue = keshiyinData.getPressure().get(valueStr);
                if (pValue != null && !pValue.equals("")) {
                    return pValue;
                }

            }
        } catch (Exception e) {
            // An exception inside the loop, such as a null pressure map, shows this toast with the
            // empty panel and falls through to return an empty string.
            ToastUtils.showToast(getContext(), "文件内容有误:返回数据有负值");
            rl_empty.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            rl_bottom_new2.setVisibility(View.GONE);
            rl_loading.setVisibility(View.GONE);
        }
        return "";
    }

    /**
     * Explains the cloud values in the reused dialog. The first three characters are coloured and
     * bold, and a second colour span covers characters 41 to 69. All offsets count characters of
     * this exact text, so they must be recounted if it changes; setSpan throws when an end passes
     * the text length.
     */
    private void dialog2() {
        if (dialogCloud == null) {
            dialogCloud = new RDialog(mContext);
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_cloud, null);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("云端值：基于星禾大健康云端大模型系统二次复查，剔除误差后重新标定收缩压、舒张压值。\n      袖带尺寸与臂围的匹配程度会影响血压测量精准度，星禾大健康云端大模型识别系统基于个性化建模，能够减少相关误差。\n      云端模型由合作医院高血压团队（如示例医院陈明教授团队等）联合构建。");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 41, 70, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCloud.dismiss();
            }
        });
        dialogCloud.setContentView(contentView);
        dialogCloud.show();
    }

    /**
     * Explains HRV in the same way: characters 0 to 34 are coloured, and the first three, HRV, are
     * also bold.
     */
    private void dialog3() {
        if (dialogHrv == null) {
            dialogHrv = new RDialog(mContext);
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_keshiyin_hrv, null);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("HRV（Heart Rate Variability ，即心率变异性） 是指连续心跳之间的时间间隔（即R-R间期）的微小波动或变化，可辅助心血管疾病风险评估与预后判断。\n静息状态下，更高的HRV代表更好的心血管健康、更强的适应能力和更好的压力恢复能力；HRV过低则可能预示着健康问题、过度疲劳或慢性压力。\n");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0EB0C9")), 0, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHrv.dismiss();
            }
        });
        dialogHrv.setContentView(contentView);
        dialogHrv.show();
    }

    /**
     * Spins iv_loading through a full turn every 2000 ms at constant speed, repeating without end;
     * each call starts a new animator on the same view.
     */
    private void roatAnmiScan() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_loading, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    /**
     * Fills the top readings from the current strings and shows them all; this is the state that
     * playAction hides when playback starts. tv_blood_hStr and tv_blood_lStr must be numeric text
     * and the four flag strings non-null, or parsing or equals throws.
     */
    private void loadTopLayout() {
        tv_blood_h.setText(tv_blood_hStr + "");
        tv_blood_h.setVisibility(View.VISIBLE);
        keshiyinLineView1.line1y = Float.parseFloat(tv_blood_hStr);
        keshiyinLineView1.invalidate();
        tv1.setVisibility(View.VISIBLE);
        tv1_0.setVisibility(View.VISIBLE);
        tvLine1.setVisibility(View.VISIBLE);
        ll_error2.setVisibility(View.VISIBLE);
        View smallLineView = ll_line_all_small1;
        // The small chart's scale is its laid-out height over 260, e.g. 520 px gives 2.0, so like
        // openXYLineLayout it waits for one layout pass.
        smallLineView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                smallLineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float scale = smallLineView.getHeight() / 260.0f;
                coordinateView_small1.setXY(tv_blood_lStr, tv_blood_hStr, scale);
            }
        });
        if (tachycardia.equals("1")) {
            ivTachycardia.setVisibility(View.VISIBLE);
        }
        if (ifBradycardia.equals("1")) {
            ivIfBradycardia.setVisibility(View.VISIBLE);
        }
        if (ifArrhythmia.equals("1")) {
            ivArrhythmia.setVisibility(View.VISIBLE);
        }
        // The atrial fibrillation marker replaces the arrhythmia marker instead of both being
        // shown.
        if (atrialFibrillationFlag.equals("1")) {
            ivAtrialFibrillationFlag.setVisibility(View.VISIBLE);
            ivArrhythmia.setVisibility(View.GONE);
        }
        tv_blood_l.setText(tv_blood_lStr + "");
        tv_blood_l.setVisibility(View.VISIBLE);
        keshiyinLineView1.line2y = Float.parseFloat(tv_blood_lStr);
        keshiyinLineView1.invalidate();
        view_right1.setVisibility(View.VISIBLE);
        view_right2.setVisibility(View.VISIBLE);
        view_right3.setVisibility(View.VISIBLE);
        tv_blood_space0.setVisibility(View.VISIBLE);
        tv_blood_space.setVisibility(View.VISIBLE);
        if (tv_blood_hStr != null && !tv_blood_hStr.isEmpty() && tv_blood_lStr != null && !tv_blood_lStr.isEmpty()) {
            // The gap is high minus low, e.g. 128 - 82 = 46. The check skips null or empty
            // strings, but non-numeric text still throws in parseInt.
            tv_blood_space.setText(Integer.parseInt(tv_blood_hStr) - Integer.parseInt(tv_blood_lStr) + "");
        }
        tv2.setVisibility(View.VISIBLE);
        tv2_0.setVisibility(View.VISIBLE);
        tv_heart_c.setText(tv_heart_cStr + "");
        tv_heart_c.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv3_0.setVisibility(View.VISIBLE);
        tvLine1.setVisibility(View.VISIBLE);
        ll_error2.setVisibility(View.VISIBLE);
        // progressBarV gets the high and low for the resting view; the completion listener later
        // passes the high and 0.
        progressBarV.over(tv_blood_hStr, tv_blood_lStr);
    }

    //9：偏低，10：正常，11：正常高值
    private int getBloodPressureStatus(int high, int low) {
        // Both values must reach 90 and 60 to avoid code 9, then both must stay under 135 and 85
        // for code 10: 120/80 gives 10, 140/80 gives 11, 88/70 gives 9.
        return high >= 90 && low >= 60 ? (high < 135 && low < 85 ? 10 : 11) : 9;
    }

    private String toPoint1(float value) {

        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.DOWN).toString();
    }


    /**
     * Static, so the raw waveform JSON outlives this fragment and is shared by all instances; once
     * any load has set it, playAction's emptiness check passes and only the keshiyinData check
     * remains.
     */
    public static String result = "";
    int timerCount = 1;//定时器轮询次数
    /**
     * Replaced on every firstload2 call; it is cancelled from its own tick, from keshiyinReplay,
     * between records and in onDestroyView.
     */
    Timer timer;
    int j = 0;

    // 更新SeekBar的Runnable
    private Runnable updateSeekTime = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 85 ms until the fragment is destroyed or playback completes.
            // Each step reads the position, moves both bars and draws any peak in the current
            // tenth of a second that is not yet on screen.
            if (hasdestroy || hasPlayCompletion) {
                return;
            }
            int currentPosition = mediaPlayer.getCurrentPosition();
            Log.i("progressBar_playing", currentPosition + "");
            progressBar.setProgress(currentPosition);
            seekHandler.postDelayed(this, 85);
            // seconds feeds the elapsed label at the end: 12345 ms gives 00:00:12 and 5000 ms
            // gives 00:00:05; only the seconds field is filled.
            int seconds = (int) currentPosition / 1000;
            String secondsStr = (double) currentPosition / 1000 + "";
            //按0.1秒截断，拼接出查询键的前缀
            String formattedResult = new BigDecimal(Double.parseDouble(secondsStr)).setScale(1, RoundingMode.DOWN).toString();
            Log.i("formattedResult", formattedResult);
            Log.i("formattedResult2", secondsStr);
            Log.i("formattedResult3", ((double) currentPosition / 1000 >= 10) + "");
            // Pads the tenth to the three-digit keys of the maps: 12345 ms gives 12.345, cut to
            // 12.3, padded to 012.3, and the loop below tries 012.30 to 012.39.
            if (Float.valueOf(formattedResult) >= 10) {
                formattedResult = "0" + formattedResult;
            } else {
                formattedResult = "00" + formattedResult;
            }
            // Every step scans the whole tenth, so a peak is still caught when steps land 85 ms
            // apart; the times.contains check stops a peak seen on two steps from being drawn
            // twice.
            for (int i = 0; i < 10; i++) {
                String value = keshiyinData.getWav_peak().get(formattedResult + i);
                Log.i("formattedResultI", formattedResult + i);
                String valueStrP = keshiyinData.getPressure().get(formattedResult + i);
                // A pressure stored at this exact key moves the vertical bar even when there is no
                // peak there.
                if (valueStrP != null) {
                    Log.i("progressBarVP1", valueStrP);
                    progressBarV.setProgress(valueStrP);//压力条
                }
                if (value != null) {
                    Log.i("formattedResultValue", formattedResult + i + ":" + value);
                    keshiyinView.lastIndex = position;
                    if (!keshiyinView.times.contains(Float.valueOf(formattedResult + i))) {
                        keshiyinView.times.add(Float.valueOf(formattedResult + i));
                        Log.i("VALUE914_T_", Float.valueOf(formattedResult + i) + "");
                        //高压的时间位点
                        {
                            // The high reading appears when a new peak lies strictly before or
                            // after highBloodFTime by at most 0.5 s: 5.23 against a peak at 5.50
                            // differs by 0.27.
                            if ((highBloodFTime - Float.valueOf(formattedResult + i) <= 0.5 && (highBloodFTime - Float.valueOf(formattedResult + i)) > 0) || (Float.valueOf(formattedResult + i) - highBloodFTime <= 0.5 && (Float.valueOf(formattedResult + i) - highBloodFTime) > 0)) {
                                tv_blood_h.setText(tv_blood_hStr + "");
                                tv_blood_h.setVisibility(View.VISIBLE);
                                keshiyinLineView1.line1y = Float.parseFloat(tv_blood_hStr);
                                keshiyinLineView1.invalidate();
                                tv1.setVisibility(View.VISIBLE);
                                tv1_0.setVisibility(View.VISIBLE);
                            }
                        }
                        //低压的时间位点
                        {
                            // The low side uses a 0.4 s window and also reveals the gap value and
                            // the side views.
                            if ((lowBloodFTime - Float.valueOf(formattedResult + i) <= 0.4 && (lowBloodFTime - Float.valueOf(formattedResult + i)) > 0) || (Float.valueOf(formattedResult + i) - lowBloodFTime <= 0.4 && (Float.valueOf(formattedResult + i) - lowBloodFTime) > 0)) {
                                tv_blood_l.setText(tv_blood_lStr + "");
                                tv_blood_l.setVisibility(View.VISIBLE);
                                keshiyinLineView1.line2y = Float.parseFloat(tv_blood_lStr);
                                keshiyinLineView1.invalidate();
                                view_right1.setVisibility(View.VISIBLE);
                                view_right2.setVisibility(View.VISIBLE);
                                view_right3.setVisibility(View.VISIBLE);
                                tv_blood_space0.setVisibility(View.VISIBLE);
                                tv_blood_space.setVisibility(View.VISIBLE);
                                if (tv_blood_hStr != null && !tv_blood_hStr.isEmpty() && tv_blood_lStr != null && !tv_blood_lStr.isEmpty())
                                    tv_blood_space.setText(Integer.parseInt(tv_blood_hStr) - Integer.parseInt(tv_blood_lStr) + "");
                                tv2.setVisibility(View.VISIBLE);
                                tv2_0.setVisibility(View.VISIBLE);
                            }
                        }
                        Log.i("VALUE914_LH_", Float.valueOf(value) + "");
                        keshiyinView.lineHeight.add(Float.valueOf(value));
                        // With no pressure at the exact key, the first value found in the same
                        // tenth is used.
                        if (valueStrP == null) {
                            valueStrP = getBloodPByTime2(formattedResult + i);
                        }
                        if (valueStrP != null && !valueStrP.isEmpty()) {
                            // The shown pressure is the truncated integer of the looked-up value,
                            // e.g. 147.8 shows 147; it is taken before the clamp to minPK..maxPK.
                            int valueStrPI = (int) Float.valueOf(valueStrP).floatValue();

                            if (Float.valueOf(valueStrP) > maxPK) {
                                valueStrP = maxPK + "";
                            }
                            if (Float.valueOf(valueStrP) < minPK) {
                                valueStrP = minPK + "";
                            }
                            tv_no_sport.setVisibility(View.GONE);


                            tv_blood_anmi.setVisibility(View.VISIBLE);
                            tv_blood_anmi.setText("压力值：" + valueStrPI);
                            Log.i("VALUE914_P_", Float.valueOf(valueStrP) + "");


                            // Only pressures under 250 are stored, as their distance below 250
                            // (180 is stored as 70), so linePpressure grows in step with
                            // lineHeight only when every peak has such a pressure.
                            if (Float.valueOf(valueStrP) < 250) {
                                tempProgressBarVP = valueStrP;
                                Log.i("progressBarVP1219-1", 250 - Float.valueOf(valueStrP) + "");
                                keshiyinView.linePpressure.add(250 - Float.valueOf(valueStrP));
                            }


                        }
                        // Both drawn flags are cleared before invalidate, the same reset that
                        // firstImg and onResume make.
                        keshiyinView.hasdrawedHline = false;
                        keshiyinView.hasdrawedLline = false;
                        keshiyinView.invalidate();
                        position++;
                    }
                }

            }
            if (seconds > 9) {
                tvStartTime.setText("00:00:" + seconds);
            } else {
                tvStartTime.setText("00:00:0" + seconds);
            }
        }
    };
    /**
     * Main-thread handler for the delayed loads, the completion update and firstImg's redraw;
     * onDestroyView clears all of its pending messages.
     */
    Handler handler = new Handler();
    /**
     * maxPK and minPK are the fixed clamp of 300 and 0 for drawn pressures; the Yuan pair is
     * filled from the data in firstImg and passed to keshiyinView.
     */
    int maxPK = 300, minPK = 0, maxPKYuan = 300, minPKYuan = 0;

    /**
     * Draws the whole replay before playback. Every peak time and height goes into keshiyinView
     * with a smoothed, clamped pressure, and the peaks are split into 7-second strips, each
     * followed by a scale row. It then swaps the loading panel for the main one, schedules a
     * redraw one second later and fills the top readings. A null pressure map returns before
     * anything is drawn.
     */
    public void firstImg() {

        List<Float> pressureIs = new ArrayList<>();
        List<Integer> pressureIs2 = new ArrayList<>();
        {
            if (keshiyinData.getPressure() == null) {
                return;
            }
            // pressureIs keeps the raw values for the neighbour lookup below; pressureIs2 keeps
            // the rounded values for the range.
            for (Map.Entry<String, String> entry : keshiyinData.getPressure().entrySet()) {
                pressureIs.add(Float.valueOf(entry.getValue()));
                pressureIs2.add((int) Math.round(Double.valueOf(entry.getValue())));
            }
            // Stream is available only from API 24 (N), so on older devices the Yuan pair keeps
            // its defaults of 300 and 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Optional<Integer> max0 = pressureIs2.stream().max((a, b) -> Integer.compare(a, b));
                Optional<Integer> min0 = pressureIs2.stream().min((a, b) -> Integer.compare(a, b));
                if (max0.isPresent()) {
                    maxPKYuan = max0.get();
                    System.out.println("最大值: " + max0.get());
                } else {
                    System.out.println("列表为空，无法找到最大值");
                }
                if (pressureIs2.size() > 0) {
                    maxPKYuan = pressureIs2.get(0);
                    minPKYuan = pressureIs2.get(pressureIs2.size() - 1);

                }
                if (min0.isPresent()) {
                    minPKYuan = min0.get();
                    System.out.println("最小值: " + min0.get());
                } else {
                    System.out.println("列表为空，无法找到最小值");
                }
            }
        }
        keshiyinView.maxPK = maxPK;
        keshiyinView.minPK = minPK;
        keshiyinView.maxPKYuan = maxPKYuan;
        keshiyinView.minPKYuan = minPKYuan;

        // lastIndex points at the last peak because the whole set is shown at once; during
        // playback the seek loop sets it from position instead.
        keshiyinView.lastIndex = keshiyinData.getWav_peak().size() - 1;
        for (Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()) {
            System.out.println(entry.getKey() + ": " + entry.getValue());
            keshiyinView.times.add(Float.valueOf(entry.getKey()));
            Log.i("startY——lineHeight0-", Float.valueOf(entry.getValue()) + "");
            keshiyinView.lineHeight.add(Float.valueOf(entry.getValue()));
            // The pressure comes from the peak's tenth of a second through getBloodPByTime2, so a
            // peak with no pressure in its tenth gets no pressure entry.
            String valueStrP = getBloodPByTime2(entry.getKey());
            Log.i("progressBarVP", entry.getKey() + ":" + valueStrP);
            if (valueStrP != null && !valueStrP.isEmpty()) {
                try {
                    // indexOf finds the first equal value in the map's order. From the fourth
                    // value to the fourth-last, it is averaged with the values three places before
                    // and after (150, 147 and 144 give 147.0), then clamped to 0..300.
                    int lindexIni = pressureIs.indexOf(Float.valueOf(valueStrP));
                    if (lindexIni >= 3 && lindexIni < pressureIs.size() - 3) {
                        Float f = pressureIs.get(lindexIni - 3);//与前后各第三个点取均值，平滑变化
                        Float f2 = pressureIs.get(lindexIni + 3);
                        Log.i("linePpressure00", f + "," + Float.valueOf(valueStrP) + "," + f2);
                        valueStrP = (f + f2 + Float.valueOf(valueStrP)) / 3 + "";
                        Log.i("linePpressure0", valueStrP);
                    }
                    if (Float.valueOf(valueStrP) > maxPK) {
                        valueStrP = maxPK + "";
                    }
                    if (Float.valueOf(valueStrP) < minPK) {
                        valueStrP = minPK + "";
                    }
                    if (Float.valueOf(valueStrP) < 250) {
                        tempProgressBarVP = valueStrP;
                        keshiyinView.linePpressure.add(250 - Float.valueOf(valueStrP));
                    }
                } catch (Exception e) {

                }
            }
            position++;
        }

        // The strip count comes from the last time appended: 15.4 s gives (int)(15.4 / 7 + 1) = 3
        // strips, covering 0-7, 7-14 and 14-21 s.
        float highestHeight = keshiyinView.times.get(keshiyinView.times.size() - 1);
        Log.i("3new0", highestHeight + "");
        //每7秒一段
        int components = (int) (highestHeight / 7 + 1);
        Log.i("3new1", components + "");
        for (int j = 0; j < components; j++) {
            KeshiyinViewDown keshiyinViewDown = new KeshiyinViewDown(getContext(), null);
            Log.i("3new2", keshiyinViewDown + "");
            ll_KeshiyinViewDown.addView(keshiyinViewDown);

            for (Map.Entry<String, String> entry : keshiyinData.getWav_peak().entrySet()) {
                // Each strip takes the peaks in its half-open 7-second window and shifts them to
                // start at 0, so 9.5 s becomes 2.5 in strip 1.
                if (Float.valueOf(entry.getKey()) >= j * 7 && Float.valueOf(entry.getKey()) < (j + 1) * 7) {
                    keshiyinViewDown.times.add(Float.valueOf(entry.getKey()) - j * 7);
                    keshiyinViewDown.lineHeight.add(Float.valueOf(entry.getValue()));
                }
            }
            keshiyinViewDown.invalidate();
            KeshiyinViewDownS textView2 = new KeshiyinViewDownS(getContext(), null);
            // The scale row is told its first second: 1, 8, 15 and so on.
            textView2.startj = j * 7 + 1;
            ll_KeshiyinViewDown.addView(textView2);
            textView2.invalidate();
        }
        // A right-aligned time-axis label closes the strip list.
        TextView textView2 = new TextView(getContext());
        textView2.setText("时间（秒）");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.END; // 设置靠右对齐

        // 设置布局参数
        textView2.setLayoutParams(layoutParams);
        ll_KeshiyinViewDown.addView(textView2);

        {
            String pressures = "";

            for (Float el : keshiyinView.linePpressure) {
                pressures += ";" + el;
            }
            Log.i("LP0", pressures);
        }

        // The main panel replaces the loading panel only here, after all the charts are built.
        rl_empty.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
        rl_bottom_new2.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.GONE);
        // Repeats the flag reset and redraw one second later through handler, so onDestroyView
        // cancels it if the view goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                keshiyinView.hasdrawedLline = keshiyinView.hasdrawedHline = false;
                keshiyinView.invalidate();
            }
        }, 1000);
        {//数据显示
            loadTopLayout();
        }
    }

    /**
     * Toggles playback. From the play-again or auscultation-replay label, it clears the live chart
     * and hides the strips, HRV and top readings so the seek loop can reveal them again. The
     * play-again label also sets the source and prepares the player again, undoing the completion
     * listener's reset. The continue label just resumes, and pausing keeps the position and shows
     * the continue label.
     */
    public void playAction() {
        if (result.equals("") || keshiyinData == null) {
            ToastUtils.showToast(getContext(), "数据加载中。。");
            return;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() == false) {
                // The label text serves as the state: play again after completion, auscultation
                // replay after a fresh load or record change, continue after a pause, and pause
                // while playing.
                if (tvPlay.getText().equals("再来一次") || tvPlay.getText().equals("听诊回放")) {//重置
                    position = 0;
                    hasPlayCompletion = false;
                    keshiyinView.clear();

                    //缺省隐藏
                    {
                        // The strips from firstImg stay built but hidden until the completion
                        // listener shows them again.
                        ll_KeshiyinViewDown.setVisibility(View.GONE);
                        tv_hrv.setVisibility(View.GONE);
                        tv_title_hrv.setVisibility(View.GONE);
                        tv_hrv2.setVisibility(View.GONE);
                        //上方布局
                        {
                            // Zeroing both line positions and clearing keshiyinLineView1 hides the
                            // high and low markers until the seek loop sets them at their time
                            // points.
                            keshiyinLineView1.line1y = Float.parseFloat("0");
                            keshiyinLineView1.line2y = Float.parseFloat("0");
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

                            tvLine1.setVisibility(View.INVISIBLE);
                            ll_error2.setVisibility(View.INVISIBLE);
                        }
                    }

                }
                // getContext must be non-null here; the file is the mp3 written by the conversion
                // or found by the poll.
                String filePath = getContext().getFilesDir() + "/" + id + ".mp3";
                if (tvPlay.getText().equals("再来一次")) {
                    try {
                        mediaPlayer.setDataSource(filePath);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // After a fresh load, the load path has already prepared the player, so start
                    // is enough; after a pause, start resumes from the kept position.
                    mediaPlayer.start();
                }
                {
                    for (Map.Entry<String, String> entry3 : keshiyinData.getWav_peak().entrySet()) {
                        Log.i("VALUE914_LH_0", entry3.getKey() + ";" + entry3.getValue());
                    }
                }
                mIsPlay = true;
                tvPlay.setText("暂停");
                // Navigation is hidden while playing; the completion listener shows it again,
                // except at the ends of the list.
                tv_next.setVisibility(View.GONE);
                tv_prev.setVisibility(View.GONE);
                playButton.setImageResource(R.drawable.anim_keshiyin_play);
                if (playButton.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) playButton.getDrawable();
                    animationDrawable.start();
                }
                // Starts the seek loop, which stops itself only on completion or destruction.
                updateSeekBar();
            } else {
                if (playButton.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) playButton.getDrawable();
                    animationDrawable.stop();
                }
                // Pausing stops the animated icon, restores the static play icon and shows the
                // continue label for the next tap.
                playButton.setImageResource(R.drawable.iv_play_start);
                tvPlay.setText("继续");
                mediaPlayer.pause();
                mIsPlay = false;
            }
        }

    }

    /**
     * File stem of device serial, an underscore and the measured id, used by all four cached
     * files; it is set by initUI, loadPage and the delayed BloodInfoNewActivity branch.
     */
    private String id;
    private String mDevSn;
    private String originalMeasuredTime;
    private String measuredId;
    /**
     * Numeric record id kept as text; it is parsed at each status request and when the status
     * panel is tapped.
     */
    public String dataId;
    /**
     * Audio address from keshiyinReplay, read when MyAsyncTaskP finishes to start the .bin
     * download.
     */
    private String fileUrl;
    private int playPosition = 0;// 记录播放位置
    private int mSeekTo = 0;
    /**
     * Separate handler for the seek loop; onDestroyView does not clear it, so the loop relies on
     * hasdestroy to stop.
     */
    private Handler seekHandler = new Handler();
    /**
     * Per-record values, all as text: the readings, the flags compared against 1, the pressure
     * JSON address, and isRelpay and measuredType, which decide in firstload2 whether a replay
     * exists.
     */
    private String tv_blood_hStr, tv_blood_lStr, tv_heart_cStr, isRelpay, measuredType, ifArrhythmia,
            atrialFibrillationFlag, measuredErrorFlag, pressure_jsonFilUrl, tachycardia, ifBradycardia;
    /**
     * Last pressure under 250 stored by firstImg or the seek loop.
     */
    private String tempProgressBarVP;
    /**
     * Set true when playAction starts playback and false on pause or completion.
     */
    private boolean mIsPlay;
    private boolean isPlaying;

    /**
     * Set in onDestroyView and onDestroy; the seek loop checks it first so it never reads the
     * released player.
     */
    private boolean hasdestroy;


    /**
     * Seconds at which the high and low readings occur, from hp_pos and lp_pos over wav_fs; the
     * seek loop compares them against peak times.
     */
    private double lowBloodFTime, highBloodFTime;
    /**
     * Last status from getExtraInfo, or null when none; the dialog receives it to choose between
     * edit and create.
     */
    private WriteStatusDataBean writeStatusDataBean;

}
