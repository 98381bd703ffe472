/*
 * Opens the file named by the "path" extra in a MyPDFView and uses the file name as the title.
 * Sharing sends the same file through a chooser as a FileProvider content URI.
 */
package com.android.hanvonhealthproject.fragment.home.data.share.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.myview.MyPDFView;

import java.io.File;
import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows the health report PDF of the extra "path" and shares it from the header.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.pdf_view)
    MyPDFView pdfView;

    /**
     * Set once in initView and reused when the share icon is tapped.
     */
    private File mFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The "path" extra must be present, because new File throws NullPointerException on a null
        // path.
        mFile = new File(getIntent().getStringExtra("path"));
        tvTitle.setText(mFile.getName());
        try {
            pdfView.fromFile(mFile);
        } catch (IOException | RuntimeException e) {
            // A file that cannot be read or parsed only shows a toast. The title stays, and the
            // share icon stays tappable.
            showToast("报告无法显示");
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie in a path that provider exposes. Otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the receiving app could not read the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "分享报告"));
                break;
        }
    }
}
