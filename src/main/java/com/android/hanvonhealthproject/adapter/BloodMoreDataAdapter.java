/*
 * Shows blood-pressure readings in a two-level list. Title rows (TYPE_ONE) open and close their
 * group. Day rows (TYPE_TWO) each hold a nested RecyclerView whose ChildAdapter draws one line per
 * reading of that day. For each reading the child binding derives high and low pressure, pulse
 * difference and heart rate, then sets a status label, arrow drawables, warning icons and colours
 * from them. The outer adapter owns state that every ChildAdapter reads: mIsShow switches rows
 * between selection mode and detail mode, and listForKeshiyin_allList gathers every reading bound
 * so far. Tapping a reading either flips its selection and asks the fragment to refresh its count,
 * or copies data into static MyApp fields and opens BloodInfoNewActivity.
 */
package com.android.hanvonhealthproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataTitleBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.utils.NetUtils;
import com.example.xu_mvp_library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Items must report TYPE_ONE or TYPE_TWO as their item type, because the constructor maps only
 * those two keys to layouts. A TYPE_ONE item is cast to BloodMoreDataTitleBean and a TYPE_TWO item
 * to BloodMoreDataBean; any other class there throws ClassCastException in convert.
 */
public class BloodMoreDataAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys registered with addItemType in the constructor. Title rows use TYPE_ONE and
     * day rows use TYPE_TWO.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    private final Context mContext;
    private boolean mIsSelectAll;
    /**
     * Selection mode flag read by every ChildAdapter binding. While true, a valid reading shows
     * the selection icon instead of its status label, and a tap flips its selected state instead
     * of opening the detail screen.
     */
    private boolean mIsShow = false;
    /**
     * Sent unchanged as the "type" extra when a reading opens the detail screen. setUserType
     * replaces it for later taps.
     */
    private String mUserType;
    /**
     * Sent as the "sn" extra. The Koroktov-style audio file lookup in onBindViewHolder builds its
     * name from PrefsHelper.getDeviceSn() instead, so the two values come from different sources.
     */
    private String mDevSn;

    /**
     * Collects every distinct reading from the day rows bound so far, in first-bind order. It is
     * handed to MyApp when a reading is opened. This class only adds to it, and duplicates are
     * judged by List.contains, so by ListDTO's equals.
     */
    public List<BloodMoreDataBean.ListDTO> listForKeshiyin_allList = new ArrayList<>();

    /**
     * The layouts registered here must match the view-type values that the data items return.
     * Otherwise BaseMultiItemQuickAdapter finds no layout for a row.
     */
    public BloodMoreDataAdapter(List<MultiItemEntity> data, Context context, String userType, String devSn) {
        super(data);
        mContext = context;
        mUserType = userType;
        mDevSn = devSn;
        addItemType(TYPE_ONE, R.layout.item_blood_more_data_title);
        addItemType(TYPE_TWO, R.layout.item_blood_more_data);
    }


    /**
     * 绑定标题项与日期项
     * @param helper 布局对象
     * @param item 对象
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Branches on the registered view type, so the cast in each case relies on the item class
        // agreeing with its reported type.
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                // 时间序列
                BloodMoreDataTitleBean dataTitleBean = (BloodMoreDataTitleBean) item;
                // The arrow turns 180 degrees while the group is open and resets to 0 otherwise.
                // Because it is set on every bind, a recycled title row never keeps another
                // group's arrow.
                ImageView ivCollapse = helper.getView(R.id.iv_collapse);
                if (dataTitleBean.isExpand()) {
                    ivCollapse.setRotation(180);
                } else {
                    ivCollapse.setRotation(0);
                }
                helper.setText(R.id.tv_title, dataTitleBean.getTime());
                // Tapping the title text toggles the group. collapse or expand runs before the
                // flag changes, so the position passed is the title's own position. Unlike the
                // arrow listener below, this path does not report the change to the fragment.
                helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataTitleBean.isExpand()) {
                            collapse(helper.getAdapterPosition());
                            dataTitleBean.setExpand(false);
                        } else {
                            expand(helper.getAdapterPosition());
                            dataTitleBean.setExpand(true);
                        }
                    }
                });
                // The arrow does the same toggle and also tells the fragment which title position
                // changed. It passes true after a collapse and false after an expand. The title's
                // own position does not move when its children are inserted or removed below it,
                // so getAdapterPosition still points at the title.
                helper.getView(R.id.iv_collapse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataTitleBean.isExpand()) {
                            collapse(helper.getAdapterPosition());
                            dataTitleBean.setExpand(false);
                            if (mContext instanceof MainInfoActivity) {
                                ((MainInfoActivity) mContext).bloodMoreFragment.addCollapsePosition(helper.getAdapterPosition(), true);
                            }
                        } else {
                            expand(helper.getAdapterPosition());
                            dataTitleBean.setExpand(true);
                            if (mContext instanceof MainInfoActivity) {
                                ((MainInfoActivity) mContext).bloodMoreFragment.addCollapsePosition(helper.getAdapterPosition(), false);
                            }
                        }
                    }
                });
                break;
            case TYPE_TWO:
                // 详细信息
                BloodMoreDataBean bloodMoreDataBean = (BloodMoreDataBean) item;
                // The day row's heading is the bean's day string exactly as stored.
                helper.setText(R.id.tv_time, bloodMoreDataBean.getDay());
                RecyclerView recyclerView = helper.getView(R.id.recycle);
                // A new LayoutManager and, further down, a new ChildAdapter are created on every
                // bind. A recycled day row therefore never shows the readings of the day it held
                // before.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                Log.i("listForKeshiyin", listForKeshiyin_allList.size()+";ADD");
                // Readings are appended on the first bind of a day row only; a row that is bound
                // again does not add its readings a second time.
                for (BloodMoreDataBean.ListDTO reading : bloodMoreDataBean.getList()) {
                    if (!listForKeshiyin_allList.contains(reading)) {
                        listForKeshiyin_allList.add(reading);
                    }
                }
                // The child adapter keeps a reference to this bean. Selection changes made in the
                // child write into the same ListDTO objects that the outer data holds.
                recyclerView.setAdapter(new ChildAdapter(bloodMoreDataBean));
                break;
        }
    }

    /**
     * Only stores the flag. Rows already on screen show the new mode after the next rebind, for
     * example through notifyDataSetChanged.
     */
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

    /**
     * Draws the readings of one day bean, one row per ListDTO in its list. It reads mIsShow,
     * mContext and the derived-value helpers from the outer adapter.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

        /**
         * The day whose readings this adapter shows. getItemCount and every binding index into its
         * list by position.
         */
        private BloodMoreDataBean mBean;

        public ChildAdapter(BloodMoreDataBean bloodMoreDataBean) {
            mBean = bloodMoreDataBean;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the per-reading row without attaching it, as RecyclerView requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blood_more_data_child, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Copies the day's replay flag into a static field on every bind, so after a scroll it
            // holds the value of whichever day was bound last.
            MyApp.isReplay = mBean.getIsRelpay();

            // bpVal must look like "high/low". For example, "128/82" gives bloodH "128" and bloodL
            // "82". A value with no slash throws ArrayIndexOutOfBoundsException, and non-numeric
            // parts throw NumberFormatException at the first Integer.parseInt below.
            String bloodH = mBean.getList().get(position).getBpVal().split("/")[0];
            String bloodL = mBean.getList().get(position).getBpVal().split("/")[1];

            // An invalid reading always shows the fixed label, whatever its values. A valid one
            // gets text from getBloodPressureStatusStr; for example, 128/82 falls in the middle
            // band.
            if (mBean.getList().get(position).getIsInvalid().equals("0")) {//是否是无效数据，0：无效 1：有效
                holder.tv_type.setText("删除");
            } else {
                holder.tv_type.setText(getBloodPressureStatusStr(Integer.parseInt(bloodH), Integer.parseInt(bloodL)));
            }
            // The reading's time of day is shown as stored; the date comes from the enclosing day
            // row.
            holder.tv_time.setText(mBean.getList().get(position).getMeasuredTime());
            // 高压
            holder.tv_blood.setText(bloodH);
            // Each value gets an arrow drawable below its text, chosen by the thresholds in the
            // matching helper.
            setHighDrawale(bloodH, holder.tv_blood);
            // 低压
            holder.tv_blood_low.setText(bloodL);
            setLowDrawable(bloodL, holder.tv_blood_low);
            // 脉差
            String ppd = (Integer.parseInt(bloodH) - Integer.parseInt(bloodL)) + "";
            holder.tv_ppd.setText(ppd);
            setPPDDrawable(ppd, holder.tv_ppd);
            // 心率
            holder.tv_num.setText(mBean.getList().get(position).getHeartRate());
            // The heart rate is shown as raw text. Its drawable helper swallows parse failures, so
            // an empty or non-numeric rate leaves the existing drawable in place.
            setHeartRateDrawable(mBean.getList().get(position).getHeartRate(), holder.tv_num);

            // A measured-time error flag of 2 or 1 takes precedence over all heart-rhythm icons.
            // Each shows its own time icon and hides the other three icons.
            if (mBean.getList().get(position).getMeasuredTimeErrFlag() == 2) {
                holder.iv_error1.setVisibility(View.GONE);
                holder.iv_error2.setVisibility(View.GONE);
                holder.iv_error_time.setVisibility(View.VISIBLE);
                holder.iv_error_time_no_update.setVisibility(View.GONE);
            } else if (mBean.getList().get(position).getMeasuredTimeErrFlag() == 1) {
                holder.iv_error1.setVisibility(View.GONE);
                holder.iv_error2.setVisibility(View.GONE);
                holder.iv_error_time.setVisibility(View.GONE);
                holder.iv_error_time_no_update.setVisibility(View.VISIBLE);
            } else {
                // The branches are tested in order and the first match wins: AF with tachycardia,
                // AF with bradycardia, arrhythmia with tachycardia, arrhythmia with bradycardia,
                // then the single-flag cases. At most two icons appear. Only the AF flag is
                // null-checked; the other three flags are called with equals directly.
                if (mBean.getList().get(position).getAtrialFibrillationFlag() != null && mBean.getList().get(position).getAtrialFibrillationFlag().equals("1") && mBean.getList().get(position).getIfTachycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                } else if (mBean.getList().get(position).getAtrialFibrillationFlag() != null && mBean.getList().get(position).getAtrialFibrillationFlag().equals("1") && mBean.getList().get(position).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                } else if (mBean.getList().get(position).getIfArrhythmia().equals("1") && mBean.getList().get(position).getIfTachycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                } else if (mBean.getList().get(position).getIfArrhythmia().equals("1") && mBean.getList().get(position).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                } else if (mBean.getList().get(position).getIfArrhythmia().equals("1") && !mBean.getList().get(position).getIfTachycardia().equals("1") && (mBean.getList().get(position).getAtrialFibrillationFlag() == null || !mBean.getList().get(position).getAtrialFibrillationFlag().equals("1"))) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (mBean.getList().get(position).getAtrialFibrillationFlag() != null && mBean.getList().get(position).getAtrialFibrillationFlag().equals("1") && !mBean.getList().get(position).getIfTachycardia().equals("1") && !mBean.getList().get(position).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (!mBean.getList().get(position).getIfArrhythmia().equals("1") && (mBean.getList().get(position).getAtrialFibrillationFlag() == null || !mBean.getList().get(position).getAtrialFibrillationFlag().equals("1")) && mBean.getList().get(position).getIfTachycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (!mBean.getList().get(position).getIfArrhythmia().equals("1") && (mBean.getList().get(position).getAtrialFibrillationFlag() == null || !mBean.getList().get(position).getAtrialFibrillationFlag().equals("1")) && mBean.getList().get(position).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else {
                    holder.iv_error1.setVisibility(View.GONE);
                    holder.iv_error2.setVisibility(View.GONE);
                }
                // No time error exists in this branch, so both time icons are hidden.
                holder.iv_error_time.setVisibility(View.GONE);
                holder.iv_error_time_no_update.setVisibility(View.GONE);
            }

            // 来源为 1 时显示苹果图标
            if (mBean.getList().get(position).getSource().equals("1")) {
                holder.iv_error1.setVisibility(View.VISIBLE);
                holder.iv_error1.setImageResource(R.drawable.iv_all_data_apple);
                holder.iv_error2.setVisibility(View.GONE);
            } else {
                // Clears the image so a recycled row does not keep a source icon from another
                // reading.
                holder.iv_error1.setImageDrawable(null);
            }

            // The first and last rows give their top and bottom separator a different colour from
            // the inner rows. A single-reading day matches both conditions.
            if (position == 0) {
                holder.view_top.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                holder.view_top.setBackgroundColor(Color.parseColor("#1A000000"));
            }
            if (position == mBean.getList().size() - 1) {
                holder.view_bottom.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                holder.view_bottom.setBackgroundColor(Color.parseColor("#1A000000"));
            }

            // 此条数据是否是无效数据，是则显示删除
            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                holder.iv_select.setVisibility(View.GONE);
                holder.tv_type.setVisibility(View.VISIBLE);
            } else {
                if (mIsShow) {
                    holder.iv_select.setVisibility(View.VISIBLE);
                    holder.tv_type.setVisibility(View.GONE);
                    if (mBean.getList().get(position).isSelect()) {
                        holder.iv_select.setImageResource(R.drawable.iv_data_select);
                    } else {
                        holder.iv_select.setImageResource(R.drawable.iv_data_un_select);
                    }
                } else {
                    holder.iv_select.setVisibility(View.GONE);
                    holder.tv_type.setVisibility(View.VISIBLE);
                }
            }


            // When the day cannot be replayed, only the plain colour set below is used. Otherwise
            // the colour of tv_view also depends on whether a local audio file exists for this
            // reading.
            if (mBean.getIsRelpay().equals("0")) { // 不可回放
                // 正常 偏低 偏高 警示


                switch (getBloodPressureStatus(Integer.parseInt(bloodH), Integer.parseInt(bloodL))) {
                    case 9:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_one_4);
                            holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                        }
                        break;
                    case 10:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_two_4);
                            holder.tv_view.setTextColor(Color.parseColor("#5CC93B"));
                        }
                        break;
                    case 11:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                            holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                        }
                        break;
                    case 3:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                            holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                        }
                        break;
                    case 1:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                            holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                        }
                        break;
                    case 2:
                        if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                            holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                        } else {
                            holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                            holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                        }
                        break;
                }
            } else {


                // The audio file name is the device serial from PrefsHelper, an underscore and the
                // measurement id. For example, serial "SN" and id "42" give SN_42.mp3 in the app's
                // private files directory.
                String measureId = mBean.getList().get(holder.getAdapterPosition()).getMeasuredId();
                String pathMp3Name = PrefsHelper.getDeviceSn() + "_" + measureId;
                Log.i("柯氏音列表小点0", pathMp3Name);

                File file = new File(mContext.getFilesDir() + "/" + pathMp3Name + ".mp3");
                Log.i("柯氏音列表小点1", mContext.getFilesDir() + "/" + pathMp3Name + ".mp3");
                File fileBin = new File(mContext.getFilesDir() + "/" + pathMp3Name + ".bin");
                // Only an existing mp3 file together with measuredType "1" selects this colour
                // set. A missing file or any other type falls through to the grey variant below.
                if (file.exists() && mBean.getList().get(holder.getAdapterPosition()).getMeasuredType().equals("1")) {

                    Log.i("柯氏音列表小点2", mContext.getFilesDir() + "/" + pathMp3Name + ".mp3");
                    //有柯式音
                    switch (getBloodPressureStatus(Integer.parseInt(bloodH), Integer.parseInt(bloodL))) {
                        // The status-to-background mapping is the same as in the non-replay
                        // switch. Only the text colour applied to valid readings differs.
                        case 9:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_one_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }
                            break;
                        case 10:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_two_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }


                            break;
                        case 11:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }
                            break;
                        case 3:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }
                            break;
                        case 1:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }
                            break;
                        case 2:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                            }
                            break;
                    }
                } else {
                    // 正常 偏低 偏高 警示
                    switch (getBloodPressureStatus(Integer.parseInt(bloodH), Integer.parseInt(bloodL))) {
                        case 9:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_one_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                        case 10:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_two_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                        case 11:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                        case 3:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                        case 1:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                        case 2:
                            if (mBean.getList().get(position).getIsInvalid().equals("0")) {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                                holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                            } else {
                                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                                holder.tv_view.setTextColor(Color.parseColor("#BCBCBC"));
                            }
                            break;
                    }
                }


            }


            // The network check runs first in both modes. Without a connection, neither a
            // selection toggle nor the detail screen happens, and a toast is shown.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetUtils.isConnected(mContext)) {
                        ToastUtils.showToast(mContext, "网络连接失败，请稍后重试");
                        return;
                    }
                    if (mIsShow) {
                        // The loop flips the selected state of only the reading at this row's
                        // adapter position. The fragment then recounts the selections.
                        for (int i = 0; i < mBean.getList().size(); i++) {
                            if (i == holder.getAdapterPosition()) {
                                if (mBean.getList().get(i).isSelect()) {
                                    mBean.getList().get(i).setSelect(false);
                                } else {
                                    mBean.getList().get(i).setSelect(true);
                                }
                            }
                        }
                        if (mContext instanceof MainInfoActivity) {
                            ((MainInfoActivity) mContext).bloodMoreFragment.updateSelectCountsText();
                        }
                        // This is called on the outer adapter, so every day row is rebound and
                        // gets a fresh ChildAdapter that redraws the selection icons.
                        notifyDataSetChanged();
                    } else {
                        // The final character is removed from the year, month and day strings.
                        // Month and day are then padded to two digits; for example, a month of "3"
                        // followed by one suffix character becomes "03".
                        String year = mBean.getYear().substring(0, mBean.getYear().length()-1);
                        String month = mBean.getMonth().substring(0, mBean.getMonth().length()-1);
                        if (month.length()<2) {
                            month = "0"+month;
                        }
                        String day = mBean.getDay().substring(0, mBean.getDay().length()-1);
                        if (day.length()<2) {
                            day = "0"+day;
                        }
                        // Builds "year/MM/dd " plus the reading's time of day, sent as the
                        // infoTime extra.
                        String time =year+"/"+month+"/"+day+" "+mBean.getList().get(holder.getAdapterPosition()).getMeasuredTime();
                        // Besides the extras, the detail screen receives the selected reading's
                        // values and flags. bloodH and bloodL are passed as the strings parsed at
                        // bind time.
                        Intent intent = new Intent(mContext, BloodInfoNewActivity.class);
                        intent.putExtra("type",mUserType);
                        intent.putExtra("dimension", "hour");
                        intent.putExtra("infoTime",time);
                        intent.putExtra("originalMeasuredTime",mBean.getList().get(holder.getAdapterPosition()).getOriginalMeasuredTime());
                        intent.putExtra("sn", mDevSn);
                        intent.putExtra("id",mBean.getList().get(holder.getAdapterPosition()).getId());
                        intent.putExtra("measuredId",mBean.getList().get(holder.getAdapterPosition()).getMeasuredId());
                        intent.putExtra("source",mBean.getList().get(holder.getAdapterPosition()).getSource());
                        intent.putExtra("tv_blood_h",bloodH);
                        intent.putExtra("tv_blood_l",bloodL);
                        intent.putExtra("tv_heart_c",mBean.getList().get(position).getHeartRate());
                        intent.putExtra("isRelpay",mBean.getIsRelpay());
                        intent.putExtra("measuredType",mBean.getList().get(position).getMeasuredType());
                        intent.putExtra("ifArrhythmia",mBean.getList().get(position).getIfArrhythmia());
                        intent.putExtra("atrialFibrillationFlag",mBean.getList().get(position).getAtrialFibrillationFlag());
                        intent.putExtra("MeasuredErrorFlag", mBean.getList().get(position).getMeasuredErrorFlag());
                        intent.putExtra("IfBradycardia",mBean.getList().get(position).getIfBradycardia());
                        intent.putExtra("IfTachycardia",mBean.getList().get(position).getIfTachycardia());

                        // Static hand-off to the next screen: the day bean, the tapped position
                        // and the accumulated reading list. It is set before startActivity so the
                        // values are in place when the screen opens.
                        MyApp.listForKeshiyin = mBean;
                        MyApp.listForKeshiyinPositon = position;
                        MyApp.listForKeshiyin_allList = listForKeshiyin_allList;
                        mContext.startActivity(intent);
                    }
                }
            });

            // The label length picks the padding. A label over two characters gets no padding,
            // while a two-character status word gets 10 dp on every side.
            if (holder.tv_type.getText().toString().length() > 2) {
                holder.tv_type.setPadding(0, 0, 0, 0);
            } else {
                holder.tv_type.setPadding(DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10));
            }
        }

        @Override
        public int getItemCount() {
            // One row per reading of the day.
            return mBean.getList().size();
        }

        /**
         * Holds references to the row's views once per inflation, so binding does not search the
         * layout again. tv_blood_unit is not assigned here.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_time;
            private TextView tv_blood;
            private TextView tv_num;
            private TextView tv_type;
            private TextView tv_blood_unit;
            private TextView tv_num_unit;
            private ImageView iv_select;
            private LinearLayout ll_invalid;
            private LinearLayout ll;
            private ImageView iv_error1;
            private ImageView iv_error2;
            private ImageView iv_error_time;
            private ImageView iv_error_time_no_update;
            private TextView tv_view;
            private View view_top;
            private View view_bottom;
            private TextView tv_blood_low;
            private TextView tv_ppd;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_blood = itemView.findViewById(R.id.tv_blood);
                tv_num = itemView.findViewById(R.id.tv_num);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_num_unit = itemView.findViewById(R.id.tv_num_unit);
                iv_select = itemView.findViewById(R.id.iv_select);
                ll = itemView.findViewById(R.id.ll);
                ll_invalid = itemView.findViewById(R.id.ll_invalid);
                iv_error1 = itemView.findViewById(R.id.iv_error1);
                iv_error2 = itemView.findViewById(R.id.iv_error2);
                iv_error_time = itemView.findViewById(R.id.iv_error_time);
                iv_error_time_no_update = itemView.findViewById(R.id.iv_error_time_no_update);
                tv_view = itemView.findViewById(R.id.tv_view);
                view_top = itemView.findViewById(R.id.view_top);
                view_bottom = itemView.findViewById(R.id.view_bottom);
                tv_blood_low = itemView.findViewById(R.id.tv_blood_low);
                tv_ppd = itemView.findViewById(R.id.tv_ppd);
            }
        }


    }

    /**
     * Affects only taps made after the call, because the value is read when a reading opens the
     * detail screen.
     */
    public void setUserType(String userType) {
        mUserType = userType;
    }

    /**
     * High pressure of 135 or more gets the up arrow, below 90 the down arrow, and otherwise the
     * neutral one; for example, 134 is neutral and 135 is up. On releases before API 21 the call
     * is skipped and the view keeps its current drawable.
     */
    private void setHighDrawale(String bloodH, TextView tv_blood) {
        int bloodHigh = Integer.parseInt(bloodH);
        if (bloodHigh > 135 || bloodHigh == 135) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_up)
                );
            }
        } else if (bloodHigh < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_down)
                );
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_normal)
                );
            }
        }
    }

    /**
     * Low pressure of 85 or more gets the up arrow, below 60 the down arrow, and otherwise
     * neutral. For example, 84 is neutral and 59 is down.
     */
    private void setLowDrawable(String bloodL, TextView tv_blood) {
        int bloodL1 = Integer.parseInt(bloodL);
        if (bloodL1 > 85 || bloodL1 == 85) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_up)
                );
            }
        } else if (bloodL1 < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_down)
                );
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_normal)
                );
            }
        }
    }

    /**
     * Takes the pulse difference, despite the parameter names. Both bounds are strict: 61 is up,
     * 60 and 20 are neutral, 19 is down.
     */
    private void setPPDDrawable(String bloodL, TextView tv_blood) {
        int bloodL1 = Integer.parseInt(bloodL);
        if (bloodL1 > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_up)
                );
            }
        } else if (bloodL1 < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_down)
                );
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null, mContext.getDrawable(R.drawable.iv_normal)
                );
            }
        }
    }

    /**
     * Heart rate over 100 gets the up arrow, under 60 the down arrow, and otherwise neutral; 100
     * and 60 are both neutral. Parse failures are caught, so the drawable is left unchanged.
     */
    private void setHeartRateDrawable(String hear, TextView tv_blood) {
        try {
            int heart1 = Integer.parseInt(hear);
            if (heart1 > 100) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, mContext.getDrawable(R.drawable.iv_up)
                    );
                }
            } else if (heart1 < 60) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, mContext.getDrawable(R.drawable.iv_down)
                    );
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, mContext.getDrawable(R.drawable.iv_normal)
                    );
                }
            }
        } catch (Exception ex) {

        }
    }


    // 根据高压、低压判断状态：9-偏低 10-正常 11-偏高
    private int getBloodPressureStatus(int high, int low) {
        // Either value below its lower bound gives 9, even if the other is high; for example,
        // 150/55 gives 9. If both clear their lower bounds, either reaching its upper bound gives
        // 11; for example, 120/90 gives 11, and 120/80 gives 10.
        int status = 9;
        if (high >= 90 && low >= 60) {
            if (high < 135 && low < 85) {
                status = 10;
            } else {
                status = 11;
            }
        } else {
            status = 9;
        }
        return status;
    }

    /**
     * 根据高压、低压返回状态文字：正常、偏高、偏低
     */
    private String getBloodPressureStatusStr(int high, int low) {
        // Follows the same thresholds and branch order as getBloodPressureStatus, returning a word
        // instead of a code, so the label and the colour always agree. Any change to one must be
        // made to the other. For example, 150/55 gives the low word, because the lower bounds are
        // checked first.
        String status = "";
        if (high >= 90 && low >= 60) {
            if (high < 135 && low < 85) {
                status = "正常";
            } else {
                status = "偏高";
            }
        } else {
            status = "偏低";
        }
        return status;
    }

    public void setIsSelcetAll(boolean isSelect) {
    }
}
