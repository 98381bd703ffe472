/*
 * Lists the names of ListAppBean items as text rows that all share one unselected style. A tap on
 * a row reports the position captured at bind time to the listener registered through
 * setOnClickListener. The adapter keeps no selection state of its own, so how a tap is handled
 * depends entirely on that listener.
 */
package com.android.hanvonhealthproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.ListAppBean;

import java.util.List;

public class InStructAdapter extends RecyclerView.Adapter<InStructAdapter.ViewHolder> {
    private List<ListAppBean> mList;
    private Context mContext;
    private RecyclerView recyclerView;//数据列表
    private LinearLayoutManager linearLayoutManager;//布局管理器
    private onClickListener mOnClickListener;

    /**
     * The list is kept by reference, so changes made by the caller show up after the caller
     * notifies the adapter.
     */
    public InStructAdapter(Context mContext, List<ListAppBean> mList, final RecyclerView recyclerView, LinearLayoutManager mLinearLayoutManager) {
        this.mContext = mContext;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = mLinearLayoutManager;
    }


    @Override
    public InStructAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruct, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final InStructAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Resets the divider, background and text colour on every bind, so a recycled holder
        // carries no styling from an earlier row.
        holder.line.setVisibility(View.GONE);
        holder.text.setBackgroundResource(R.drawable.bg_adapter_instruct_no);
        holder.text.setTextColor(Color.parseColor("#8A97BA"));
        holder.text.setText(mList.get(position).getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. A listener must be
                // registered before the first tap, because none is set by the constructor.
                mOnClickListener.onClick(position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's text and its divider line, both looked up once from item_instruct.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View line;

        public ViewHolder(View view) {
            super(view);
            line = view.findViewById(R.id.line);
            text = view.findViewById(R.id.text);
        }
    }

    public void setOnClickListener(InStructAdapter.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);

    }

}
