/*
 * Shows feedback options as tags that can each be toggled on or off. Tapping a tag flips its
 * select flag in the shared list, then reports the position to the listener, then redraws every
 * row. Selected tags use the highlight colour and background, and the others use the plain ones.
 * getList hands back the same list, so the caller can read which options are chosen.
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
import com.android.hanvonhealthproject.bean.FeedBack;
import com.android.hanvonhealthproject.fragment.home.data.chat.DialogueFragment;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    private List<FeedBack> mList;
    private DialogueFragment dialogueFragment;
    private Context mContext;
    private RecyclerView recyclerView;//数据列表
    private LinearLayoutManager linearLayoutManager;//布局管理器
    private onClickListener mOnClickListener;

    /**
     * Only the context and the list are stored; the list is kept by reference, so toggles made
     * here show up through getList.
     */
    public FeedbackAdapter(Context mContext, List<FeedBack> mList, DialogueFragment dialogueFragment) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.text.setText(mList.get(position).getName());
        // Colour and background are set in both branches, so a recycled row never keeps the look
        // of the item it showed before.
        if (mList.get(position).isSelect()) {
            holder.text.setTextColor(Color.parseColor("#F35254"));
            holder.text.setBackgroundResource(R.drawable.bg_feedback_item_select);
        } else {
            holder.text.setTextColor(Color.parseColor("#FF333333"));
            holder.text.setBackgroundResource(R.drawable.bg_feedback_item);
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the listener runs, so the listener sees the new
                // state. A listener must be registered before the first tap.
                mList.get(position).setSelect(!mList.get(position).isSelect());
                mOnClickListener.onClick(position);
                // A full refresh redraws every tag, which shows the flipped one in its new style.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list with the current select flags.
     */
    public List<FeedBack> getList() {
        return mList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position);

    }


}
