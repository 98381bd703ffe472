/*
 * Lists InstructBean items by their getLable text, using the same item_instruct row layout and the
 * same single style as the ListAppBean list. A tap reports the position captured at bind time to
 * the listener registered through setOnClickListener. The adapter keeps no selection state, so the
 * caller's listener decides what a tap does.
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
import com.android.hanvonhealthproject.bean.InstructBean;

import java.util.List;

public class InStructAdapter2 extends RecyclerView.Adapter<InStructAdapter2.ViewHolder>  {
    private List<InstructBean> mList;
    private Context mContext;
    private RecyclerView recyclerView;//数据列表
    private LinearLayoutManager linearLayoutManager;//布局管理器
    private InStructAdapter2.onClickListener mOnClickListener;
    /**
     * The list is held by reference; the view and layout-manager arguments are stored as given.
     */
    public InStructAdapter2(Context mContext, List<InstructBean> mList, final RecyclerView recyclerView, LinearLayoutManager mLinearLayoutManager) {
        this.mContext = mContext;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = mLinearLayoutManager;
    }


    @Override
    public InStructAdapter2.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruct, parent, false);
        InStructAdapter2.ViewHolder viewHolder = new InStructAdapter2.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final InStructAdapter2.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every bind puts back the hidden divider, the plain background and the text colour, so
        // recycled rows look alike.
        holder.line.setVisibility(View.GONE);
        holder.text.setBackgroundResource(R.drawable.bg_adapter_instruct_no);
        holder.text.setTextColor(Color.parseColor("#8A97BA"));
        // The row text comes from getLable, unlike the ListAppBean list, which uses getName.
        holder.text.setText(mList.get(position).getLable());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position; the listener has to be set through
                // setOnClickListener before the first tap.
                mOnClickListener.onClick(position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the text and divider views once per inflated row.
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

    public void setOnClickListener(InStructAdapter2.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);

    }

}
