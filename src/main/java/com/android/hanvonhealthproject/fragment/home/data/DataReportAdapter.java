/*
 * Shows a list of blood-pressure records as rows in a RecyclerView. For each row it reformats the
 * measurement date, greys out readings given as "-", and derives a low/normal/high status from the
 * high and low values. It also sets three marker icons from the invalid, arrhythmia, tachycardia
 * and bradycardia fields. The adapter keeps the list reference it is given and reads it at bind
 * time. Row clicks are forwarded with the adapter position to one optional listener.
 */
package com.android.hanvonhealthproject.fragment.home.data;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.example.xu_mvp_library.utils.DisplayUtils;

import java.util.List;

public class DataReportAdapter extends RecyclerView.Adapter<DataReportAdapter.MyViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows. The list is the caller's own
     * reference, not a copy made here.
     */
    private List<BloodMoreDataBean.ListDTO> lists;
    private Context context;

    public DataReportAdapter(List<BloodMoreDataBean.ListDTO> lists, Context context) {
        this.lists = lists;
        this.context = context;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root element are
        // not applied at inflate time.
        View view = View.inflate(context, R.layout.item_report, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Date in "yyyy/MM/dd..." form is shown as month and day without leading zeros
        String ss = lists.get(position).getMeasuredTime();
        // Removes the first five characters and splits the rest on "/", taking the first piece as
        // the month and the second as the day. The string needs a second slash and non-empty
        // pieces, or substring, split or indexing throws. Anything after the day, such as a time,
        // stays in the day text.
        if (ss!=null && ss.contains("/")){
            String sss = ss.substring(5,ss.length());
            String[] sss1 = sss.split("/");
            String yue = sss1[0];
            String ri = sss1[1];
            String yue1;
            if (yue.substring(0, 1).equals("0")) {
                yue1 = yue.substring(1, yue.length());
            } else {
                yue1 = yue;
            }
            String ri1;
            if (ri.substring(0, 1).equals("0")) {
                ri1 = ri.substring(1, ri.length());
            } else {
                ri1 = ri;
            }
            ss = yue1+"月"+ri1+"日";
        }
        holder.textView_time.setText(ss);

        // The colour records whether reformatting happened. A "月" marks a parsed date and gets the
        // darker grey. Any other text, or null (shown empty), gets the light grey.
        if (ss!=null && ss.contains("月")){
            holder.textView_time.setTextColor(Color.parseColor("#666666"));
        }else {
            holder.textView_time.setTextColor(Color.parseColor("#BABABA"));
        }


        // "-" marks a missing reading and gets the light grey. A null value takes the dark colour,
        // and setText(null) shows it as empty. The same rule is repeated for low, ppd and heart
        // rate.
        if (lists.get(position).getHighVal()!=null &&lists.get(position).getHighVal().equals("-")){
            holder.textView_high.setTextColor(Color.parseColor("#BABABA"));
        }else {
            holder.textView_high.setTextColor(Color.parseColor("#333333"));
        }
        if (lists.get(position).getLowVal()!=null &&lists.get(position).getLowVal().equals("-")){
            holder.textView_low.setTextColor(Color.parseColor("#BABABA"));
        }else {
            holder.textView_low.setTextColor(Color.parseColor("#333333"));
        }
        if (lists.get(position).getPpdVal()!=null &&lists.get(position).getPpdVal().equals("-")){
            holder.tv_ppd.setTextColor(Color.parseColor("#BABABA"));
        }else {
            holder.tv_ppd.setTextColor(Color.parseColor("#333333"));
        }
        if (lists.get(position).getHeartRate()!=null &&lists.get(position).getHeartRate().equals("-")){
            holder.tv_heartrate.setTextColor(Color.parseColor("#BABABA"));
        }else {
            holder.tv_heartrate.setTextColor(Color.parseColor("#333333"));
        }
        holder.textView_high.setText(lists.get(position).getHighVal());
        holder.textView_low.setText(lists.get(position).getLowVal());
        holder.tv_ppd.setText(lists.get(position).getPpdVal());
        holder.tv_heartrate.setText(lists.get(position).getHeartRate());

        // The placeholder is the default, and only a parsed, classified pair below replaces it.
        holder.tv_status.setText("----");
        holder.tv_status.setTextColor(Color.parseColor("#DDDDDD"));
        try {
            // Non-numeric values, including "-", make parseInt throw; the catch only logs. The
            // status view then shows the "----" placeholder set above, since rows are recycled.
            // The same happens when either value is null.
            if (lists.get(position).getHighVal() != null && lists.get(position).getLowVal() != null) {
                // The high value is passed as systolic and the low value as diastolic. For
                // example, 120 and 80 give 10, 140 and 80 give 11, and 85 and 70 give 9.
                int result = getBloodPressureStatus(Integer.parseInt(lists.get(position).getHighVal()), Integer.parseInt(lists.get(position).getLowVal()));
                if (result != -1) {
                    switch (result) {
                        case 9:
                            holder.tv_status.setText("偏低");
                            holder.tv_status.setTextColor(Color.parseColor("#75B1E8"));
                            break;
                        case 10:
                            holder.tv_status.setText("正常");
                            holder.tv_status.setTextColor(Color.parseColor("#71C52E"));
                            break;
                        case 11:
                            holder.tv_status.setText("偏高");
                            holder.tv_status.setTextColor(Color.parseColor("#D63521"));
                            break;
                    }
                } else {
                    holder.tv_status.setText("----");
                    holder.tv_status.setTextColor(Color.parseColor("#DDDDDD"));
                }
            }
        }catch (Exception e){
            // Only the raw high and low values are logged. Nothing is rethrown, so binding
            // continues with the marker icons below.
            Log.i("数据异常+DataReportAdapter",lists.get(position).getHighVal()+";"+lists.get(position).getLowVal());
        }

        // Any non-null isInvalid value shows the padded dot, whatever its content. Null hides the
        // icon.
        if (lists.get(position).getIsInvalid() != null) {
            holder.iv_error_wear.setVisibility(View.VISIBLE);
            holder.iv_error_wear.setImageResource(R.drawable.iv_report_point);
            holder.iv_error_wear.setPadding(DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8));
        } else {
            holder.iv_error_wear.setVisibility(View.GONE);
        }
        // "1" shows the arrhythmia icon with padding reset to zero. The reset matters because a
        // recycled holder may still carry the dot's padding. Any other non-null value shows the
        // padded dot, and null hides the icon.
        if (lists.get(position).getIfArrhythmia() != null) {
            if (lists.get(position).getIfArrhythmia().equals("1")) {
                holder.iv_error_arr.setVisibility(View.VISIBLE);
                holder.iv_error_arr.setImageResource(R.drawable.iv_blood_info_arrhythmia_error_report);
                holder.iv_error_arr.setPadding(0, 0, 0, 0);
            } else {
                holder.iv_error_arr.setVisibility(View.VISIBLE);
                holder.iv_error_arr.setImageResource(R.drawable.iv_report_point);
                holder.iv_error_arr.setPadding(DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8));
            }
        } else {
            holder.iv_error_arr.setVisibility(View.GONE);
        }
        // Both flags must be non-null for this icon to show at all. Tachycardia is checked first,
        // so if both flags are "1", the tachycardia icon wins.
        if (lists.get(position).getIfTachycardia() != null&&lists.get(position).getIfBradycardia() != null) {
            if (lists.get(position).getIfTachycardia().equals("1")) {
                holder.iv_error_tac.setVisibility(View.VISIBLE);
                holder.iv_error_tac.setImageResource(R.drawable.iv_blood_info_tachycardia_error_report);
                holder.iv_error_tac.setPadding(0, 0, 0, 0);
            } else if (lists.get(position).getIfBradycardia().equals("1")){
                holder.iv_error_tac.setVisibility(View.VISIBLE);
                holder.iv_error_tac.setImageResource(R.drawable.iv_blood_info_heart_slow_error);
                holder.iv_error_tac.setPadding(0, 0, 0, 0);
            }else {
                holder.iv_error_tac.setVisibility(View.VISIBLE);
                holder.iv_error_tac.setImageResource(R.drawable.iv_report_point);
                holder.iv_error_tac.setPadding(DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8),DisplayUtils.dp2px(context, 8));
            }
        } else {
            holder.iv_error_tac.setVisibility(View.GONE);
        }


    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException on size().
        if (lists == null) {
            return 0;
        }else {
            return lists.size();
        }
    }

    /**
     * An inner, non-static class, so its click handler reads the adapter's current listener field.
     * Child views are looked up once per holder and reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_time;
        private TextView textView_high;
        private TextView textView_low;
        private TextView tv_ppd;
        private TextView tv_heartrate;
        private TextView tv_status;
        private ImageView iv_error_wear;
        private ImageView  iv_error_arr;
        private ImageView  iv_error_tac;

        public MyViewHolder(View view) {
            super(view);
            textView_time = view.findViewById(R.id.tv_time);
            textView_high = view.findViewById(R.id.tv_high);
            textView_low = view.findViewById(R.id.tv_low);
            tv_ppd = view.findViewById(R.id.tv_ppd);
            tv_heartrate = view.findViewById(R.id.tv_heartrate);
            tv_status = view.findViewById(R.id.tv_status);
            iv_error_wear = view.findViewById(R.id.iv_error_wear);
            iv_error_arr = view.findViewById(R.id.iv_error_arr);
            iv_error_tac = view.findViewById(R.id.iv_error_tac);

            // The listener is read at click time, so one set after holders were created still
            // receives clicks. A null listener means clicks are ignored. The position is passed as
            // is and can be RecyclerView.NO_POSITION while the item's layout is pending.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onRecyclerItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Only one listener is held. Each call to the setter replaces it, and passing null clears it.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    // 9 = low, 10 = normal, 11 = high
    private int getBloodPressureStatus(int sbp, int dbp) {
        // Normal requires systolic in the range 90 to 134 and diastolic in the range 60 to 84.
        // Either value below its floor gives low, even if the other is high; for example, 150 and
        // 55 give 9. Otherwise, reaching 135 or 85 gives high; for example, 134 and 85 give 11.
        if (sbp >= 90 && dbp >= 60) {
            if (sbp < 135 && dbp < 85) {
                return 10;
            } else  {
                return 11;
            }
        } else {
            return 9;
        }
    }
}
