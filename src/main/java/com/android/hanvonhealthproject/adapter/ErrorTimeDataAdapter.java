/*
 * Shows blood-pressure readings as rows, each with a measured time, a status label, systolic,
 * diastolic, their difference and heart rate. Each value gets an arrow drawable picked by fixed
 * thresholds. The mIsShow flag switches every row between two modes. In normal mode, tapping the
 * time or the update text asks the hosting BloodMoreTimeErrorActivity to edit that reading's time.
 * In selection mode, tapping a row flips the item's select flag in the shared list and the
 * activity refreshes its selected-count and title text. Readings arrive as strings and are parsed
 * again on every bind.
 */
package com.android.hanvonhealthproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreTimeErrorActivity;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.utils.NetUtils;
import com.example.xu_mvp_library.utils.ToastUtils;

import java.util.List;

public class ErrorTimeDataAdapter extends RecyclerView.Adapter<ErrorTimeDataAdapter.ViewHolder> {
    private List<BloodMoreDataBean.ListDTO> mList;
    private Context mContext;
    private RecyclerView recyclerView;//数据列表
    private LinearLayoutManager linearLayoutManager;//布局管理器
    private ErrorTimeDataAdapter.onClickListener mOnClickListener;

    /**
     * Only stores the flag; rows already on screen keep their old mode until they are rebound.
     */
    public void setIsShow(final boolean isShow) {
        mIsShow = isShow;
    }

    /**
     * True means selection mode: the select image shows, the time text cannot be tapped, and a row
     * tap toggles its item's select flag.
     */
    private boolean mIsShow = false;

    /**
     * The list is kept by reference, so select flags set by row taps are seen by the caller and
     * through getData.
     */
    public ErrorTimeDataAdapter(Context mContext, List<BloodMoreDataBean.ListDTO> mList, final RecyclerView recyclerView, LinearLayoutManager mLinearLayoutManager) {
        this.mContext = mContext;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = mLinearLayoutManager;
    }


