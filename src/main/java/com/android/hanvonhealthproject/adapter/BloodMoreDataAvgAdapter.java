/*
 * Shows blood pressure readings in a list that folds into groups, using two levels of lists.
 * Header rows (TYPE_ONE) show a group title with an arrow, and clicking them expands or collapses
 * that header's sub-items in the outer adapter. Day rows (TYPE_TWO) each hold a nested
 * RecyclerView whose ChildAdapter binds one day's measurements. Each child row shows systolic,
 * diastolic, pulse-pressure and heart-rate values with up/down/normal icons, a status label,
 * anomaly icons and divider colours. Tapping a child row either toggles its selection, when
 * mIsShow is on, or opens the detail screen with the reading's fields as Intent extras.
 */
package com.android.hanvonhealthproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.BloodMoreDataTitleBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.utils.NetUtils;
import com.example.xu_mvp_library.utils.ToastUtils;

import java.util.List;

/**
 * 更多数据平均值
 */

public class BloodMoreDataAvgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys passed to addItemType; every item's getItemType must return one of these, and
     * convert casts the item by this type.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    /**
     * Used for drawables, dp conversion, the network check and starting the detail activity; when
     * it is a MainInfoActivity, clicks also report back to that activity's bloodMoreFragment.
     */
    private final Context mContext;
    private String mDevSn;
    /**
     * Read by ChildAdapter while binding and on click, so selection mode is decided per row at
     * those moments.
     */
    private boolean mIsShow = false;// 是否展示选择框
    private String mUserType;
    private boolean mIsSelectAll;

    /**
     * Each view type gets its own layout: headers use the "title_avg" layout and day rows the day
     * layout. userType and devSn are only forwarded later as the "type" and "sn" extras of the
     * detail Intent.
     */
    public BloodMoreDataAvgAdapter(List<MultiItemEntity> data, Context context,String userType,String devSn) {
        super(data);
        mContext = context;
        mUserType = userType;
        mDevSn = devSn;
        addItemType(TYPE_ONE, R.layout.item_blood_more_data_title_avg);
        addItemType(TYPE_TWO, R.layout.item_blood_more_data);
    }

    /**
     * Called by the base adapter for each visible row; the view type picks which bean class the
     * item is cast to, so a TYPE_ONE item must be a BloodMoreDataTitleBean and a TYPE_TWO item a
     * BloodMoreDataBean, or the cast throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                BloodMoreDataTitleBean bean1 = (BloodMoreDataTitleBean) item;
                ImageView mIvCollapse = helper.getView(R.id.iv_collapse);
                // The arrow's rotation follows the bean's expand flag on each bind: 180 degrees
                // when expanded, 0 when collapsed. A recycled view therefore never keeps a stale
                // angle.
                if (bean1.isExpand()) {
                    mIvCollapse.setRotation(180);
                } else {
                    mIvCollapse.setRotation(0);
                }
                helper.setText(R.id.tv_title, bean1.getTime());
                // Title click toggles the group. collapse/expand act on the header's current
                // adapter position, and the bean flag is flipped afterwards so the next click
                // takes the opposite branch.
                helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean1.isExpand()) {
                            collapse(helper.getAdapterPosition());
                            bean1.setExpand(false);
                        } else {
                            expand(helper.getAdapterPosition());
                            bean1.setExpand(true);
                        }
                    }
                });
                // The arrow click does the same toggle as the title. Unlike the title listener, it
                // also tells the fragment the header's position, passing true when collapsing and
                // false when expanding.
                helper.getView(R.id.iv_collapse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean1.isExpand()) {
                            collapse(helper.getAdapterPosition());
                            bean1.setExpand(false);
                            if (mContext instanceof MainInfoActivity) {
                                ((MainInfoActivity) mContext).bloodMoreFragment.addCollapsePosition(helper.getAdapterPosition(),true);
                            }
                        } else {
                            expand(helper.getAdapterPosition());
                            bean1.setExpand(true);
                            if (mContext instanceof MainInfoActivity) {
                                ((MainInfoActivity) mContext).bloodMoreFragment.addCollapsePosition(helper.getAdapterPosition(),false);
                            }
                        }
                    }
                });
                break;
            case TYPE_TWO:
                // Each bind of a day row builds a fresh LinearLayoutManager and ChildAdapter for
                // that day's bean. The nested list therefore always reflects the bean's current
                // list and selection flags.
                BloodMoreDataBean bean2 = (BloodMoreDataBean) item;
                helper.setText(R.id.tv_time, bean2.getDay());
                RecyclerView mRecycleView = helper.getView(R.id.recycle);
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                ChildAdapter mChildAdapter = new ChildAdapter(bean2);
                mRecycleView.setAdapter(mChildAdapter);
                break;
        }
    }

    public void setIsSelcetAll(boolean isSelectAll) {
    }

    /**
     * Only stores the flag; rows pick it up the next time they are bound, so callers must refresh
     * the list themselves.
     */
    public void setIsShow(boolean isShow) {
        this.mIsShow = isShow;
    }

    /**
     * Affects only Intents built after this call, because the click listener reads mUserType when
     * it fires.
     */
    public void setUserType(String st) {
        this.mUserType = st;
    }

    /**
     * 设置高压
     *
     * @param data
     * @param tv_blood
     */
    private void setHighDrawale(String data, TextView tv_blood) {
        // Puts a bottom icon on the high-pressure value: 135 or more gets the up icon, below 90
        // the down icon, 90 to 134 the normal icon. For example, 135 shows up and 89 shows down.
        // data must parse as an int or parseInt throws.
        if (Integer.parseInt(data) > 135 || Integer.parseInt(data) == 135) {
            // 高图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Context.getDrawable needs API 21, so on older devices no icon is set at all.
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data) < 90) {
            // 低图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            // 正常图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 设置低压
     *
     * @param data1
     * @param tv_blood_low
     */
    private void setLowDrawable(String data1, TextView tv_blood_low) {
        // Same scheme for the low-pressure value with bounds 85 and 60. For example, 85 shows up,
        // 59 shows down and 70 shows normal.
        if (Integer.parseInt(data1) > 85 || Integer.parseInt(data1) == 85) {
            // 高图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood_low.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data1) < 60) {
            // 低图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood_low.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            // 正常图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_blood_low.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 脉压差
     *
     * @param data2
     * @param tv_ppd
     */
    private void setPPDDrawable(String data2, TextView tv_ppd) {
        // Pulse-pressure icon: above 60 is up, below 20 is down, and 20 to 60 inclusive is normal.
        // For example, 120/80 gives 40, which is normal.
        if (Integer.parseInt(data2) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_ppd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(data2) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_ppd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            // 正常图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_ppd.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 心率
     *
     * @param value
     * @param tv_num
     */
    private void setHeartRateDrawable(String value, TextView tv_num) {
        // Heart-rate icon: above 100 is up, below 60 is down, and 60 to 100 inclusive is normal.
        // value must be an integer string, so an empty or non-numeric rate throws
        // NumberFormatException.
        if (Integer.parseInt(value) > 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_num.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(value) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_num.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            // 正常图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_num.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * 返回一条血压的测量值的类型
     *
     * @return 偏低、正常或偏高
     */
    private String getBloodPressureStatusStr(int h, int l) {
        // Low is tested first: a reading is low if h is below 90 or l is below 60, even when the
        // other value is high. For example, 140/55 returns 偏低. Otherwise it is normal only when h
        // is below 135 and l is below 85, so 120/80 returns 正常 and 140/70 returns 偏高.
        if ((h >= 90) && (l >= 60)) {
            if ((h < 135) && (l < 85)) {
                // 这为正常
                return "正常";
            } else {
                // 这应为偏高
                return "偏高";
            }
        } else {
            // 这应为偏低
            return "偏低";
        }
    }

    /**
     * @return 9:偏低 10:正常 11:偏高
     */
    private int getBloodPressureStatus(int h, int l) {
        // Same decision as getBloodPressureStatusStr, returned as a code for the background switch
        // in onBindViewHolder. Keep the two in step, or a row's label and its colour would
        // disagree.
        if ((h >= 90) && (l >= 60)) {
            if ((h < 135) && (l < 85)) {
                // 这为正常
                return 10;
            } else {
                // 这应为偏高
                return 11;
            }
        } else {
            // 这应为偏低
            return 9;
        }
    }

    /**
     * Binds one day's measurements from the bean passed in. It reads mIsShow, mContext, mUserType
     * and mDevSn from the outer adapter, and it toggles selection flags directly on the bean's
     * list items.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
        private BloodMoreDataBean mBean;

        public ChildAdapter(BloodMoreDataBean bean) {
            this.mBean = bean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row inflates the child_avg layout; ViewHolder looks up its views by id once per
            // inflation.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blood_more_data_child_avg, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int p) {
            // Writes the day's replay flag into the shared static MyApp.isReplay on every row
            // bind. The value left there is the one from the most recently bound row.
            MyApp.isReplay=mBean.getIsRelpay();
            // The reading is expected as "high/low", for example "120/80", which gives data "120"
            // and data1 "80". A value with no slash throws ArrayIndexOutOfBoundsException here.
            String data = mBean.getList().get(p).getBpVal().split("/")[0];
            String data1 = mBean.getList().get(p).getBpVal().split("/")[1];
            // An isInvalid value of "0" makes the label show 删除 instead of the computed status.
            // The same check later hides the selection box and greys the label background.
            if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0无效
                holder.tv_type.setText("删除");
            } else {
                holder.tv_type.setText(getBloodPressureStatusStr(Integer.parseInt(data), Integer.parseInt(data1)));
            }
            holder.tv_time.setText(mBean.getList().get(p).getMeasuredTime());
            holder.tv_blood.setText(data);
            setHighDrawale(data, holder.tv_blood);
            holder.tv_blood_low.setText(data1);
            setLowDrawable(data1, holder.tv_blood_low);
            // Pulse pressure is the high value minus the low one, for example 120 − 80 = 40. It is
            // shown as text and then re-parsed for its icon.
            String ppd = (Integer.parseInt(data) - Integer.parseInt(data1)) + "";
            holder.tv_ppd.setText(ppd);
            setPPDDrawable(ppd, holder.tv_ppd);
            holder.tv_num.setText(mBean.getList().get(p).getHeartRate());
            setHeartRateDrawable(mBean.getList().get(p).getHeartRate(), holder.tv_num);
            // A measured-time error flag wins over all heart-rhythm icons: 2 shows only
            // iv_error_time, 1 shows only iv_error_time_no_update, and any other value falls
            // through to the flag checks below.
            if (mBean.getList().get(p).getMeasuredTimeErrFlag() == 2) {
                holder.iv_error1.setVisibility(View.GONE);
                holder.iv_error2.setVisibility(View.GONE);
                holder.iv_error_time.setVisibility(View.VISIBLE);
                holder.iv_error_time_no_update.setVisibility(View.GONE);
            } else if (mBean.getList().get(p).getMeasuredTimeErrFlag() == 1) {
                holder.iv_error1.setVisibility(View.GONE);
                holder.iv_error2.setVisibility(View.GONE);
                holder.iv_error_time.setVisibility(View.GONE);
                holder.iv_error_time_no_update.setVisibility(View.VISIBLE);
            } else {
                // 如果这两个都存在
                if (mBean.getList().get(p).getAtrialFibrillationFlag()!= null&&
                        mBean.getList().get(p).getAtrialFibrillationFlag().equals("1") && mBean.getList().get(p).getIfTachycardia().equals("1")) {
                    // Branch order decides which pair of icons appears, with atrial-fibrillation
                    // pairs first and then arrhythmia pairs. For example, with arrhythmia "1", AF
                    // "1" and neither rate flag set, the first four branches fail, the fifth fails
                    // on AF, and the sixth shows the AF icon alone. Only getAtrialFibrillationFlag
                    // is null-checked, so the arrhythmia, tachycardia and bradycardia getters must
                    // return non-null here.
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                } else if (mBean.getList().get(p).getAtrialFibrillationFlag()!= null&&
                        mBean.getList().get(p).getAtrialFibrillationFlag().equals("1") && mBean.getList().get(p).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                } else if (mBean.getList().get(p).getIfArrhythmia().equals("1") && mBean.getList().get(p).getIfTachycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                } else if (mBean.getList().get(p).getIfArrhythmia().equals("1") && mBean.getList().get(p).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.VISIBLE);
                    holder.iv_error2.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                } else if (mBean.getList().get(p).getIfArrhythmia().equals("1") && !mBean.getList().get(p).getIfTachycardia().equals("1") && (mBean.getList().get(p).getAtrialFibrillationFlag() == null || !mBean.getList().get(p).getAtrialFibrillationFlag().equals("1"))) {
                    // Single arrhythmia icon; an arrhythmia with bradycardia never reaches here,
                    // because the branch above already caught it.
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_arrhythmia_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (mBean.getList().get(p).getAtrialFibrillationFlag()!= null&&
                        mBean.getList().get(p).getAtrialFibrillationFlag().equals("1") && !mBean.getList().get(p).getIfTachycardia().equals("1") && !mBean.getList().get(p).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_atrial_fibrillation_flag_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (!mBean.getList().get(p).getIfArrhythmia().equals("1") && (mBean.getList().get(p).getAtrialFibrillationFlag() == null || !mBean.getList().get(p).getAtrialFibrillationFlag().equals("1")) && mBean.getList().get(p).getIfTachycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_tachycardia_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else if (!mBean.getList().get(p).getIfArrhythmia().equals("1") && (mBean.getList().get(p).getAtrialFibrillationFlag() == null || !mBean.getList().get(p).getAtrialFibrillationFlag().equals("1")) && mBean.getList().get(p).getIfBradycardia().equals("1")) {
                    holder.iv_error1.setVisibility(View.VISIBLE);
                    holder.iv_error1.setBackgroundResource(R.drawable.iv_blood_info_heart_slow_error);
                    holder.iv_error2.setVisibility(View.GONE);
                } else {
                    holder.iv_error1.setVisibility(View.GONE);
                    holder.iv_error2.setVisibility(View.GONE);
                }
                // On the flag path both time-error icons are hidden, so a recycled view cannot
                // keep one from a previous row.
                holder.iv_error_time.setVisibility(View.GONE);
                holder.iv_error_time_no_update.setVisibility(View.GONE);
            }
            // Runs after the anomaly logic and can override it. Source "1" replaces iv_error1's
            // image with the source icon and hides iv_error2. Any other source clears only the
            // image, so a background set above stays visible.
            if (mBean.getList().get(p).getSource().equals("1")) {
                holder.iv_error1.setVisibility(View.VISIBLE);
                holder.iv_error1.setImageResource(R.drawable.iv_all_data_apple);
                holder.iv_error2.setVisibility(View.GONE);
            } else {
                holder.iv_error1.setImageDrawable(null);
            }
            // Divider colours: the first row's top and the last row's bottom use the light
            // background, and the inner edges use a translucent dark line. A one-row list gets
            // light on both edges.
            if (p == 0) {
                holder.view_top.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                holder.view_top.setBackgroundColor(Color.parseColor("#1A000000"));
            }
            if (p == mBean.getList().size() - 1) {
                holder.view_bottom.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                holder.view_bottom.setBackgroundColor(Color.parseColor("#1A000000"));
            }
            // Invalid rows never show a selection box. Valid rows show the box instead of the
            // label only while mIsShow is on, and the box image follows the item's isSelect flag.
            if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0数据为无效数据
                holder.iv_select.setVisibility(View.GONE);
                holder.tv_type.setVisibility(View.VISIBLE);
            } else {
                if (mIsShow) {
                    holder.iv_select.setVisibility(View.VISIBLE);
                    holder.tv_type.setVisibility(View.GONE);
                    if (mBean.getList().get(p).isSelect()) {
                        holder.iv_select.setImageResource(R.drawable.iv_data_select);
                    } else {
                        holder.iv_select.setImageResource(R.drawable.iv_data_un_select);
                    }
                } else {
                    holder.iv_select.setVisibility(View.GONE);
                    holder.tv_type.setVisibility(View.VISIBLE);
                }
            }
            // The status code picks the label background and tv_view text colour: blue for low,
            // green for normal, red for high. Invalid rows always get the grey background and
            // colour, whatever the code.
            switch (getBloodPressureStatus(Integer.parseInt(data), Integer.parseInt(data1))) {
                case 9:// 偏低
                    if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0无效
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                        holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                    } else {
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_one_4);
                        holder.tv_view.setTextColor(Color.parseColor("#4899D0"));
                    }
                    break;
                case 10:// 正常
                    if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0无效
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                        holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                    } else {
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_two_4);
                        holder.tv_view.setTextColor(Color.parseColor("#5CC93B"));
                    }
                    break;
                case 11:// 偏高
                    if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0无效
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                        holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                    } else {
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                        holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    if (mBean.getList().get(p).getIsInvalid().equals("0")) {// 0无效
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_invalid_4);
                        holder.tv_view.setTextColor(Color.parseColor("#E0E0E0"));
                    } else {
                        holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                        holder.tv_view.setTextColor(Color.parseColor("#EA3323"));
                    }
                    break;
            }

            // Every tap first requires a network connection and stops with a toast if there is
            // none. This applies to both selection and navigation.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!NetUtils.isConnected(mContext)) {
                        ToastUtils.showToast(mContext, "网络连接失败，请稍后重试");
                        return;
                    }

                    // In selection mode only the item at the holder's current adapter position is
                    // toggled. The fragment's count text is then updated, and this child list is
                    // redrawn to show the new box image.
                    if (mIsShow) {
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
                        notifyDataSetChanged();
                    } else {
                        // Drops the last character of the bean's year, month and day and zero-pads
                        // month and day to two digits. A one-digit month such as 3 becomes "03",
                        // so infoTime takes the form year/MM/dd followed by the measured time.
                        String year = mBean.getYear().substring(0, mBean.getYear().length() - 1);
                        String month = mBean.getMonth().substring(0, mBean.getMonth().length() - 1);
                        if (month.length() < 2) {
                            month = "0" + month;
                        }
                        String day = mBean.getDay().substring(0, mBean.getDay().length() - 1);
                        if (day.length() < 2) {
                            day = "0" + day;
                        }
                        String infoTime = year + "/" + month + "/" + day + " " + mBean.getList().get(holder.getAdapterPosition()).getMeasuredTime();
                        // The detail screen is opened at hour dimension. Row-specific ids and
                        // times are read at the holder's current position when the tap happens.
                        Intent intent = new Intent(mContext, BloodInfoNewActivity.class);
                        intent.putExtra("type", mUserType);
                        intent.putExtra("dimension", "hour");
                        intent.putExtra("infoTime", infoTime);
                        intent.putExtra("originalMeasuredTime",mBean.getList().get(holder.getAdapterPosition()).getOriginalMeasuredTime());
                        intent.putExtra("sn", mDevSn);
                        intent.putExtra("id", mBean.getList().get(holder.getAdapterPosition()).getId());
                        intent.putExtra("measuredId", mBean.getList().get(holder.getAdapterPosition()).getMeasuredId());
                        intent.putExtra("source", mBean.getList().get(holder.getAdapterPosition()).getSource());
                        // The pressure strings and the heart-rate and flag extras come from the
                        // values captured when this row was bound, that is, from position p and
                        // the split of its reading.
                        intent.putExtra("tv_blood_h", data);
                        intent.putExtra("tv_blood_l", data1);
                        intent.putExtra("tv_heart_c", mBean.getList().get(p).getHeartRate());
                        intent.putExtra("isRelpay",mBean.getIsRelpay());
                        intent.putExtra("measuredType",mBean.getList().get(p).getMeasuredType());
                        intent.putExtra("ifArrhythmia",mBean.getList().get(p).getIfArrhythmia());
                        intent.putExtra("atrialFibrillationFlag",mBean.getList().get(p).getAtrialFibrillationFlag());
                        intent.putExtra("MeasuredErrorFlag",mBean.getList().get(p).getMeasuredErrorFlag());
                        mContext.startActivity(intent);
                    }
                }
            });
            // Labels longer than two characters get no padding; shorter ones get 10dp on every
            // side. Every label set in this class (删除 and the three status strings) is two
            // characters, so they all get the 10dp padding.
            if (holder.tv_type.getText().toString().length() > 2) {
                holder.tv_type.setPadding(0, 0, 0, 0);
            } else {
                holder.tv_type.setPadding(DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10));
            }
        }

        @Override
        public int getItemCount() {
            // One child row per measurement in the day's list, so an empty list renders an empty
            // nested RecyclerView.
            return mBean.getList().size();
        }

        /**
         * Caches the row's views so onBindViewHolder doesn't search the layout on every bind. Only
         * fields assigned in the constructor may be used in binding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_time;
            private TextView tv_blood;
            private TextView tv_blood_unit;
            private TextView tv_num;
            private TextView tv_num_unit;
            private TextView tv_type;
            private ImageView iv_select;
            private LinearLayout ll;
            private LinearLayout ll_invalid;
            private TextView tv_view;
            private View view_top;
            private View view_bottom;

            private ImageView iv_error_time;
            private ImageView iv_error1;
            private ImageView iv_error2;
            private ImageView iv_error_time_no_update;

            private TextView tv_blood_low;
            private TextView tv_ppd;

            /**
             * Each id must exist in item_blood_more_data_child_avg; a missing id leaves that field
             * null and fails at its first use in onBindViewHolder.
             */
            public ViewHolder(@NonNull View itemView) {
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
}
