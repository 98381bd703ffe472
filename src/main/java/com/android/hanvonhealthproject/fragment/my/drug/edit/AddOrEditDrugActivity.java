/*
 * Edits one drug record, or creates one when no "bean" extra is passed. The type and name are
 * picked from lists the server sends: tapping the type asks the presenter for all types, and
 * tapping the name asks for the names of the chosen type. Each reply opens a picker dialog through
 * choose. save checks the form, builds a DrugListBean and posts it through updateMedicineInfo; on
 * success the screen closes and DrugActivity reloads in onResume.
 */
package com.android.hanvonhealthproject.fragment.my.drug.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.DrugListBean;
import com.android.hanvonhealthproject.bean.post.PostMedicineListBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Adds a drug, or edits the one in the extra "bean": its type and name from the server's lists,
 * times a day, dose, and the first and last day (yyyy-MM-dd).
 */
public class AddOrEditDrugActivity extends BaseActivity<AddOrEditDrugPresenter, AddOrEditDrugModel> implements AddOrEditDrugContract.View {

    private DrugListBean mBean;
    private TextView tvType;
    private TextView tvName;
    private EditText etTimes;
    private EditText etDosage;
    private EditText etBegin;
    private EditText etEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_drug;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A null bean means add mode. It decides the title, whether the fields are prefilled, and
        // whether save sends an id.
        mBean = (DrugListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(mBean == null ? "添加药物" : "编辑药物");
        tvType = findViewById(R.id.tv_type);
        tvName = findViewById(R.id.tv_name);
        etTimes = findViewById(R.id.et_times);
        etDosage = findViewById(R.id.et_dosage);
        etBegin = findViewById(R.id.et_begin_time);
        etEnd = findViewById(R.id.et_end_time);
        if (mBean != null) {
            tvType.setText(mBean.getMedicineType());
            tvName.setText(mBean.getMedicineName());
            etTimes.setText(mBean.getTimes());
            etDosage.setText(mBean.getDosage());
            // The stored times are cut to their first ten characters so they pass the yyyy-MM-dd
            // shape check in save.
            etBegin.setText(mBean.getBeginTime().substring(0, 10));
            etEnd.setText(mBean.getEndTime().substring(0, 10));
        }
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        // The type list is fetched again on every tap, with an empty body.
        tvType.setOnClickListener(v -> mPresenter.medicineTypeList(json(null)));
        tvName.setOnClickListener(v -> {
            // Names depend on the chosen type, so a type must be set first; the type text is sent
            // as medicineType.
            if (TextUtils.isEmpty(tvType.getText())) {
                showToast("请先选择药物类型");
                return;
            }
            PostMedicineListBean bean = new PostMedicineListBean();
            bean.setMedicineType(tvType.getText().toString());
            mPresenter.medicineList(json(bean));
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private static RequestBody json(Object bean) {
        // A null bean becomes an empty-string body, and any other bean becomes Gson JSON; both use
        // the UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bean == null ? "" : new Gson().toJson(bean));
    }

    private void save() {
        if (TextUtils.isEmpty(tvName.getText())) {
            showToast("请选择药物");
            return;
        }
        // Each date must be exactly four, two and two digits joined by dashes. The text is not
        // trimmed, so surrounding spaces fail. Only the shape is checked, not whether the day
        // exists.
        if (!etBegin.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}") || !etEnd.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}")) {
            showToast("请输入开始和结束日期");
            return;
        }
        DrugListBean bean = new DrugListBean();
        // A null id marks a new record and the existing id marks an edit; both go through the same
        // updateMedicineInfo request.
        bean.setId(mBean == null ? null : mBean.getId());
        bean.setMedicineType(tvType.getText().toString());
        bean.setMedicineName(tvName.getText().toString());
        // Times and dosage are trimmed but not checked, so they may be sent empty.
        bean.setTimes(etTimes.getText().toString().trim());
        bean.setDosage(etDosage.getText().toString().trim());
        bean.setBeginTime(etBegin.getText().toString());
        bean.setEndTime(etEnd.getText().toString());
        mPresenter.updateMedicineInfo(json(bean));
    }

    private void choose(String title, List<String> items, TextView target) {
        // A null or empty list opens no dialog and gives the user no message.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Tapping a row writes that row's text straight into the target view.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> target.setText(items.get(which)))
                .show();
    }

    @Override
    public void medicineTypeList(List<String> list) {
        choose("药物类型", list, tvType);
    }

    @Override
    public void medicineList(List<String> list) {
        choose("药物名称", list, tvName);
    }

    @Override
    public void updateMedicineInfo(String result) {
        showToast("保存成功");
        finish();
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
    }
}
