/*
 * Lets the user pick a character image from a boy set or a girl set, showing the chosen image
 * large beside a scrolling list of thumbnails, and hands the choice back to the calling screen.
 * initView reads the sex and the previously chosen id from the intent and asks the presenter for
 * all images. genderImages then caches each sex's list and shows the one matching mSex through
 * initViewPager. mList refers to the list on screen and mPosition indexes into it; the confirm
 * button, the back button and the save dialog all read this pair to decide what to return.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.utils.NetworkUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageListActivityNew extends BaseActivity<ImageListPresenter, ImageListModel> implements ImageListContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_sex_boy)
    RelativeLayout rlSexBoy;
    @BindView(R.id.rl_sex_girl)
    RelativeLayout rlSexGirl;
    @BindView(R.id.iv_sex_boy)
    ImageView ivSexBoy;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.iv_sex_girl)
    ImageView ivSexGirl;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.recyclerView_small_img)
    RecyclerView recyclerView;

    /**
     * The list on screen. It is reassigned to the same object as mBoyList or mGirlList rather than
     * copied, and stays empty until the first response arrives.
     */
    private List<GenderImagesBean.ImagesDTO> mList = new ArrayList<>();
    /**
     * Per-sex caches filled by genderImages; while a cache is empty, its sex button fetches again
     * instead of switching lists.
     */
    private List<GenderImagesBean.ImagesDTO> mBoyList = new ArrayList<>();
    private List<GenderImagesBean.ImagesDTO> mGirlList = new ArrayList<>();
    /**
     * Index into mList of the image shown large and returned on confirm; initViewPager resets it
     * and setBigPhoto updates it.
     */
    private int mPosition = 0;
    private String mGenderImgId; // 已经选择的人物形象Id
    private String mSex = "1"; // 当前选择的是男孩还是女孩：1男 2女
    ImageSmallAdapter imageSmallAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras override the default sex; the id is matched against list ids to restore the
        // earlier choice, and compared again on back to detect a change.
        mSex = getIntent().getStringExtra("sex");
        mGenderImgId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("type");

        tvTitle.setText("性别与形象");

        // 请求男女形象数据
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.genderImages(body);
    }

    /**
     * Fills the thumbnail RecyclerView and does nothing on an empty list, leaving any earlier
     * adapter in place. The loop picks the index whose id equals mGenderImgId, else 0; it does not
     * break, so with a duplicate id the last match wins. Example: ids a, b, c and mGenderImgId b
     * give mPosition 1, so the adapter starts at 1 and b is shown large.
     */
    private void initViewPager() {
        if (mList != null && mList.size() > 0) {
            int listSize = mList.size();
            mPosition = 0;
            for (int i = 0; i < listSize; i++) {
                if (mList.get(i).getId().equals(mGenderImgId)){
                    mPosition = i;
                }
            }
            // A new adapter and layout manager are made on every call, so switching sex rebuilds
            // the thumbnails from scratch.
            imageSmallAdapter = new ImageSmallAdapter(this, mList, mPosition);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(imageSmallAdapter);
            setBigPhoto(mPosition);
        }
    }

    /**
     * Public so the selection can change from outside this class. It stores the index first, so
     * confirm and back use the image now shown, then loads the full-size URL with FIT_START, which
     * scales to fit, keeps the aspect ratio and aligns to the top-left. position must lie within
     * mList.
     */
    public void setBigPhoto(int position){
        mPosition = position;
        ivPhoto.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(mContext).load(mList.get(position).getImageUrl()).into(ivPhoto);
    }

    /**
     * Pager adapter with one page per mList entry, each showing the small image and tip text.
     * instantiateItem adds the inflated view to the container and returns that view as the page
     * key; that is why isViewFromObject compares by identity and destroyItem can cast the key back
     * to a View and remove it.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_image, null);
            ImageView imageView = view.findViewById(R.id.iv);
            TextView textView = view.findViewById(R.id.tv);

            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // mList is read when each page is created, so pages reflect whichever sex list is
            // current at that moment.
            Glide.with(mContext).load(mList.get(position).getSmallImageUrl()).into(imageView);
            textView.setText(mList.get(position).getTip());

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Shrinks and dims pages away from the center. position is the page's offset in page widths: 0
     * when centered, -1 or 1 one page to either side.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.6f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            Log.i("page","position=======" + position);
            // Pages more than one page to the left get the minimum width scale and alpha 0.5.
            if (position < -1.0f){
                page.setScaleX(MIN_SCALE);
                page.setAlpha(MIN_SCALE - 0.1f);
            }else if (position <= 1.0f) {
                // Linear scale from 1.0 at center to 0.6 one page away; for position 0.5 it is 0.6
                // + 0.5 * 0.4 = 0.8.
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);

                Log.i("page","scaleFactor=======" + scaleFactor);
                page.setScaleX(scaleFactor);
                // Any page below full scale gets alpha 0.5 (MIN_SCALE - 0.1), while a centered
                // page is fully opaque.
                if (scaleFactor < 1.0f){
                    page.setAlpha(MIN_SCALE - 0.1f);
                }else {
                    page.setAlpha(1.0f);
                }

                // Pages are nudged toward the center by twice their scale in pixels; at position
                // 0.5 the shift is -1.6.
                if (position > 0f){
                    page.setTranslationX(-scaleFactor * 2);
                }else if (position < 0f){
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);

            }else {
                // Pages more than one page to the right keep the minimum scale and the dimmed
                // alpha.
                page.setScaleX(0.6f);
                page.setScaleY(0.6f);
                page.setAlpha(MIN_SCALE - 0.1f);
            }
        }
    }

    @OnClick({R.id.iv_img_small_list_prev,R.id.iv_img_small_list_next, R.id.iv_return, R.id.tv_sure,
            R.id.rl_sex_boy, R.id.rl_sex_girl})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_img_small_list_prev:
                // Prev jumps straight to the first thumbnail, while next scrolls smoothly to the
                // last; neither changes mPosition.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.iv_img_small_list_next:
                recyclerView.smoothScrollToPosition(mList.size()-1);
                break;
            case R.id.iv_return:
                // With a loaded list, leaving after changing the image asks whether to save.
                // Leaving unchanged, or before anything has loaded, finishes without setting a
                // result.
                if (mList.size() > 0){
                    if (mGenderImgId.equals(mList.get(mPosition).getId())){
                        finish();
                    }else {
                        dialog("是否保存人物形象","");
                    }
                }else {
                    finish();
                }
                break;
            case R.id.tv_sure:
                // Confirm needs a network connection and a loaded list. It then returns the
                // ImagesDTO at mPosition under the extra bean with result code 1; putExtra accepts
                // it because the type is Parcelable or Serializable.
                if (!NetworkUtils.isNetworkAvailable(mContext)){
                    ToastUtils.showToast(mContext,"网络不可用，请检查网络状态");
                    return;
                }
                if (mList.size() == 0){
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("bean", mList.get(mPosition));
                setResult(1, intent);
                finish();

                break;
            // Selecting boy first updates the toggle's icons and text colors.
            case R.id.rl_sex_boy:
                mSex = "1";
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_un_select);
                tvSexBoy.setTextColor(Color.parseColor("#ffffff"));
                tvSexGirl.setTextColor(Color.parseColor("#0EB0C9"));

                // If the boy cache is still empty, both lists are fetched again and genderImages
                // shows the boy list, because mSex is now 1. Otherwise the cached list is shown at
                // once, and initViewPager resets mPosition, so a choice made in the other list is
                // dropped.
                if (mBoyList.size() == 0){
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                    mPresenter.genderImages(body);
                }else {
                    mList = mBoyList;
                    initViewPager();
                }
                break;
            case R.id.rl_sex_girl:
                mSex = "2";
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_un_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_select);
                tvSexBoy.setTextColor(Color.parseColor("#0EB0C9"));
                tvSexGirl.setTextColor(Color.parseColor("#ffffff"));

                // Mirror of the boy branch, using mSex 2 and the girl cache.
                if (mGirlList.size() == 0){
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                    mPresenter.genderImages(body);
                }else {
                    mList = mGirlList;
                    initViewPager();
                }
                break;
        }
    }

    /**
     * Shows the save prompt for leaving after a change; the title and content come from the
     * arguments and the explain text is hidden. Cancel discards the change and finishes without a
     * result, while sure returns the current image with result code 1, as the confirm button does.
     */
    private void dialog(String content,String title) {
        RDialog rDialog = new RDialog(mContext);
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer_for_update_sex, null);
        TextView tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        TextView tv_sure = mDialogView.findViewById(R.id.tv_sure);
        TextView iv_title = mDialogView.findViewById(R.id.iv_title);
        TextView tv_content = mDialogView.findViewById(R.id.tv_content);
        TextView tv_explain = mDialogView.findViewById(R.id.tv_explain);
        tv_content.setText(content);
        iv_title.setText(title);
        tv_explain.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();

                Intent intent = new Intent();
                intent.putExtra("bean", mList.get(mPosition));
                setResult(1, intent);
                finish();
            }
        });
        rDialog.setContentView(mDialogView);
        rDialog.show();
    }

    /**
     * Each group's sex field routes its images to the boy (1) or girl (2) cache; other values are
     * ignored, and an empty response changes nothing. The mList assignments in the loop are
     * overwritten afterwards by the mSex choice, where any mSex other than 1 selects girl.
     * Example: with mSex 2 and groups boy then girl, the loop leaves mList on the boy list, then
     * mList becomes the girl list before initViewPager.
     */
    @Override
    public void genderImages(List<GenderImagesBean> genderImagesBeans) {
        if (genderImagesBeans.size() > 0){
            for (int i = 0; i < genderImagesBeans.size(); i++) {
                if (genderImagesBeans.get(i).getSex() == 1){
                    mList = mBoyList = genderImagesBeans.get(i).getImages();
                }else if (genderImagesBeans.get(i).getSex() == 2){
                    mGirlList = genderImagesBeans.get(i).getImages();
                    if (mList.size() == 0){
                        mList = mGirlList;
                    }
                }

            }

            if (mSex.equals("1")){
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_un_select);
                tvSexBoy.setTextColor(Color.parseColor("#ffffff"));
                tvSexGirl.setTextColor(Color.parseColor("#0EB0C9"));

                mList = mBoyList;
                initViewPager();
            }else {
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_un_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_select);
                tvSexBoy.setTextColor(Color.parseColor("#0EB0C9"));
                tvSexGirl.setTextColor(Color.parseColor("#ffffff"));

                mList = mGirlList;
                initViewPager();
            }
        }

    }

    /**
     * Shows the message. For code 100402 it also logs out: it asks AppManager to finish all
     * activities, clears the stored token and login info, then opens the one-click login screen.
     */
    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        if (code == 100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Returns the activity itself, which serves as the context for the thumbnail list's layout
     * manager.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Layout that provides the views bound by the fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list_new;
    }
}
