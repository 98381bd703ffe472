/*
 * Binds a caller-owned list of CalendarMonthBean to month cells and reports taps by position
 * through onClickListener. The adapter keeps the caller's list by reference, so changes to it show
 * after a notify call. Text colour and background come only from each bean's select and scheme
 * flags.
 */
package com.android.hanvonhealthproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.CalendarMonthBean;

import java.util.List;

/**
 * The month picker's cells, four to a row: a month's number, highlighted when it is chosen and marked when it has readings.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    public interface onClickListener {
        void onClick(int position);
    }

    private final Context mContext;
    private final List<CalendarMonthBean> mList;
    /**
     * May be null or set after binding, because it is read at tap time.
     */
    private onClickListener mListener;

    public CalendarAdapter(Context context, List<CalendarMonthBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calendar_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarMonthBean bean = mList.get(position);
        // Month number plus the 月 character; for example, 3 shows "3月".
        holder.tvMonth.setText(bean.getMonth() + "月");
        holder.tvMonth.setTextColor(bean.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        // Select takes priority, so a selected month with readings still shows the selected style;
        // scheme only chooses between the two unselected backgrounds.
        holder.tvMonth.setBackgroundResource(bean.isSelect() ? R.drawable.bg_oval_0eb0c9_24
                : bean.isScheme() ? R.drawable.bg_oval_d2f7da_24 : R.drawable.bg_oval_f2f2f2_24);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items move.
                mListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMonth;

        ViewHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
        }
    }
}
