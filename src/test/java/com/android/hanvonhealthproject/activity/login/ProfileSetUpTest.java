/*
 * Follows a new member, whose stored user has isFirst "1", from the main screen through the set-up
 * pages for name, age, weight, height and sex. At the end it checks what the stub stores for that
 * member. next() taps tv_next and builds the page that tap started from its own intent, so each
 * page receives the extras the previous one added. A second test skips from the name page; that
 * must mark set-up done and leave the nickname empty.
 */
package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.write.name.WriteNameActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bpserver.BpServerStub;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetUpTest {

    private static final String PHONE = "13800000005";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void loggedInNewMember() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        // isFirst "1" is what makes MainActivity send the member to WriteNameActivity as soon as
        // it opens.
        user.setIsFirst("1");
        PrefsHelper.setUserInfo(user);
    }

    /** Taps "next" on the page and opens the page it starts. */
    private static Activity next(Activity page) {
        StubServerRule.click(page.findViewById(R.id.tv_next));
        Intent intent = shadowOf(page).getNextStartedActivity();
        try {
            // The class to build is looked up from the intent's component name; a missing class
            // fails the test with an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMainScreenSendsANewMemberThroughTheSetUpPagesToThePostedProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen starts the set-up page during setup, with no tap needed.
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteNameActivity.class.getName(), start.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WriteNameActivity.class, start).setup().get();
        ((EditText) page.findViewById(R.id.et_name)).setText("王五");
        // Age, weight and height are passed without edits, so the profile posted carries their
        // defaults: 45, 53 and 170.
        page = next(page);   // age
        page = next(page);   // weight
        page = next(page);   // height
        page = next(page);   // sex
        // 男 is chosen until the member picks otherwise, and shows so
        assertEquals(R.drawable.write_sex_boy_select, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_boy)).getDrawable()).getCreatedFromResId());
        // After choosing 女, the last next tap posts the profile instead of opening another set-up
        // page, so it is tapped directly and waited on.
        StubServerRule.click(page.findViewById(R.id.iv_girl));
        StubServerRule.click(page.findViewById(R.id.tv_next));
        // The lambda below needs an effectively final reference to this page.
        Activity sex = page;
        StubServerRule.await(() -> shadowOf(sex).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(sex).getNextStartedActivity().getComponent().getClassName());
        BpServerStub.Member member = stub.server.member(PHONE);
        assertEquals("王五", member.nickname);
        assertEquals("45", member.age);
        assertEquals("53", member.weight);
        assertEquals("170", member.height);
        // Choosing 女 is stored as sex "2", and posting the profile sets isFirst to "0".
        assertEquals("2", member.sex);
        assertEquals("0", member.isFirst);
    }

    @Test
    public void skippingMarksTheSetUpDoneAndChangesNothingElse() throws Exception {
        WriteNameActivity page = Robolectric.buildActivity(WriteNameActivity.class).setup().get();
        StubServerRule.click(page.findViewById(R.id.tv_skip));
        StubServerRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        BpServerStub.Member member = stub.server.member(PHONE);
        assertEquals("0", member.isFirst);
        // Skipping changes nothing but isFirst; the nickname stays empty.
        assertEquals("", member.nickname);
    }
}
