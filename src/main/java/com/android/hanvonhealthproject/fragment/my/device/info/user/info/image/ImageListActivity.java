/*
 * Lets the user pick a home-page figure image for a given sex and returns the choice to the
 * caller. initView reads the current sex, image id and user type from the intent and requests the
 * image sets for both sexes. genderImages splits the reply into boy and girl lists, points mList
 * at the list for mSex, and builds the pager through initViewPager. mList, mPosition and mSex are
 * shared by the pager adapter, the page listener, the sex toggles and the return and confirm
 * buttons, so a swipe or a sex switch changes what those buttons return. A confirmed choice goes
 * back as the "bean" extra with result code 1.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageListActivity extends BaseActivity<ImageListPresenter, ImageListModel> implements ImageListContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_sex_boy)
    ImageView ivSexBoy;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.rl_sex_boy)
    RelativeLayout rlSexBoy;
    @BindView(R.id.iv_sex_girl)
    ImageView ivSexGirl;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.rl_sex_girl)
    RelativeLayout rlSexGirl;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Index in mList of the page now shown; each initViewPager call resets it and every page
     * selection updates it.
     */
    private int mPosition;
    /**
     * Id of the image the caller started with; the return button compares it with the shown page
     * to decide whether to ask about saving.
     */
    private String mGenderImgId;
    /**
     * "1" selects the boy list and any other value the girl list; a sex tap sets it before a
     * refetch, so genderImages shows the list for the sex just tapped.
     */
    private String mSex="1";


    /**
     * The list the pager shows; it is assigned, not copied, from mBoyList or mGirlList, so it is
     * the same list object.
     */
    private List<GenderImagesBean.ImagesDTO> mList = new ArrayList<>();
    private List<GenderImagesBean.ImagesDTO> mBoyList = new ArrayList<>();
    private List<GenderImagesBean.ImagesDTO> mGirlList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mSex=getIntent().getStringExtra("sex");
        mGenderImgId=getIntent().getStringExtra("id");
        String type=getIntent().getStringExtra("type");
        tvTitle.setText("用户" + type + "首页形象修改");

        // The body is an empty JSON string; the pager is built only when genderImages receives the
        // reply.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        mPresenter.genderImages(requestBody);

    }

    private void initViewPager() {
        mPosition = 0;
        // With no break, the last matching index wins; if no id matches, for example in the other
        // sex's list, the pager starts at 0.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId().equals(mGenderImgId)) {
                mPosition = i;
            }
        }
        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // An empty list for the chosen sex loads no large image.
        if (mList.size() > 0) {
            Glide.with(mContext).load(mList.get(mPosition).getImageUrl()).into(ivPhoto);
        }



        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取屏幕宽度

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are in pixels; because clipping is off on both the pager and its parent rl,
        // neighbouring pages still draw in these 400-pixel strips on each side.
        layoutParams.leftMargin = 400;
        layoutParams.rightMargin = 400;
        viewpager.setClipChildren(false);
        rl.setClipChildren(false);
        viewpager.setLayoutParams(layoutParams);
        // Each call sets a new adapter, so after a sex switch the pager counts and draws the new
        // mList.
        viewpager.setAdapter(new MyPagerAdapter());
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        //设置缓存界面数
        viewpager.setOffscreenPageLimit(5);
        //设置左右界面之间的距离
        viewpager.setPageMargin(0);
        // Opens on the page of the starting image found above.
        viewpager.setCurrentItem(mPosition);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                //界面选中时调用
                mPosition = i;
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The selected page's full image replaces the large preview.
                Glide.with(mContext).load(mList.get(i).getImageUrl()).into(ivPhoto);
            }


            @Override
            public void onPageScrollStateChanged(int i) {
                //界面滑动状态改变时调用

            }
        });
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on the area around the pager are forwarded to it, so swipes in the side
                // strips still turn pages.
                return viewpager.dispatchTouchEvent(motionEvent);
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_sure,R.id.rl_sex_boy, R.id.rl_sex_girl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // With an empty list there is nothing to save, so the screen just closes.
                if (mList.size() > 0) {
                    // If the shown page is still the starting image, for example after swiping
                    // away and back, closing needs no prompt; otherwise the save dialog asks
                    // first.
                    if (mGenderImgId.equals(mList.get(mPosition).getId())) {
                        finish();
                    } else {
                        dialog("是否保存人物形象","");
                    }
                }else{
                    finish();
                }

                break;
            case R.id.tv_sure:
                // Without a network the choice is not returned and the screen stays open.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showToast(mContext, "网络不可用，请检查网络状态");
                    return;
                }
                Intent intent=new Intent();
                // Returns the page now shown; the caller receives it under "bean" with result code
                // 1.
                intent.putExtra("bean", (GenderImagesBean.ImagesDTO) mList.get(mPosition));
                setResult(1,intent);
                finish();

                break;
            case R.id.rl_sex_boy:
                mSex="1";
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_un_select);
                tvSexBoy.setTextColor(Color.parseColor("#ffffff"));
                tvSexGirl.setTextColor(Color.parseColor("#0EB0C9"));
                // An empty boy list means no boy images have arrived yet, so all images are
                // fetched again and genderImages builds the pager using the mSex set above;
                // otherwise the stored list is shown at once.
                if (mBoyList.size() == 0) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                    mPresenter.genderImages(requestBody);
                } else {
                    mList = mBoyList;
                    initViewPager();
                }


                break;
            case R.id.rl_sex_girl:
                mSex="2";
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_un_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_select);
                tvSexBoy.setTextColor(Color.parseColor("#0EB0C9"));
                tvSexGirl.setTextColor(Color.parseColor("#ffffff"));
                if (mGirlList.size() == 0) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                    mPresenter.genderImages(requestBody);
                } else {
                    mList = mGirlList;
                    initViewPager();
                }


                break;
        }
    }
    /**
     * Builds a confirm dialog from dialog_transfer: title goes into the content view, times into
     * the title view, and the explain view is hidden. Both buttons close the screen, but only the
     * confirm button returns the shown image.
     */
    private void dialog(String title, String times) {
        RDialog rDialog = new RDialog(mContext);
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer,null);
        TextView tvCancel=view.findViewById(R.id.tv_cancel);
        TextView tvSure=view.findViewById(R.id.tv_sure);
        TextView tvTitle=view.findViewById(R.id.iv_title);
        TextView tvContent=view.findViewById(R.id.tv_content);
        TextView tvExplain=view.findViewById(R.id.tv_explain);
        tvContent.setText(title);
        tvTitle.setText(times);
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
                // Cancel closes the screen without setting a result.
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();

                Intent intent=new Intent();
                intent.putExtra("bean", (Serializable) mList.get(mPosition));
                setResult(1,intent);
                finish();
            }
        });

        rDialog.setContentView(view);
        rDialog.show();
    }

    @Override
    public void genderImages(List<GenderImagesBean> bean) {
        // An empty reply changes nothing, so no pager is built.
        if (bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                // Groups with sex 1 fill mBoyList, groups with sex 2 fill mGirlList, and groups
                // with any other sex are ignored. The mList assignments in this loop are replaced
                // below by the mSex branch.
                if (bean.get(i).getSex() == 1) {
                    mBoyList = bean.get(i).getImages();
                    mList = mBoyList;
                } else if (bean.get(i).getSex() == 2) {
                    mGirlList = bean.get(i).getImages();
                    if (mList.size() == 0) {
                        mList = mGirlList;
                    }
                }
            }
            // mSex, from the intent or a sex tap, decides which list is shown and which toggle is
            // highlighted; for example, "2" highlights the girl toggle and shows mGirlList.
            if (mSex.equals("1")) {
                ivSexBoy.setImageResource(R.drawable.iv_measure_info_sex_boy_select);
                ivSexGirl.setImageResource(R.drawable.iv_measure_info_sex_girl_un_select);
                tvSexBoy.setTextColor(Color.parseColor("#ffffff"));
                tvSexGirl.setTextColor(Color.parseColor("#0EB0C9"));
                mList = mBoyList;
                initViewPager();
            } else {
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
     * Builds one page per entry of mList, read at each call, and each page shows the entry's small
     * image and tip.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a view to its page.
            return view == o;
        }

        //用于进行页面处理，类似于listview中Adapter getView
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_image, null);
            ImageView viewById = view.findViewById(R.id.iv);
            TextView tv = view.findViewById(R.id.tv);
            viewById.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(mContext).load(mList.get(position).getSmallImageUrl()).into(viewById);
            tv.setText(mList.get(position).getTip());

            //把处理好的view添加到容器中
            container.addView(view);
            //返回的参数(view)作用于方法isViewFromObject(view, object),类似listview的Adapter,多条目应该返回convertView
            return view;
        }

        //Viewpage会进行页面处理两个，进行页面保存 destroyItem() 与 instantiateItem()进行机制同Adapter
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }

    /**
     * viewpager容器内page添加动画效果
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.6f;
        private static final float MAX_SCALE = 1f;

        /**
         * Scales and fades pages by their offset from the centre. Within [-1,1] the scale rises
         * linearly from 0.6 at the edges to 1 at the centre. For example, position 0.5 gives 0.6 +
         * 0.4 × 0.5 = 0.8, alpha 0.5 and translationX −1.6. Only a page with scale exactly 1 is
         * drawn fully opaque.
         */
        @Override
        public void transformPage(View page, float position) {
            Log.i("page", "position=======" + position);
            if (position < -1) {
                // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setScaleX(MIN_SCALE);
                page.setAlpha(0.5f);
            } else if (position <= 1) { // [-1,1]
                float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                Log.i("page", "scaleFactor=======" + scale);
                page.setScaleX(scale);
                if (scale < 1f) {
                    page.setAlpha(0.5f);
                } else {
                    page.setAlpha(1f);
                }

                if (position > 0) {
                    // Side pages shift toward the centre by twice their scale, so by at most 2
                    // pixels; at position 0 neither branch runs and translationX is left as it
                    // was.
                    page.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    page.setTranslationX(scale * 2);
                }

                page.setScaleY(scale);

            } else {
                // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
                page.setAlpha(0.5f);
            }
        }
    }
    @Override
    public void getError(String res, int code) {
        showToast(res);
        // Every error is shown as a toast. Code 100402 also closes all activities, clears the
        // stored token and login info, and then opens OneClickLoginActivity.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
