/*
 * Checks the measurer editors: setting the systolic and diastolic goals through three-wheel
 * pickers, and picking a gender image from a catalogue. The goal screen is built straight from an
 * Intent. The Intent carries a MeasureUserInfoBean copied from the stub's first measurer, so the
 * screen starts from the stub's stored goals and saves back to that measurer. The tests await that
 * measurer's ttrHigh and ttrLow fields.
 */
package com.android.hanvonhealthproject.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoGoalActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.image.ImageListActivityNew;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bpserver.BpServerStub;

@RunWith(RobolectricTestRunner.class)
public class MeasurerTest {

    private static final String PHONE = "13800000011";
    private static final String SN = "SN0011";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The first measurer the stub creates when the device is bound. Its goals start at ttrHigh 135
     * and ttrLow 85, as the untouched values in both goal tests show.
     */
    private BpServerStub.Measurer first;

    @Before
    public void loggedInWithADevice() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "", 1);
        first = stub.server.measurers.get(0);
    }

    /**
     * Copies the id, serial, measurer "1" and both goals from the stub, so the screen shows the
     * stored values and its update names this measurer's id.
     */
    private MeasureUserInfoBean bean() {
        MeasureUserInfoBean bean = new MeasureUserInfoBean();
        bean.setId(first.id);
        bean.setDevSn(SN);
        bean.setDevMeasurer("1");
        bean.setTtrHigh(first.ttrHigh);
        bean.setTtrLow(first.ttrLow);
        return bean;
    }

    /** Opens the goal screen and taps a goal; returns its picker. */
    private Dialog openGoalPicker(int goalId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasureUserInfoGoalActivity.class)
                .putExtra("type", "1").putExtra("bean", bean());
        MeasureUserInfoGoalActivity goal = Robolectric.buildActivity(MeasureUserInfoGoalActivity.class, intent).setup().get();
        StubServerRule.click(goal.findViewById(goalId));
        // No await follows the tap, so the latest dialog is the picker it opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSystolicGoalIsSet() throws Exception {
        // The three wheels hold the goal's digits; positions 1, 3, 0 read as 130.
        Dialog dialog = openGoalPicker(R.id.tv_high);
        ((LoopView) dialog.findViewById(R.id.wheel_view_one)).setCurrentPosition(1);
        ((LoopView) dialog.findViewById(R.id.wheel_view_two)).setCurrentPosition(3);
        ((LoopView) dialog.findViewById(R.id.wheel_view_three)).setCurrentPosition(0);
        StubServerRule.click(dialog.findViewById(R.id.iv_sure));

        // Only the systolic goal changes, and the diastolic one keeps 85.
        StubServerRule.await(() -> "130".equals(first.ttrHigh));
        assertEquals("85", first.ttrLow);
    }

    @Test
    public void theDiastolicPickerOpensAtTheDiastolicGoal() throws Exception {
        Dialog dialog = openGoalPicker(R.id.tv_low);
        // The picker opens at the stored diastolic goal of 85, shown as digits 0, 8, 5.
        assertEquals(0, ((LoopView) dialog.findViewById(R.id.wheel_view_one)).getSelectedItem());
        assertEquals(8, ((LoopView) dialog.findViewById(R.id.wheel_view_two)).getSelectedItem());
        assertEquals(5, ((LoopView) dialog.findViewById(R.id.wheel_view_three)).getSelectedItem());
        ((LoopView) dialog.findViewById(R.id.wheel_view_three)).setCurrentPosition(0);
        StubServerRule.click(dialog.findViewById(R.id.iv_sure));

        StubServerRule.await(() -> "80".equals(first.ttrLow));
        // Only the diastolic goal changes, and the systolic one keeps 135.
        assertEquals("135", first.ttrHigh);
    }

    @Test
    public void aGenderImageIsPickedFromTheCatalogue() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageListActivityNew.class)
                .putExtra("sex", "2").putExtra("id", "").putExtra("type", "1");
        ImageListActivityNew page = Robolectric.buildActivity(ImageListActivityNew.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView_small_img);
        // Layout is forced on each poll so the catalogue's three images become child views once
        // loaded.
        StubServerRule.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 400);
            return list.getChildCount() == 3;
        });
        // The second image is tapped, then tv_sure returns it.
        StubServerRule.click(list.getChildAt(1));
        StubServerRule.click(page.findViewById(R.id.tv_sure));

        GenderImagesBean.ImagesDTO picked = (GenderImagesBean.ImagesDTO) shadowOf(page).getResultIntent().getSerializableExtra("bean");
        // The caller receives result code 1 and the picked ImagesDTO serialized under "bean": id
        // "22", with its URL built on the stub's base URL.
        assertEquals(1, shadowOf(page).getResultCode());
        assertEquals("22", picked.getId());
        assertEquals(stub.server.baseUrl() + "files/gender_22.png", picked.getImageUrl());
    }
}
