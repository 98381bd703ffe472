/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (only 3.x and 4.x, with another API, are served):
 * an adapter over a list that inflates one layout per item and lets convert() fill it, with item
 * clicks, and expandable items whose sub-items are shown in the list below them while expanded.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAnimate;
    private int mLastAnimated = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** Fades each item in the first time it shows. */
    public void openLoadAnimation() {
        mAnimate = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows an expandable item's sub-items below it; returns how many were added. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> item = (IExpandable<T>) mData.get(position);
        if (item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        List<T> subItems = item.getSubItems() == null ? new ArrayList<T>() : item.getSubItems();
        // Only the direct sub-items are inserted, unlike the library, which also inserts the
        // sub-items of any sub-item already expanded.
        mData.addAll(position + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Hides an expanded item's sub-items; returns how many were removed. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> item = (IExpandable<T>) mData.get(position);
        if (!item.isExpanded()) {
            return 0;
        }
        item.setExpanded(false);
        int count = item.getSubItems() == null ? 0 : item.getSubItems().size();
        // Only as many rows as the direct sub-items are removed, unlike the library, which also
        // removes the rows of expanded sub-items below them.
        mData.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i);
        }
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        // The holder is always a plain BaseViewHolder, unlike the library, which creates an
        // instance of the K subclass.
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        if (mAnimate && position > mLastAnimated) {
            mLastAnimated = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }
}
