/*
 * Shows and edits the profile of one of two measured users, chosen by the host activity's "type"
 * extra and seeded from its serializable "bean" extra. initUI fills the rows through setInfo,
 * builds the wheel value lists and registers the gender-image picker. Each row click opens a
 * dialog or the picker, and every confirmed edit ends in postInfo. postInfo copies the displayed
 * texts and the shared fields mSex, mGenderImgId, medicalHistoryDesc and useMedicineDesc into
 * mBean and a request bean, stores mBean by user type and posts JSON through the presenter. The
 * row text "去设置" marks an unset value.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.image.ImageListActivityNew;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.WheelView;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * View side of MeasureUserInfoContract. The BaseFragment generics supply the presenter and model;
 * mPresenter is called for genderImages and postMeasurerInfo, and the presenter answers through
 * the overridden view callbacks below (genderImages, postMeasurerInfo, measurerAvatar, getError).
 */
public class MeasureUserInfoFragmentOld extends BaseFragment<MeasureUserInfoPresenter, MeasureUserInfoModel> implements MeasureUserInfoContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * tvName, tvAge, tvHeight, tvWeight and tvIll double as the editing state: the dialogs read
     * their current text to prefill, and postInfo reads them back, so the placeholder "去设置" must
     * stay exactly that string for both checks to work.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_ill)
    TextView tvIll;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.ll_ill)
    LinearLayout llIll;
    @BindView(R.id.iv_sex)
    ImageView ivSex;


    /**
     * Unit labels beside age, height and weight; shown when the row holds a real value and set to
     * GONE while it shows the placeholder, toggled by setInfo and by the digit-wheel confirm
     * handlers.
     */
    @BindView(R.id.tv_height_d)
    TextView tv_height_d;
    @BindView(R.id.tv_weight_d)
    TextView tv_weight_d;
    @BindView(R.id.tv_age_d)
    TextView tv_age_d;



    /**
     * "1" selects the user-1 title, default name and PrefsHelper.setUserOneInfo; any other value
     * is treated as user 2. Also forwarded to the image picker as its "type" extra.
     */
    private String mUserType = "";

    /**
     * Profile being edited. setInfo reads it once; postInfo writes the edited values back into it
     * before storing it. When it is null, setInfo changes no row and postInfo returns before
     * sending anything.
     */
    public MeasureUserInfoBean mBean;
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * Sex code sent with every post. Starts as "1" and is replaced by the bean's sex unless that
     * is empty or "-1", and later by the sex of the image chosen in the picker.
     */
    private String mSex = "1";
    /**
     * Id of the chosen gender image; genderImages loads the image whose id equals this into ivSex,
     * and postInfo sends it as genderImgId. Empty until setInfo or the picker result sets it.
     */
    private String mGenderImgId = "";


    /**
     * Value lists indexed by the WheelView position used by the text "sure" buttons: ages 0 to 150
     * (151 entries), heights 100 to 300 (201 entries), weights 3 to 150 (148 entries). Position p
     * therefore means age p, height 100 + p and weight 3 + p.
     */
    private List<String> mAgeArrayList = new ArrayList<>();
    private List<String> mHeightArrayList = new ArrayList<>();
    private List<String> mWeightArrayList = new ArrayList<>();

    /**
     * No-argument Handler, bound to the looper of the thread that constructs the fragment. It
     * carries the delayed chip greying in illDialog and the background swaps in shake; onDestroy
     * drops anything still queued.
     */
    private Handler mHanlder = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user_info_old;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The host must always supply the "type" extra: mUserType is dereferenced by equals right
        // below and again in setInfo and postInfo.
        mUserType = getActivity().getIntent().getStringExtra("type");
        mBean = (MeasureUserInfoBean) getActivity().getIntent().getSerializableExtra("bean");

        // Only the title differs by user type; both branches start ivSex with the same small
        // default image, which genderImages or the picker result may replace later.
        if (mUserType.equals("1")){
            tvTitle.setText("用户1档案管理");
            ivSex.setImageResource(R.drawable.iv_main_home_sex_boy_small);

        }else {
            tvTitle.setText("用户2档案管理");
            ivSex.setImageResource(R.drawable.iv_main_home_sex_boy_small);
        }

        // Runs before the lists are built; besides filling the rows it also fires the genderImages
        // request, whose answer depends on mGenderImgId as set inside setInfo.
        setInfo();

        int startAge = 0;
        // Each entry is the plain decimal string of i, so the list holds "0" through "150" in
        // order and index equals age.
        for (int i = startAge; i <= 150; i++) {
            int i1 = Integer.valueOf(i);
            String string = String.valueOf(i1);
            mAgeArrayList.add("" + string);
        }

        int startHeight = 100;
        for (int i = startHeight; i <= 300; i++) {
            int i1 = Integer.valueOf(i);
            String string = String.valueOf(i1);
            mHeightArrayList.add("" + string);
        }

        int startWeight = 3;
        for (int i = startWeight; i <= 150; i++) {
            int i1 = Integer.valueOf(i);
            String string = String.valueOf(i1);
            mWeightArrayList.add("" + string);
        }

        // Registers the picker launcher used by the ll_sex click; it has to exist before that
        // click runs. The callback acts only when the result carries data and result code 1: it
        // takes the returned image's sex and id, loads its small image into ivSex and posts the
        // change. Any other result, including a cancelled one with no data, leaves all state as it
        // was.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    GenderImagesBean.ImagesDTO bean = (GenderImagesBean.ImagesDTO) result.getData().getSerializableExtra("bean");
                    if (result.getResultCode() == 1) {
                        mSex = bean.getSex() + "";
                        mGenderImgId = bean.getId();
                        Glide.with(mContext).asBitmap().load(bean.getSmallImageUrl()).into(ivSex);
                        postInfo();
                    }
                }

            }
        });


    }

    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {

    }



    private static final String TAG = "HealthKitAuthActivity";

    private static final int REQUEST_AUTH = 1002;
    private SettingController mSettingController;

    /**
     * Handles only REQUEST_AUTH; other request codes are passed to super and nothing else. The
     * Health Kit authorization result parsed from the intent is only logged: a null result or a
     * failure logs a warning, a success logs the authorized scope count when the account and scope
     * set are present. No view or field of the screen is changed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AUTH) {
            HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
            if (result == null) {
                Log.w(TAG, "authorization fail");
                return;
            }
            // judge result`s success or fail
            if (result.isSuccess()) {
                Log.i(TAG, "authorization success");
                // judge Scopes
                if (result.getAuthAccount() != null && result.getAuthAccount().getAuthorizedScopes() != null) {
                    Log.i(TAG ,"authorization scope size "+result.getAuthAccount().getAuthorizedScopes().size());
                }
            } else {
                Log.w(TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }






    /**
     * medicalHistoryDesc is either "无", or a comma-joined list of the chosen condition names in a
     * fixed order, optionally ending with "其他" or "其他>>>" plus free text; for example conditions
     * two and six with text "abc" give "高血脂,高血压,其他>>>abc". illDialog parses this string back into
     * chip states, and postInfo sends it. useMedicineDesc holds the free-text medicine entry.
     */
    String medicalHistoryDesc = "";
    String useMedicineDesc = "";
    /**
     * Copies mBean into the rows. For each of age, height and weight a non-empty value is shown
     * with its drawables removed and unit label visible; an empty one shows "去设置" with 6 dp
     * drawable padding and the unit label hidden. It also seeds mSex, mGenderImgId and the two
     * description fields, then requests the gender image list.
     */
    private void setInfo() {

        if (mBean != null) {
            // An empty nickname falls back to "用户1" or "用户2" by user type; nameDialog recognises
            // these defaults and opens with an empty field instead of prefilling them.
            if (!TextUtils.isEmpty(mBean.getNickname())) {
                tvName.setText(mBean.getNickname());
            } else {
                if (mUserType.equals("1")) {
                    tvName.setText("用户1");
                } else {
                    tvName.setText("用户2");
                }
            }

            if (!TextUtils.isEmpty(mBean.getGenderImgId())) {
                if (!mBean.getGenderImgId().equals("-1")) {
                }
            }

            if (mBean != null && !TextUtils.isEmpty(mBean.getAge())) {
                tvAge.setText(mBean.getAge());
                // Clearing the compound drawables and padding removes the row's prompt icon once a
                // value exists; the else branch keeps the drawables and widens their padding to 6
                // dp.
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));

                tv_age_d.setVisibility(View.VISIBLE);

            } else {
                tvAge.setText("去设置");
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 6));

                tv_age_d.setVisibility(View.GONE);
            }

            // The row shows only a summary: exactly "无" is shown as is, any other non-empty
            // history shows "有". The full string is kept in medicalHistoryDesc for illDialog and
            // postInfo.
            if (!TextUtils.isEmpty(mBean.getMedicalHistoryDesc())) {

                medicalHistoryDesc = mBean.getMedicalHistoryDesc();
                if (mBean.getMedicalHistoryDesc().equals("无")){
                    tvIll.setText(mBean.getMedicalHistoryDesc());
                }else {
                    tvIll.setText("有");
                }

                tvIll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvIll.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
            } else {
                tvIll.setText("去设置");
                tvIll.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 6));
            }

            // An empty medicine text leaves useMedicineDesc at its current value, which is "" on
            // first use.
            if (!TextUtils.isEmpty(mBean.getUseMedicineDesc())) {
                useMedicineDesc = mBean.getUseMedicineDesc();
            }

            // "-1" is treated like an empty value for sex and for the gender image id, so the
            // current defaults stay in place.
            if (!TextUtils.isEmpty(mBean.getSex())) {
                if (!mBean.getSex().equals("-1")) {
                    mSex = mBean.getSex();
                }
            }

            if (!TextUtils.isEmpty(mBean.getGenderImgId())) {
                if (!mBean.getGenderImgId().equals("-1")) {
                    mGenderImgId = mBean.getGenderImgId();
                }
            }

            // Asks for the gender image catalogue with an empty JSON body. The answer arrives in
            // genderImages, which matches against mGenderImgId, so this request has to follow the
            // assignment of mGenderImgId just above.
            RequestBody img = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
            mPresenter.genderImages(img);


            if (!TextUtils.isEmpty(mBean.getHeight())) {
                tvHeight.setText(mBean.getHeight());
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                tv_height_d.setVisibility(View.VISIBLE);

            } else {
                tvHeight.setText("去设置");
                tvHeight.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 6));

                tv_height_d.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mBean.getWeight())) {
                tvWeight.setText(mBean.getWeight());
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                tv_weight_d.setVisibility(View.VISIBLE);
            } else {
                tvWeight.setText("去设置");
                tvWeight.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 6));

                tv_weight_d.setVisibility(View.GONE);
            }
        }
    }




    /**
     * iv_return hands the displayed name back to the host's caller as "title" with result code 1
     * and finishes the host activity; every other row opens its editor.
     */
    @OnClick({R.id.iv_return, R.id.ll_name, R.id.ll_sex, R.id.ll_age, R.id.ll_height, R.id.ll_weight, R.id.ll_ill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("title", tvName.getText().toString());
                //设置返回数据
                getActivity().setResult(1, intent);

                getActivity().finish();
                break;
            case R.id.ll_name:
                nameDialog();
                break;
            case R.id.ll_sex:
                // Opens the image picker with the current sex, image id and user type as extras;
                // the choice comes back through the mLauncher callback registered in initUI.
                Intent i = new Intent(getActivity(), ImageListActivityNew.class);
                i.putExtra("sex", mSex);
                i.putExtra("id", mGenderImgId);
                i.putExtra("type", mUserType);
                mLauncher.launch(i);
                break;
            case R.id.ll_age:
                ageDialog();
                break;
            case R.id.ll_height:
                heightDialog();
                break;
            case R.id.ll_weight:
                weightDialog();
                break;
            case R.id.ll_ill:
                illDialog();
                break;
        }
    }



    /**
     * Selection state for the history chips: select1 is "无", select2 to select6 are the five named
     * conditions, and select7 is "其他". They are fields, reset each time illDialog opens and then
     * set again from medicalHistoryDesc.
     */
    boolean select1 = false;
    boolean select2 = false;
    boolean select3 = false;
    boolean select4 = false;
    boolean select5 = false;
    boolean select6 = false;
    boolean select7 = false;

    /**
     * Resets the flags for chips two to seven but not select1; callers decide select1 themselves.
     * The tv1 handler calls this before setting select1, so choosing "无" drops every other
     * selection.
     */
    private void clearTvs() {
        select2 = false;
        select3 = false;
        select4 = false;
        select5 = false;
        select6 = false;
        select7 = false;
    }

    /**
     * Builds a fresh history dialog on every call. Chip states are restored from
     * medicalHistoryDesc, each chip toggles its flag and colours, and the sure button rebuilds
     * medicalHistoryDesc from the flags, rejects an empty result, updates tvIll and posts. Cancel
     * only dismisses; since the flags are reset on the next open, unconfirmed toggles do not carry
     * over.
     */
    private void illDialog() {

        RDialog fragment = new RDialog(mContext);
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ill_select, null);
        TextView cancel = itemView.findViewById(R.id.tv_cancel);
        TextView sure = itemView.findViewById(R.id.tv_sure);
        TextView tv1 = itemView.findViewById(R.id.tv1);
        TextView tv2 = itemView.findViewById(R.id.tv2);
        TextView tv3 = itemView.findViewById(R.id.tv3);
        TextView tv4 = itemView.findViewById(R.id.tv4);
        TextView tv5 = itemView.findViewById(R.id.tv5);
        TextView tv6 = itemView.findViewById(R.id.tv6);
        TextView tv_other = itemView.findViewById(R.id.tv_other);
        EditText ed_other = itemView.findViewById(R.id.ed_other);
        EditText ed_use_medicine = itemView.findViewById(R.id.ed_use_medicine);
        // Prefills the medicine field from the last confirmed or loaded text; when that text is
        // empty the field keeps its layout default.
        if (!TextUtils.isEmpty(useMedicineDesc)){
            ed_use_medicine.setText(useMedicineDesc);
        }

        // All flags are reset before restoring, because they are fields and would otherwise keep
        // the toggles from an earlier, cancelled dialog.
        select1 = false;
        clearTvs();

        // Only an exact "无" selects the first chip. The greying of the other six is posted to
        // mHanlder with a 1 ms delay so it runs after this method has attached the click listeners
        // below; setOnClickListener marks a view clickable, so disabling the chips inline here
        // would be undone.
        if (medicalHistoryDesc.equals("无")){
            select1 = true;
            tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv1.setTextColor(0xffffffff);

            mHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {

                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#C3C3C3"));
                    tv2.setClickable(false);

                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#C3C3C3"));
                    tv3.setClickable(false);

                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#C3C3C3"));
                    tv4.setClickable(false);

                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#C3C3C3"));
                    tv5.setClickable(false);

                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#C3C3C3"));
                    tv6.setClickable(false);

                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_other.setClickable(false);
                }
            },1);
        }

        // Each condition is detected with contains, so its position in the string does not matter;
        // this works because the sure handler writes exactly these names. For "糖尿病,痛风" chips three
        // and five light up and the rest stay plain.
        if (medicalHistoryDesc.contains("高血脂")){
            select2 = true;
            tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv2.setTextColor(0xffffffff);
        }
        if (medicalHistoryDesc.contains("糖尿病")){
            select3 = true;
            tv3.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv3.setTextColor(0xffffffff);
        }
        if (medicalHistoryDesc.contains("心脏病")){
            select4 = true;
            tv4.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv4.setTextColor(0xffffffff);
        }
        if (medicalHistoryDesc.contains("痛风")){
            select5 = true;
            tv5.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv5.setTextColor(0xffffffff);
        }
        if (medicalHistoryDesc.contains("高血压")){
            select6 = true;
            tv6.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv6.setTextColor(0xffffffff);
        }
        Log.i("medicalHistoryDesc00",medicalHistoryDesc);
        // The "其他" chip is lit and ed_other shown when the string contains "其他"; otherwise
        // ed_other is INVISIBLE, which hides it while keeping its space in the layout.
        if (medicalHistoryDesc.contains("其他")){
            select7 = true;
            tv_other.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv_other.setTextColor(0xffffffff);

            // 源字符串
            String sourceString = medicalHistoryDesc;

            // 指定要查找的字符串
            String targetString = ">>>";

            // The free text is everything after the first ">>>". For "高血脂,其他>>>abc" the index of
            // ">>>" is 6, so substring(9) yields "abc" for ed_other. Since the sure handler always
            // puts the "其他" part last, nothing else follows the text.
            if (sourceString.contains(targetString)) {
                // 使用indexOf方法查找指定字符的位置
                int index = sourceString.indexOf(targetString);

                // 判断是否找到
                if (index != -1) {
                    // 提取指定字符串后的所有字符串内容
                    String subString = sourceString.substring(index + targetString.length());

                    // 输出提取的字符串
                    ed_other.setText(subString);
                    System.out.println(subString);
                } else {
                    System.out.println("未找到指定字符");
                }
            }


            ed_other.setVisibility(View.VISIBLE);
        }else {
            ed_other.setVisibility(View.INVISIBLE);
        }

        // Toggles "无". Selecting it clears the other flags, greys and disables the six other
        // chips, hides ed_other and closes the keyboard; its text is kept, so it reappears if "其他"
        // is chosen again. Deselecting restores the normal colours and re-enables all six chips,
        // but does not reselect any of them.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select1) {
                    clearTvs();
                    select1 = true;
                    tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1.setTextColor(0xffffffff);


                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#C3C3C3"));
                    tv2.setClickable(false);

                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#C3C3C3"));
                    tv3.setClickable(false);

                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#C3C3C3"));
                    tv4.setClickable(false);

                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#C3C3C3"));
                    tv5.setClickable(false);

                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#C3C3C3"));
                    tv6.setClickable(false);

                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_other.setClickable(false);


                    ed_other.setVisibility(View.INVISIBLE);

                    // 手动隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(ed_other.getWindowToken(),0);
                } else {
                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#333333"));
                    tv2.setClickable(true);

                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#333333"));
                    tv3.setClickable(true);

                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#333333"));
                    tv4.setClickable(true);

                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#333333"));
                    tv5.setClickable(true);

                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#333333"));
                    tv6.setClickable(true);

                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#333333"));
                    tv_other.setClickable(true);
                }
            }
        });

        // Selecting a condition also clears select1 and un-highlights tv1, so "无" and a named
        // condition are never both set through these handlers. While "无" is selected this chip is
        // disabled and receives no clicks.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2) {
                    select2 = true;
                    tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2.setTextColor(0xffffffff);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                } else {
                    select2 = false;
                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#333333"));

                }

            }
        });

        // Same toggle as tv2, for select3 and tv3.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select3) {
                    select3 = true;
                    tv3.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv3.setTextColor(0xffffffff);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                } else {
                    select3 = false;
                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#333333"));

                }

            }
        });


        // Same toggle as tv2, for select4 and tv4.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select4) {
                    select4 = true;
                    tv4.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv4.setTextColor(0xffffffff);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                } else {
                    select4 = false;
                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#333333"));

                }

            }
        });


        // Same toggle as tv2, for select5 and tv5.
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select5) {
                    select5 = true;
                    tv5.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv5.setTextColor(0xffffffff);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                } else {
                    select5 = false;
                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#333333"));

                }

            }
        });

        // Same toggle as tv2, for select6 and tv6.
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select6) {
                    select6 = true;
                    tv6.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv6.setTextColor(0xffffffff);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                } else {
                    select6 = false;
                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#333333"));

                }

            }
        });

        // Toggles "其他". Selecting shows ed_other, focuses it and asks for the keyboard with
        // SHOW_IMPLICIT; deselecting hides the field and closes the keyboard. Unlike the named
        // chips it does not touch select1.
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select7) {
                    select7 = true;
                    tv_other.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv_other.setTextColor(0xffffffff);
                    ed_other.setVisibility(View.VISIBLE);

                    ed_other.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ed_other, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    select7 = false;
                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#333333"));
                    ed_other.setVisibility(View.INVISIBLE);

                    // 手动隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(ed_other.getWindowToken(),0);
                }

            }
        });


        // Dismisses without touching medicalHistoryDesc or useMedicineDesc and without posting.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });


        // Turns the flags into the stored history string and persists it. "无" wins whenever
        // select1 is set; otherwise the named conditions are joined in the array order below and
        // the "其他" part, if selected, is appended last.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select1){
                    medicalHistoryDesc = "无";
                }else {
                    // isSelect and value are parallel arrays; output order follows the arrays, not
                    // click order. With select6 and select2 set, the loop first yields "高血脂", then
                    // appends ",高血压".
                    boolean[] isSelect = {select2, select3, select4, select5, select6};
                    String[] value = {"高血脂","糖尿病","心脏病","痛风","高血压"};
                    medicalHistoryDesc = "";
                    for (int i = 0; i < value.length; i++) {
                        if (isSelect[i]){
                            if (medicalHistoryDesc.equals("")){
                                medicalHistoryDesc = value[i];
                            }else {
                                medicalHistoryDesc = medicalHistoryDesc + "," + value[i];
                            }
                        }
                    }
                    Log.i("medicalHistoryDesc01",medicalHistoryDesc+";"+select7);
                    // With nothing else chosen, "其他" alone gives "其他" or "其他>>>text"; after named
                    // conditions it is appended after a comma, e.g. "痛风,其他>>>abc". An empty
                    // ed_other gives plain "其他", which illDialog later reads back with an empty
                    // field.
                    if (select7){

                        if (medicalHistoryDesc.equals("")){
                            if (TextUtils.isEmpty(ed_other.getText())){
                                medicalHistoryDesc = "其他";
                            }else {
                                medicalHistoryDesc = "其他>>>" + ed_other.getText();
                            }

                        }else {
                            String other = "其他";
                            if (!TextUtils.isEmpty(ed_other.getText())){
                                other = "其他>>>" + ed_other.getText();
                            }
                            medicalHistoryDesc = medicalHistoryDesc + "," + other;
                        }
                    }
                }
                Log.i("medicalHistoryDesc02",medicalHistoryDesc);

                // The medicine text is taken before the empty check below, so it is updated in
                // memory even when the history is rejected.
                useMedicineDesc = ed_use_medicine.getText() + "";

                // No chip selected gives an empty string: a toast is shown, the dialog stays open
                // and nothing is posted.
                if (TextUtils.isEmpty(medicalHistoryDesc)){
                    Toast.makeText(getContext(), "您还没有选择病史", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same summary rule as setInfo: only "无" shows as "无", anything else as "有".
                if (medicalHistoryDesc.equals("无")){
                    tvIll.setText("无");
                }else {
                    tvIll.setText("有");
                }
                tvIll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvIll.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
                fragment.dismiss();
                postInfo();


            }
        });
        // Content must be set before show; the same inflated view holds every chip and field
        // captured by the listeners above.
        fragment.setContentView(itemView);
        fragment.show();
    }

    /**
     * 年龄
     */
    private void ageDialog() {
        // Age editor with two pickers: a single WheelView read by the text "sure" through
        // mAgeArrayList, and three LoopView digit wheels (hundreds 0 to 1, tens 0 to 9, units 0 to
        // 9) read by iv_sure. With no age set the digit wheels start at 0, 5, 5, i.e. 55.
        RDialog fragment = new RDialog(getActivity());
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_age, null);
        TextView cancel = itemView.findViewById(R.id.tv_cancel);
        TextView sure = itemView.findViewById(R.id.tv_sure);
        ImageView iv_sure = itemView.findViewById(R.id.iv_sure);
        ImageView iv_cancel = itemView.findViewById(R.id.iv_cancel);
        WheelView wheelView = itemView.findViewById(R.id.wheelView);
        LoopView wheel_view_one = itemView.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = itemView.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = itemView.findViewById(R.id.wheel_view_three);

        List<String> items1 = new ArrayList<>();
        List<String> items2 = new ArrayList<>();
        List<String> items3 = new ArrayList<>();

        // Each wheel's item strings are "0" up to its limit, so a wheel's selected index equals
        // the digit it shows; the hundreds wheel has two items, capping the digit pickers at 199.
        for (int i = 0; i < 2; i++) {
            items1.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items2.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items3.add("" + i);
        }

        int currentPosition1 = 0;
        int currentPosition2 = 5;
        int currentPosition3 = 5;

        // Splits the current age into digit positions by length: "7" gives 0,0,7, "72" gives
        // 0,7,2, "105" gives 1,0,5, and any other length gives 0,0,0. The text must hold only
        // digits here, as Integer.parseInt throws NumberFormatException otherwise.
        String trim = tvAge.getText().toString().trim();
        if (!trim.equals("去设置")){
            if (trim.length() == 1){
                currentPosition1 = 0;
                currentPosition2 = 0;
                currentPosition3 = Integer.parseInt(trim);
            }else if (trim.length() == 2){
                currentPosition1 = 0;
                currentPosition2 = Integer.parseInt(trim.substring(0,1));
                currentPosition3 = Integer.parseInt(trim.substring(1,2));
            } else if (trim.length() == 3) {
                currentPosition1 = Integer.parseInt(trim.substring(0,1));
                currentPosition2 = Integer.parseInt(trim.substring(1,2));
                currentPosition3 = Integer.parseInt(trim.substring(2,3));
            } else {
                currentPosition1 = 0;
                currentPosition2 = 0;
                currentPosition3 = 0;
            }
        }


        // Each wheel gets its items before its position, and the centre row is drawn black with
        // the outer rows in grey.
        wheel_view_one.setItems(items1);
        wheel_view_one.setCurrentPosition(currentPosition1);
        wheel_view_one.setCenterTextColor(0xff000000);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(items2);
        wheel_view_two.setCurrentPosition(currentPosition2);
        wheel_view_two.setCenterTextColor(0xff000000);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(items3);
        wheel_view_three.setCurrentPosition(currentPosition3);
        wheel_view_three.setCenterTextColor(0xff000000);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        // Both cancel controls dismiss without changing tvAge or posting.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // Position p of the WheelView maps to mAgeArrayList entry p, which is age p
                // because that list starts at 0.
                tvAge.setText(mAgeArrayList.get(wheelView.getSelectedPosition()) + "");
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
                postInfo();
            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // getSelectedItem returns the index, which equals the digit, so wheels at 0, 3, 7
                // give 0*100 + 3*10 + 7 = 37; the sum drops leading zeros, and the largest value
                // is 199.
                String age = (wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem()) + "";
                tvAge.setText(age);
                tv_age_d.setVisibility(View.VISIBLE);
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
                postInfo();
            }
        });
        fragment.setContentView(itemView);
        fragment.show();
    }


    /**
     * 姓名
     */
    private void nameDialog() {
        // Name editor: prefilled with the current name unless it is one of the default names,
        // limited to 12 characters, and opened with the keyboard. Confirming a non-blank name
        // updates tvName, the host's name label when the host is MainInfoActivity, and the server
        // via postInfo.
        RDialog fragment = new RDialog(getActivity());
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name, null);
        TextView cancel = itemView.findViewById(R.id.tv_cancel);
        TextView sure = itemView.findViewById(R.id.tv_sure);
        EditText et_name = itemView.findViewById(R.id.et_name);
        ImageView iv_clean = itemView.findViewById(R.id.iv_clean);
        // The RDialog is given the EditText it should treat as its input field.
        fragment.setEditText(et_name);

        // The default names "用户1", "用户2" and "用户3" count as no name, so the field starts empty
        // rather than holding them.
        if (!tvName.getText().toString().trim().equals("用户1") && !tvName.getText().toString().trim().equals("用户2") && !tvName.getText().toString().trim().equals("用户3")){
            et_name.setText(tvName.getText().toString());
        }

        // LengthFilter caps input at 12 chars, and the cap also trims a longer prefilled name to
        // 12.
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();

        //延时弹出软键盘
        new java.util.Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                AppUtils.openSoftInput(et_name);

            }
        }, 200);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftInput(et_name);
                fragment.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before the blank check and before it is stored, so "  Ann "
                // is saved as "Ann" and a name of only spaces is refused with a toast, leaving the
                // dialog open.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("昵称不能为空");
                } else {
                    AppUtils.hideSoftInput(et_name);
                    fragment.dismiss();
                    tvName.setText(et_name.getText().toString().trim());
                    // Only a MainInfoActivity host has its own name label updated; with any other
                    // host only tvName changes.
                    if (getActivity() instanceof MainInfoActivity) {
                        ((MainInfoActivity) getActivity()).setTvName(et_name.getText().toString().trim());
                    }
                    postInfo();
                }
            }
        });

        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_name.setText("");
            }
        });

        // Touching outside does not close this dialog, so it closes only through cancel or a valid
        // confirm, both of which hide the keyboard first.
        fragment.setCanceledOnTouchOutside(false);
        fragment.setContentView(itemView);
        fragment.show();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable and message of mHanlder, so the delayed chip
        // greying and shake swaps cannot run once the fragment is destroyed.
        if (mHanlder != null) {
            mHanlder.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 体重
     */
    private void weightDialog() {
        // Weight editor built like ageDialog, but the hundreds digit wheel holds 0 to 3, so the
        // digit pickers reach 399, and the current text is read untrimmed. With no weight set the
        // wheels start at 0, 5, 5, i.e. 55.
        RDialog fragment = new RDialog(getActivity());
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_weight, null);
        TextView cancel = itemView.findViewById(R.id.tv_cancel);
        TextView sure = itemView.findViewById(R.id.tv_sure);
        ImageView iv_sure = itemView.findViewById(R.id.iv_sure);
        ImageView iv_cancel = itemView.findViewById(R.id.iv_cancel);
        WheelView wheelView = itemView.findViewById(R.id.wheelView);
        LoopView wheel_view_one = itemView.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = itemView.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = itemView.findViewById(R.id.wheel_view_three);

        List<String> items1 = new ArrayList<>();
        List<String> items2 = new ArrayList<>();
        List<String> items3 = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            items1.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items2.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items3.add("" + i);
        }

        int currentPosition1 = 0;
        int currentPosition2 = 5;
        int currentPosition3 = 5;

        // Same digit split as ageDialog: "68" gives 0,6,8 and "120" gives 1,2,0; other lengths
        // give 0,0,0.
        String trim = tvWeight.getText().toString();
        if (!trim.equals("去设置")){
            if (trim.length() == 1){
                currentPosition1 = 0;
                currentPosition2 = 0;
                currentPosition3 = Integer.parseInt(trim);
            }else if (trim.length() == 2){
                currentPosition1 = 0;
                currentPosition2 = Integer.parseInt(trim.substring(0,1));
                currentPosition3 = Integer.parseInt(trim.substring(1,2));
            } else if (trim.length() == 3) {
                currentPosition1 = Integer.parseInt(trim.substring(0,1));
                currentPosition2 = Integer.parseInt(trim.substring(1,2));
                currentPosition3 = Integer.parseInt(trim.substring(2,3));
            } else {
                currentPosition1 = 0;
                currentPosition2 = 0;
                currentPosition3 = 0;
            }
        }


        wheel_view_one.setItems(items1);
        wheel_view_one.setCurrentPosition(currentPosition1);
        wheel_view_one.setCenterTextColor(0xff000000);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(items2);
        wheel_view_two.setCurrentPosition(currentPosition2);
        wheel_view_two.setCenterTextColor(0xff000000);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(items3);
        wheel_view_three.setCurrentPosition(currentPosition3);
        wheel_view_three.setCenterTextColor(0xff000000);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // Position p maps to mWeightArrayList entry p, which is weight p + 3 because the
                // list starts at 3; position 0 yields "3".
                tvWeight.setText(mWeightArrayList.get(wheelView.getSelectedPosition()) + "");
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                postInfo();

            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // Wheels at 0, 6, 8 give 0*100 + 6*10 + 8 = 68. The digit wheels also allow 0,
                // which the WheelView list never offers.
                String weight = (wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem()) + "";
                tvWeight.setText(weight);
                tv_weight_d.setVisibility(View.VISIBLE);
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                postInfo();
            }
        });
        fragment.setContentView(itemView);
        fragment.show();
    }

    /**
     * 身高
     */
    private void heightDialog() {
        // Height editor built like ageDialog, with a hundreds digit wheel of 0 to 2 (max 299).
        // With no height set the wheels start at 1, 6, 5, i.e. 165.
        RDialog fragment = new RDialog(getActivity());
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_height, null);
        TextView cancel = itemView.findViewById(R.id.tv_cancel);
        TextView sure = itemView.findViewById(R.id.tv_sure);
        ImageView iv_sure = itemView.findViewById(R.id.iv_sure);
        ImageView iv_cancel = itemView.findViewById(R.id.iv_cancel);
        WheelView wheelView = itemView.findViewById(R.id.wheelView);
        LoopView wheel_view_one = itemView.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = itemView.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = itemView.findViewById(R.id.wheel_view_three);

        List<String> items1 = new ArrayList<>();
        List<String> items2 = new ArrayList<>();
        List<String> items3 = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            items1.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items2.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            items3.add("" + i);
        }

        // The hundreds wheel starts at 1 and only a three-character height overwrites it, so "8"
        // gives 1,0,8, "95" gives 1,9,5 and other lengths give 1,0,0.
        int currentPosition1 = 1;
        int currentPosition2 = 6;
        int currentPosition3 = 5;

        String trim = tvHeight.getText().toString();
        if (!trim.equals("去设置")){
            if (trim.length() == 1){
                currentPosition2 = 0;
                currentPosition3 = Integer.parseInt(trim);
            }else if (trim.length() == 2){
                currentPosition2 = Integer.parseInt(trim.substring(0,1));
                currentPosition3 = Integer.parseInt(trim.substring(1,2));
            } else if (trim.length() == 3) {
                currentPosition1 = Integer.parseInt(trim.substring(0,1));
                currentPosition2 = Integer.parseInt(trim.substring(1,2));
                currentPosition3 = Integer.parseInt(trim.substring(2,3));
            } else {
                currentPosition2 = 0;
                currentPosition3 = 0;
            }
        }


        wheel_view_one.setItems(items1);
        wheel_view_one.setCurrentPosition(currentPosition1);
        wheel_view_one.setCenterTextColor(0xff000000);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(items2);
        wheel_view_two.setCurrentPosition(currentPosition2);
        wheel_view_two.setCenterTextColor(0xff000000);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(items3);
        wheel_view_three.setCurrentPosition(currentPosition3);
        wheel_view_three.setCenterTextColor(0xff000000);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });


        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // Position p maps to mHeightArrayList entry p, which is height 100 + p; position
                // 72 yields "172".
                tvHeight.setText(mHeightArrayList.get(wheelView.getSelectedPosition()) + "");
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                postInfo();

            }
        });

        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                // Wheels at 1, 7, 2 give 1*100 + 7*10 + 2 = 172; choosing 0 on the hundreds wheel
                // gives a two-digit or one-digit height.
                String height = (wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem()) + "";
                tvHeight.setText(height);
                tv_height_d.setVisibility(View.VISIBLE);
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                postInfo();
            }
        });

        fragment.setContentView(itemView);
        fragment.show();

    }

    /**
     * Central save after every confirmed edit. It mirrors the rows into mBean and into a new
     * request bean, stores mBean under the current user type, then serializes the request bean to
     * JSON and hands it to the presenter. Success and failure come back through postMeasurerInfo
     * and getError.
     */
    private void postInfo() {
        PostMeasureUserInfoBean bean = new PostMeasureUserInfoBean();
        // Without a bean there is no measurer id to post for, so the method returns and the edit
        // stays only on screen.
        if (mBean == null) {
            return;
        }
        bean.setMeasurerId(mBean.getId());
        bean.setNickname(tvName.getText().toString());

        mBean.setNickname(tvName.getText().toString());

        bean.setSex(mSex + "");
        mBean.setSex(mSex + "");
        // Age, height and weight still showing "去设置" are neither sent nor written into mBean, so
        // an unset value never overwrites the stored one.
        if (!tvAge.getText().toString().trim().equals("去设置")) {
            bean.setAge(tvAge.getText().toString().trim());
            mBean.setAge(tvAge.getText().toString().trim());
        }
        if (!tvHeight.getText().toString().trim().equals("去设置")) {
            bean.setHeight(tvHeight.getText().toString().trim());
            mBean.setHeight(tvHeight.getText().toString().trim());
        }
        if (!tvWeight.getText().toString().trim().equals("去设置")) {
            bean.setWeight(tvWeight.getText().toString().trim());
            mBean.setWeight(tvWeight.getText().toString().trim());
        }

        // User type "1" is stored with setUserOneInfo, any other type with setUserTwoInfo; the
        // history and gender image id are set on the beans after this call.
        if (mUserType.equals("1")){
            PrefsHelper.setUserOneInfo(mBean);

        }else {
            PrefsHelper.setUserTwoInfo(mBean);
        }

        mBean.setMedicalHistoryDesc(medicalHistoryDesc);//病史标签

        bean.setGenderImgId(mGenderImgId);


        Log.i("medicalHistoryDesc",medicalHistoryDesc);

        bean.setMedicalHistoryDesc(medicalHistoryDesc);//病史标签
        bean.setUseMedicineDesc(useMedicineDesc+"");//用药标签

        // Gson turns the request bean into the JSON body, sent with the content type
        // "application/json;charset=UTF-8".
        RequestBody measureIndexRP = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.postMeasurerInfo(measureIndexRP);

    }

    @Override
    public void postMeasurerInfo(String data) {
        showToast("修改成功");
    }

    @Override
    public void measurerAvatar(String data) {
        showToast("修改成功");
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public void genderImages(List<GenderImagesBean> bean) {
        for (GenderImagesBean bean1 : bean) {
            for (GenderImagesBean.ImagesDTO images : bean1.getImages()) {
                if (mGenderImgId.equals(images.getId())) {
                    Glide.with(mContext).asBitmap().load(images.getSmallImageUrl()).into(ivSex);
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void targetTTRValue(String msg) {

    }

    /**
     * Highlights a view and shakes it. The background alternates between the two oval drawables at
     * 0, 166, 333 and 500 ms, ending on the white one, while the X and Y translations run together
     * for 500 ms and both end at 0, leaving the view where it started.
     */
    private void shake(View imageView){
        imageView.setBackgroundResource(R.drawable.bg_oval_d3f0f4_20);

        // 每隔一段时间切换一下底色
        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setBackgroundResource(R.drawable.bg_oval_white_20);
            }
        },166);
        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setBackgroundResource(R.drawable.bg_oval_d3f0f4_20);
            }
        },333);
        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setBackgroundResource(R.drawable.bg_oval_white_20);
            }
        },500);


        // Translation keyframes are pixel offsets spread evenly over the duration: eight X values
        // and six Y values, so X and Y change direction at different moments.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "translationX",0, 20 , -20 ,20 ,0,-20,20,0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "translationY", 0, -20 , 20 ,-20,20,0);
        // 设置动画的持续时间
        animator1.setDuration(500);
        animator2.setDuration(500);
        // 创建一个AnimatorSet来同时执行两个动画
        AnimatorSet animatorSet = new AnimatorSet();
        // 使用playTogether方法将两个动画一起执行
        animatorSet.playTogether(animator1, animator2);
        // 开始执行动画集合
        animatorSet.start();
    }
}
