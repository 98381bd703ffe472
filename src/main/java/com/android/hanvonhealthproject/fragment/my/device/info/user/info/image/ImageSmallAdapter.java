/*
 * Binds a list of image entries to rows that each show a small thumbnail, loaded with Glide, and a
 * tip text, and tracks one selected row. Clicking a row stores its index and tells the hosting
 * activity to show the matching large photo. It then redraws every row so only the selected one is
 * fully opaque.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageSmallAdapter extends RecyclerView.Adapter<ImageSmallAdapter.MyViewHolder> {

    private Context mContext;
    private List<GenderImagesBean.ImagesDTO> mDatas;
    private LayoutInflater inflater;

    /**
     * Index of the row drawn at full opacity. It starts at the constructor argument and changes on
     * each click; a value matching no position leaves every row dimmed.
     */
    private int selectPositon;

    public ImageSmallAdapter(Context mContext, List<GenderImagesBean.ImagesDTO> mDatas, int selectPositon) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
        this.selectPositon = selectPositon;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The entry's small image URL is loaded into the thumbnail, scaled down to fit without
        // cropping.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(mContext).load(mDatas.get(position).getSmallImageUrl()).into(holder.imageView);
        holder.textView.setText(mDatas.get(position).getTip());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound. The cast below requires the
                // context passed to the constructor to be an ImageListActivityNew, otherwise the
                // click throws ClassCastException.
                selectPositon = position;
                ((ImageListActivityNew)mContext).setBigPhoto(position);
                // A full rebind is needed because both the previously selected row and the newly
                // clicked one must change alpha.
                notifyDataSetChanged();
            }
        });
        // Example: with selectPositon 2, row 2 gets alpha 1.0 and rows 0, 1 and 3 get 0.5.
        if(selectPositon == position){
            holder.itemView.setAlpha(1.0f);
        }else{
            holder.itemView.setAlpha(0.5f);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_image, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            textView = itemView.findViewById(R.id.tv);
        }
    }
}
