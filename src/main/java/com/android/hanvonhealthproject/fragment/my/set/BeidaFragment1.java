/*
 * Shows a fixed block of study text in a scrollable TextView, with two character ranges set in
 * bold through a SpannableString; getLayoutId supplies the layout and initUI fills the bound view.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.hanvonhealthproject.R;
import com.example.xu_mvp_library.base.BaseFragment;

public class BeidaFragment1 extends BaseFragment {
    @BindView(R.id.tv_beida1_content)
    TextView tv_beida1_content;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_beida1;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        //设置TextView内容
        String temp="基于智能精准血压测量的中国真实世界高血压研究(CHHSIBM)由北京大学人民医院发起，北京大学人民医院高血压科主任张华教授牵头，基于远星柯氏音电子血压计产品，开展居家环境下健康数据监测(血压、心率、血压TTR、血压变异性、心率变异性等)，探索真实世界中国人血压与心率整体特征(包括水平、分布等)及影响因素，分析高血压检出情况、个体随访期间的血压变化及影响因素。(CHS-IBM)由北京大学人民医院发起，基于远星柯氏音电子血压计产品，开展居家环境下健康数据监测(血压、心率、血压TTR、血压变异性、心率变异性等)，探索真实世界中国人血压与心率整体特征（包括水平、分布等）及影响因素，分析高血压检出情况、个体随访期间的血压变化及影响因素。";
        SpannableString spanString = new SpannableString(temp);
        StyleSpan blueSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan greenSpan = new StyleSpan(Typeface.BOLD);
        // Span indices count the UTF-16 chars of temp: the first bold run covers indices 32 to 39
        // and the second 51 to 60, so any edit before them shifts which characters are bold; both
        // spans use Typeface.BOLD despite their names.
        spanString.setSpan(blueSpan,32,40,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(greenSpan,51,61,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_beida1_content.setText(spanString);
        //给出一个设置Textview可以滑动的属性，如果不写，滑动不了。
        tv_beida1_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
