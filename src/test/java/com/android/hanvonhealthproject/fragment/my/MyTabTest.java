/*
 * Exercises the screens behind the My tab against the stub server: editing the nickname, the
 * province-city-county picker, avatar upload, feedback with a gallery picture, joining and leaving
 * the plan, and logout. Setup stores a token and a user profile in PrefsHelper. Each test builds
 * the activity it needs, drives it with StubServerRule.click and awaits the stub's member record,
 * feedback list or request count. sureOnLatestDialog confirms whatever dialog was shown last, so
 * it must follow the tap that opened the dialog.
 */
package com.android.hanvonhealthproject.fragment.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.info.InfoActivity;
import com.android.hanvonhealthproject.fragment.my.info.city.SelectCityActivity;
import com.android.hanvonhealthproject.fragment.my.set.BeidaActivity;
import com.android.hanvonhealthproject.fragment.my.set.SettingActivity;
import com.android.hanvonhealthproject.fragment.my.set.question.QuestProposalActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import bpserver.BpServerStub;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private static final String PHONE = "13800000007";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * isJoinRenmin starts at "0", so the plan test can watch it become "1" and return to "0".
     */
    @Before
    public void loggedIn() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setNickname("张三");
        user.setIsJoinRenmin("0");
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
    }

    /**
     * Uses the latest recorded dialog, so the tap that opens the intended dialog must come just
     * before.
     */
    private static void sureOnLatestDialog() {
        StubServerRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void anEditedNameShowsOnTheMyTab() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        StubServerRule.click(info.findViewById(R.id.ll_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("赵六");
        sureOnLatestDialog();
        // The stub's member record holds what the profile request sent.
        StubServerRule.await(() -> "赵六".equals(stub.server.member(PHONE).nickname));
        // the fields still unset go as empty, not as their "请选择…" prompts
        assertEquals("", stub.server.member(PHONE).age + stub.server.member(PHONE).height + stub.server.member(PHONE).weight);

        // A fresh MainActivity shows the saved name on the My tab once rb_my is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServerRule.click(main.findViewById(R.id.rb_my));
        assertEquals("赵六", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the row with this text in the picker's list, once the list shows it. */
    private static void pick(SelectCityActivity select, String name) throws InterruptedException {
        RecyclerView list = select.findViewById(R.id.recycle);
        TextView[] row = new TextView[1];
        StubServerRule.await(() -> {
            list.measure(0, 0);
            // A tall 2000 px layout lets the list create enough rows for the wanted name to be
            // found; polling repeats until it appears.
            list.layout(0, 0, 720, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
                if (name.equals(tv.getText().toString())) {
                    row[0] = tv;
                    return true;
                }
            }
            return false;
        });
        // The click goes to the tv_name's parent, the row itself.
        StubServerRule.click((android.view.View) row[0].getParent());
    }

    @Test
    public void aCountyIsPickedProvinceByCityByCounty() throws Exception {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        pick(select, "广东省");
        pick(select, "深圳市");
        pick(select, "南山区");
        // Each pick loads the next level; tv_finish returns the chosen path.
        StubServerRule.click(select.findViewById(R.id.tv_finish));

        Intent result = shadowOf(select).getResultIntent();
        // The picker returns result code 6 with the three chosen names as the province, city and
        // county extras.
        assertEquals(6, shadowOf(select).getResultCode());
        assertArrayEquals(new String[]{"广东省", "深圳市", "南山区"},
                new String[]{result.getStringExtra("province"), result.getStringExtra("city"), result.getStringExtra("county")});
    }

    @Test
    public void aCroppedAvatarIsUploadedAndServedBack() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        File cropped = new File(info.getCacheDir(), "crop.jpg");
        // The crop screen is not run. Its output file is written here, and onActivityResult is
        // called as the crop result with that file's URI under EXTRA_OUTPUT_URI.
        Files.write(cropped.toPath(), new byte[]{1, 2, 3, 4});
        info.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // avatarUrl stays empty until the upload has finished.
        StubServerRule.await(() -> !stub.server.member(PHONE).avatarUrl.isEmpty());

        String url = stub.server.member(PHONE).avatarUrl;
        assertTrue(url.startsWith(stub.server.baseUrl() + "files/"));
        // Fetching the URL from the stub returns the same four bytes, so the uploaded content was
        // stored and served unchanged.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
    }

    @Test
    public void feedbackIsSentWithItsContactAndAPictureFromTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        QuestProposalActivity page = Robolectric.buildActivity(QuestProposalActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_info)).setText("数据不同步");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000007");
        androidx.recyclerview.widget.RecyclerView pictures = page.findViewById(R.id.recycle);
        // A forced layout makes the picture list create its add tile as child 0.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 720, 400);
        // the add tile opens the gallery, which hands back the picture picked
        StubServerRule.click(pictures.getChildAt(0).findViewById(R.id.iv_photo));
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        java.io.File picture = java.io.File.createTempFile("reading", ".png");
        // A real 40x30 PNG written with ImageIO, so the picture can be decoded when it is shown in
        // the tile.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", picture);
        // the picker hands the picture on as a content URI, its compressed copy as a file
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver shadow serves the PNG's bytes for the content URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(picture));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(uri.toString());
        media.setCompressPath(picture.getPath());
        // putIntentResult packs the single LocalMedia the way the picker returns it, and
        // receiveResult delivers it to the page with RESULT_OK.
        shadowOf(page).receiveResult(gallery, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        // the tile shows the picture at its size with its delete mark, the add tile after it
        StubServerRule.await(() -> {
            // An exact 720 px width gives the tiles their size; polling stops once the first tile
            // has a drawable.
            pictures.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), 0);
            pictures.layout(0, 0, 720, 400);
            return ((android.widget.ImageView) pictures.getChildAt(0).findViewById(R.id.iv_photo)).getDrawable() != null;
        });
        assertEquals(2, pictures.getChildCount());
        // The picture tile is 80 dp wide, converted to pixels with the display density.
        assertEquals(Math.round(80 * page.getResources().getDisplayMetrics().density), pictures.getChildAt(0).findViewById(R.id.iv_photo).getWidth());
        assertEquals(android.view.View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
        assertEquals(android.view.View.GONE, pictures.getChildAt(1).findViewById(R.id.iv_del).getVisibility());
        StubServerRule.click(page.findViewById(R.id.tv_post));
        StubServerRule.await(page::isFinishing);

        // The first feedback entry on the stub; its "files" list counts the uploaded pictures.
        Map<String, Object> sent = stub.server.feedback.get(0);
        assertEquals("数据不同步", sent.get("detailDesc"));
        assertEquals("13800000007", sent.get("phone"));
        assertEquals(1, ((List<?>) sent.get("files")).size());
    }

    @Test
    public void feedbackWithoutTextIsNotSent() {
        QuestProposalActivity page = Robolectric.buildActivity(QuestProposalActivity.class).setup().get();
        StubServerRule.click(page.findViewById(R.id.tv_post));
        assertEquals("请描述您的建议或问题", ShadowToast.getTextOfLatestToast());
        // Without text the page stops at the toast, and the stub has seen no request at all.
        assertEquals(0, stub.server.requestCount());
    }

    @Test
    public void thePlanIsJoinedAndLeft() throws Exception {
        BeidaActivity page = Robolectric.buildActivity(BeidaActivity.class).setup().get();
        // the consent starts ticked, and shows so
        assertEquals(R.drawable.iv_select_private, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_select_private_beida)).getDrawable()).getCreatedFromResId());
        StubServerRule.click(page.findViewById(R.id.tv_join_plan));
        StubServerRule.await(() -> "1".equals(stub.server.member(PHONE).isJoinRenmin));

        // Leaving opens a confirmation dialog, while joining went straight to the server.
        StubServerRule.click(page.findViewById(R.id.tv_exit_plan));
        sureOnLatestDialog();
        StubServerRule.await(() -> "0".equals(stub.server.member(PHONE).isJoinRenmin));
    }

    @Test
    public void afterLogoutTheOldTokenIsRefused() throws Exception {
        // Kept so it can be restored after logout, to show that the server no longer accepts it.
        String oldToken = PrefsHelper.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StubServerRule.click(setting.findViewById(R.id.tv_exit));
        sureOnLatestDialog();
        // Logout clears the stored token and sends the user to the one-click login screen.
        StubServerRule.await(() -> PrefsHelper.getToken().isEmpty());
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // The old token is restored with an empty user. MainActivity's requests with it are
        // refused, and the token is cleared again.
        PrefsHelper.setToken(oldToken);
        PrefsHelper.setUserInfo(new UserInfoBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServerRule.await(() -> PrefsHelper.getToken().isEmpty());
        List<Intent> started = new java.util.ArrayList<>();
        // Drains every Intent started through the application; the login screen has to be among
        // them.
        for (Intent i; (i = shadowOf(main.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        assertTrue(started.stream().anyMatch(i -> i.getComponent() != null
                && OneClickLoginActivity.class.getName().equals(i.getComponent().getClassName())));
    }
}