    @Override
    public ErrorTimeDataAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_time_data, parent, false);
        ErrorTimeDataAdapter.ViewHolder viewHolder = new ErrorTimeDataAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ErrorTimeDataAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // Every numeric field is parsed with Integer.parseInt, so a value that is not an integer
        // string throws here.
        holder.tv_time.setText(mList.get(position).getMeasuredTime());
        String highVal = mList.get(position).getHighVal();
        String lowVal = mList.get(position).getLowVal();
        // For 140 over 80, both lower limits are met (140 ≥ 90, 80 ≥ 60), but 140 is not below
        // 135, so the label is the high one.
        holder.tv_type.setText(getBloodPressureStatusStr(Integer.parseInt(highVal), Integer.parseInt(lowVal)));
        holder.tv_blood.setText(highVal);
        setHighDrawale(highVal, holder.tv_blood);
        holder.tv_blood_low.setText(lowVal);
        setLowDrawable(lowVal, holder.tv_blood_low);
        // Pulse pressure is systolic minus diastolic; "120" and "80" give "40", which lies between
        // 20 and 60 and gets the normal arrow.
        String ppd = (Integer.parseInt(highVal) - Integer.parseInt(lowVal)) + "";
        holder.tv_ppd.setText(ppd);
        setPPDDrawable(ppd, holder.tv_ppd);
        holder.tv_num.setText(mList.get(position).getHeartRate());
        setHeartRateDrawable(mList.get(position).getHeartRate(), holder.tv_num);

        if (mIsShow) {
            holder.iv_select.setVisibility(View.VISIBLE);
            // Clears every compound drawable on the time text while in selection mode.
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tv_time.setClickable(false);
            if (mList.get(position).isSelect()) {
                holder.iv_select.setImageResource(R.drawable.iv_data_select);
            } else {
                holder.iv_select.setImageResource(R.drawable.iv_data_un_select);
            }
            ((BloodMoreTimeErrorActivity) mContext).changeTitleText(mList);
            holder.tv_time_update.setVisibility(View.GONE);
        } else {
            holder.tv_time.setClickable(true);
            holder.iv_select.setVisibility(View.GONE);
            holder.tv_time_update.setVisibility(View.VISIBLE);
        }
        // The code comes from the same thresholds as the label, and each of the three values it
        // can return has a background here.
        switch (getBloodPressureStatus(Integer.parseInt(highVal), Integer.parseInt(lowVal))) {
            case 9://血压偏低
                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_one_4);
                break;
            case 10://血压正常
                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_two_4);
                break;
            case 11://血压偏高
                holder.tv_type.setBackgroundResource(R.drawable.bg_oval_level_six_4);
                break;
        }
        holder.ll0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no network a toast is shown and nothing is toggled, even in selection mode.
                if (!NetUtils.isConnected(mContext)) {
                    ToastUtils.showToast(mContext, "网络连接失败，请稍后重试");
                    return;
                }
                if (mIsShow) {
                    // Only the item at the holder's current adapter position is flipped, not the
                    // position captured at bind time, so a moved row toggles the right item.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == holder.getAdapterPosition()) {
                            if (mList.get(i).isSelect()) {
                                mList.get(i).setSelect(false);
                            } else {
                                mList.get(i).setSelect(true);
                            }
                        }
                    }
                    if (mContext instanceof BloodMoreTimeErrorActivity) {
                        /**更新已选择的条目*/
                        ((BloodMoreTimeErrorActivity) mContext).updateSelectCountsText();
                    }
                    // A full refresh rebinds every row, which redraws the select images and calls
                    // changeTitleText again.
                    notifyDataSetChanged();
                }

            }
        });
        /**根据字符串的长度来设置padding*/
        if (holder.tv_type.getText().toString().length() > 2) {
            // The labels from getBloodPressureStatusStr are each two characters long, which takes
            // the 10dp padding branch.
            holder.tv_type.setPadding(0, 0, 0, 0);
        } else {
            holder.tv_type.setPadding(DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10), DisplayUtils.dp2px(mContext, 10));
        }
        // Uses the position captured at bind time to choose which reading's time to edit.
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof BloodMoreTimeErrorActivity) {
                    /**修改时间*/
                    ((BloodMoreTimeErrorActivity) mContext).openSelectTime(mList.get(position));
                }

            }
        });
        // setOnClickListener makes a view clickable again, so the mode's clickability is reapplied
        // after it; without this the time would stay tappable in selection mode.
        holder.tv_time.setClickable(!mIsShow);
        // Does the same as tapping the time; this text is hidden in selection mode.
        holder.tv_time_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof BloodMoreTimeErrorActivity) {
                    /**修改时间*/
                    ((BloodMoreTimeErrorActivity) mContext).openSelectTime(mList.get(position));
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list, including the select flags that row taps have changed.
     */
    public List<BloodMoreDataBean.ListDTO> getData() {
        return mList;
    }

    /**
     * Caches the row's views once per inflated row so each bind does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll, ll0, ll_invalid;
        private ImageView iv_error, iv_select;
        //时间，操作时间
        private TextView tv_time, tv_time_update, tv_blood, tv_blood_low, tv_ppd, tv_num, tv_blood_unit, tv_num_unit, tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_time_update = itemView.findViewById(R.id.tv_time_update);
            tv_blood = itemView.findViewById(R.id.tv_blood);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num_unit = itemView.findViewById(R.id.tv_num_unit);
            iv_select = itemView.findViewById(R.id.iv_select);
            ll = itemView.findViewById(R.id.ll);
            ll0 = itemView.findViewById(R.id.ll0);
            ll_invalid = itemView.findViewById(R.id.ll_invalid);
            tv_blood_low = itemView.findViewById(R.id.tv_blood_low);
            tv_ppd = itemView.findViewById(R.id.tv_ppd);
        }
    }
    public void setOnClickListener(ErrorTimeDataAdapter.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);

    }
    /**
     * descirption:收缩压
     */
    private void setHighDrawale(String highVal, TextView textView) {
        // Systolic of 135 or more gets the up arrow, below 90 the down arrow, and 90 to 134 the
        // normal arrow. Each is set as the bottom compound drawable, and only on API 21 and above.
        if (Integer.parseInt(highVal) > 135 || Integer.parseInt(highVal) == 135) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(highVal) < 90) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * descirption:舒张压
     */
    private void setLowDrawable(String lowVal, TextView textView) {
        // Diastolic of 85 or more is up, below 60 is down, and 60 to 84 is normal; for example 85
        // gives up and 59 gives down.
        if (Integer.parseInt(lowVal) > 85 || Integer.parseInt(lowVal) == 85) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(lowVal) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * descirption:脉压
     */
    private void setPPDDrawable(String PPD, TextView textView) {
        // Bounds here are strict: 61 is up and 60 is normal, while 19 is down and 20 is normal.
        if (Integer.parseInt(PPD) > 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(PPD) < 20) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * descirption:心率
     */
    private void setHeartRateDrawable(String heartRat, TextView textView) {
        // Heart rate above 100 is up, below 60 is down, and 60 to 100 is normal. The value is the
        // raw string from getHeartRate.
        if (Integer.parseInt(heartRat) > 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_up));
            }
        } else if (Integer.parseInt(heartRat) < 60) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_down));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, mContext.getDrawable(R.drawable.iv_normal));
            }
        }
    }

    /**
     * descirption:判断血压状态(9是血压偏低，10为正常，11为血压偏高)
     */
    private int getBloodPressureStatus(int bloodPressureHigh, int bloodPressureLow) {
        // Low wins when either value misses its lower limit: 150 over 55 returns 9 even though the
        // systolic is high. Otherwise reaching 135 systolic or 85 diastolic returns 11.
        if (bloodPressureHigh >= 90 && bloodPressureLow >= 60) {
            //正常
            if (bloodPressureHigh < 135 && bloodPressureLow < 85) {
                return 10;
            } else {//血压偏高
                return 11;
            }
        } else {
            //"显示血压偏低"
            return 9;
        }
    }

    /**
     * Uses the same rules as getBloodPressureStatus but returns a label. The two must stay in
     * step, because a row's text comes from this method and its background from the other.
     */
    private String getBloodPressureStatusStr(int bloodPressureHigh, int bloodPressureLow) {
        if (bloodPressureHigh >= 90 && bloodPressureLow >= 60) {
            //正常
            if (bloodPressureHigh < 135 && bloodPressureLow < 85) {
                return "正常";
            } else {//血压偏高
                return "偏高";
            }
        } else {
            //"显示血压偏低"
            return "偏低";
        }
    }
}
