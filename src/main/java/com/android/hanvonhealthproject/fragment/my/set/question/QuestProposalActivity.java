/*
 * Runs the feedback screen where a user writes a description, may give a phone number or email,
 * and attaches up to four images chosen in a PictureSelector gallery. Picked media live in mList,
 * which the grid adapter reads directly. mMaxImages tracks how many slots are still free and caps
 * each gallery pick. When the user posts, the input is checked, a multipart form is built from the
 * text and each image's compressed file, and the form goes to the presenter. The presenter then
 * calls upload on success or getError on a server error.
 */
package com.android.hanvonhealthproject.fragment.my.set.question;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.utils.AndroidBug5497Workaround;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestProposalActivity extends BaseActivity<QuestProposalPresenter, QuestProposalModel> implements QuestProposalContract.View {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_send_log)
    TextView tvSendLog;
    //缓存已选取图片
    private List<File> mFileList = new ArrayList<>();
    private QuestionProposalAdapter mAdapter;
    /**
     * Picked media in display order; the adapter reads positions from it, and the post handler
     * reads each item's compressed path.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Kept in step with mList: lowered by each gallery result, raised by one per delete, and
     * passed as maxSelectNum so the total stays at four; e.g. after picking 3 only 1 more may be
     * chosen.
     */
    private int mMaxImages = 4;//还剩的能选择图片的数量

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_proposal;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);//解决上移
        mAdapter = new QuestionProposalAdapter();
        // Four columns so four thumbnails, the image limit, fit on one row.
        recycle.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycle.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_return, R.id.tv_post, R.id.tv_send_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_post:
                // The description is required; it is checked without trimming, so text made only
                // of spaces passes.
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    showToast("请描述您的建议或问题");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                // Contact is optional, but a non-empty value must match the email or mobile
                // pattern; e.g. "13800000000" passes and "12345" is refused.
                if (!TextUtils.isEmpty(phone))
                    if (!isEmail(phone) && !isMobile(phone)) {
                        showToast("请输入正确手机号或邮箱");
                        return;
                    }
                //缓存已选取图片
                if (mFileList.size() > 0) {
                    mFileList.clear();
                }
                for (int i = 0; i < mList.size(); i++) {//把图片存起来
                    // The compressed path is read because the gallery is opened with
                    // compress(true).
                    File file = new File(mList.get(i).getCompressPath());
                    mFileList.add(file);

                }
                // Each file part is sent with this generic multipart media type.
                MediaType mediaType = MediaType.parse("multipart/form-data");
                MultipartBody.Builder builder=new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("detailDesc",etInfo.getText().toString());
                // This part carries the field text as typed, not the trimmed copy checked above.
                builder.addFormDataPart("phone",etPhone.getText().toString());
                for (final File file:mFileList){
                    // Every image uses the same part name multipartFiles and keeps its own file
                    // name.
                    builder.addFormDataPart("multipartFiles",file.getName(),RequestBody.create(mediaType,file));
                }
                MultipartBody body=builder.build();
                // The reply returns through upload on success or getError on a server error.
                mPresenter.upload(body);

                break;
            case R.id.tv_send_log:
                break;
        }
    }

    @Override
    public void upload(String s) {
        // The result string is not used; any success shows a toast and closes the screen.
        showToast("提交成功");
        finish();
    }

    @Override
    public void getError(String msg, int code) {
        // Every error message is shown; only code 100402 also resets the session.
        showToast(msg);
        switch (code) {
            case 100402://清除登录信息并重新登录
                // All open activities are finished before login is started, so the login screen is
                // left as the only one.
                AppManager.getAppManager().finishAllActivity();
                PrefsHelper.removeToken();
                PrefsHelper.removeLoginInfo();
                startActivity(new Intent(mContext, OneClickLoginActivity.class));
                break;
        }
    }

    /**
     * 权限提示 dialog
     */
    private void dialog(String content, String title) {
        // Confirm dismisses and opens the same gallery as the add tile; cancel only dismisses. No
        // permission request is made here.
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        TextView ivTitle = view.findViewById(R.id.iv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        ivTitle.setText(title);
        // The explanation line of the shared dialog layout is not used here.
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Request code 188 is matched in onActivityResult; maxSelectNum takes the
                // remaining count at the moment of the tap.
                PictureSelector.create(QuestProposalActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .maxSelectNum(mMaxImages)
                        .isCamera(false)
                        .previewImage(true)
                        .previewVideo(true)
                        .enableCrop(false)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(188);

            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the list and the count unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                        // E.g. with 4 free slots, picking 3 leaves 1.
                        mMaxImages = mMaxImages - selectListPic.size();
                        mList.addAll(selectListPic);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }




    /**
     * Shows one cell per picked image and, while fewer than four are picked, a trailing add tile.
     */
    class QuestionProposalAdapter extends RecyclerView.Adapter<QuestionProposalAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = View.inflate(mContext, R.layout.item_select_picture, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Positions below the list size are picked images; the one past them is the add tile,
            // whose delete icon is hidden.
            if (i < mList.size()) {
                viewHolder.ivDel.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                // The corner radius of 10dp is converted to pixels for the current screen.
                options = new RequestOptions().bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(mContext, 10)));
                //显示路径
                Glide.with(mContext)
                        .load(mList.get(i).getPath())
                        .apply(options)
                        .into(viewHolder.image);

            } else {
                viewHolder.ivDel.setVisibility(View.GONE);
                viewHolder.image.setImageResource(R.drawable.iv_select_picture_add);
            }
            // Removes the image at the bound position, frees one slot and redraws the whole grid,
            // so later cells shift down.
            viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(i);
                    mMaxImages++;
                    notifyDataSetChanged();
                }
            });
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item count equals the list size only when four images are picked and no
                    // add tile is shown, so the tap is refused.
                    if (getItemCount() == mList.size()) {
                        showToast("最多选4张图片或视频");
                        return;
                    }
                    // Only the last cell, the add tile, opens the picker; taps on thumbnails do
                    // nothing.
                    if (i == getItemCount() - 1) {
                        int writeExternalStorage = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int camera = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA);
                        // -1 is PackageManager.PERMISSION_DENIED; if either permission is missing,
                        // the explanation dialog is shown instead.
                        if (writeExternalStorage == -1 || camera == -1) {
                            //权限申请
                            dialog("请允许相机、存储权限，以便选择问题反馈图片" ,"权限申请");
                        } else {
                            PictureSelector.create(QuestProposalActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageSpanCount(4)
                                    .maxSelectNum(mMaxImages)
                                    .isCamera(false)
                                    .previewImage(true)
                                    .previewVideo(true)
                                    .enableCrop(false)
                                    .compress(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(188);
                        }

                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // E.g. 2 picked gives 3 cells (the last is the add tile); 4 picked gives 4 cells and
            // no add tile.
            if (mList.size() >= 4) {
                return mList.size();
            } else {
                return mList.size() + 1;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView ivDel;

            /**
             * Caches the thumbnail and delete icon from item_select_picture so binding does not
             * look them up again.
             */
            public ViewHolder(@NonNull View view) {
                super(view);
                image = view.findViewById(R.id.iv_photo);
                ivDel = view.findViewById(R.id.iv_del);

            }
        }
    }

    /**
     * 正则表达式，验证邮箱
     */

    public static boolean isEmail(String email) {
        // Allows spaces at either end; the local part is word characters, optionally joined by
        // dots or hyphens, then domain labels joined by - or ., ending in a letters-only suffix.
        // E.g. "a.b@x-y.com" matches, while "a@b" fails because it has no dot suffix.
        String str = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        final Pattern pattern = Pattern.compile(str);
        final Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * 正则表达式，验证手机
     */

    public static boolean isMobile(String phone) {
        // matches() needs the whole string to fit: a 1 followed by exactly ten digits, e.g.
        // "13800000000"; "+8613800000000" fails.
        final String REGEX_MOBILE = "1[0-9]{10}";
        final Pattern pattern = Pattern.compile(REGEX_MOBILE);
        final Matcher matcher = pattern
                .matcher(phone);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }


}
