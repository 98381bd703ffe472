/*
 * Exercises the chat screen against the stub service from StubServerRule, with a member already
 * logged in through PrefsHelper before each screen opens. Tests open ChatActivity through open(),
 * tap rows in its conversation list, and check two things: the asks the service recorded in
 * chatQuestions(), and what a reopened screen shows. Every controller open() creates is kept in
 * opened. closeChats() can then take each one through pause, stop and destroy. Tests that reopen
 * the chat call closeChats() themselves first, so the @After run only closes what was opened after
 * that.
 */
package com.android.hanvonhealthproject.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The chat: a suggested question asked and answered, feedback on the answer, the history kept. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * One phone serves both as the session owner and as the user name, so the chat's asks land on
     * this member in the stub.
     */
    private static final String PHONE = "13800000031";

    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Controllers are kept, not activities, because only a controller can drive the lifecycle down
     * to destroy.
     */
    private final List<ActivityController<ChatActivity>> opened = new ArrayList<>();

    @Before
    public void loggedIn() {
        // The token is one the stub issued for PHONE, so the screen's requests carry a session the
        // stub recognises.
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        // The id is copied from the stub's own member record so the stored user and the service's
        // member agree.
        user.setId(stub.server.member(PHONE).id);
        PrefsHelper.setUserInfo(user);
    }

    /** Closes the chats a test opened, as leaving the screen does. */
    @After
    public void closeChats() {
        for (ActivityController<ChatActivity> chat : opened) {
            // Going through pause and stop before destroy follows the path a real exit from the
            // screen takes.
            chat.pause().stop().destroy();
        }
        // Clearing means a test's own call and the @After call never destroy the same controller
        // twice.
        opened.clear();
    }

    private ChatActivity open() {
        // setup() runs create, start, resume and makes the window visible, so the screen starts
        // its first loads at once.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        opened.add(chat);
        return chat.get();
    }

    private static RecyclerView conversation(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recycle);
        // The list creates children only after a measure and layout pass; with this fixed 720 by
        // 4000 box, getChildAt finds rows 0 to 2 instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** Opens the chat and asks its first suggested question; returns the screen once answered. */
    private ChatActivity askTheFirstSuggestion() throws Exception {
        ChatActivity chat = open();
        // Row 0 holds the suggestions, so waiting for its first suggestion text makes sure the
        // list has loaded before the tap.
        StubServerRule.await(() -> "什么是高血压？".equals(((TextView) conversation(chat).getChildAt(0).findViewById(R.id.tv_text1)).getText().toString()));
        StubServerRule.click(conversation(chat).getChildAt(0).findViewById(R.id.iv_try1));
        // Two children means the suggestion row plus one answer row; the answer is recognised by
        // containing the question text.
        StubServerRule.await(() -> conversation(chat).getChildCount() == 2
                && ((TextView) conversation(chat).getChildAt(1).findViewById(R.id.tv_answer)).getText().toString().contains("什么是高血压？"));
        return chat;
    }

    @Test
    public void aSuggestedQuestionIsAnsweredInTheConversation() throws Exception {
        askTheFirstSuggestion();
        // chatQuestions() lists the asks the service received, oldest first, so index 0 is this
        // ask.
        assertEquals("什么是高血压？", stub.server.chatQuestions().get(0).get("question").getAsString());
    }

    @Test
    public void aDislikedAnswerKeepsItsReasons() throws Exception {
        ChatActivity chat = askTheFirstSuggestion();
        // The dislike icon on the answer row opens a dialog listing reasons.
        StubServerRule.click(conversation(chat).getChildAt(1).findViewById(R.id.iv_chat_stepon));
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.recycle);
        // The dialog's list needs its own layout pass, 720 by 800, before its first reason row
        // exists.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 720, 800);
        StubServerRule.click(reasons.getChildAt(0).findViewById(R.id.text));
        StubServerRule.click(sheet.findViewById(R.id.tv_sure));
        // Feedback is sent only after a reason is picked and tv_sure is pressed; the wait ends
        // once the service records type 1 for the first ask.
        StubServerRule.await(() -> stub.server.chatQuestions().get(0).get("feedbackType").getAsInt() == 1);
        assertEquals("1", stub.server.chatQuestions().get(0).getAsJsonArray("feedbackTypeIds").get(0).getAsString());
    }

    @Test
    public void theConversationIsThereWhenTheChatIsOpenedAgain() throws Exception {
        askTheFirstSuggestion();
        // The first screen is destroyed here, so the reopened one has to load the conversation
        // from the service.
        closeChats();
        ChatActivity again = open();
        // On reopening, row 0 is again the suggestions and row 1 the earlier ask, shown in
        // tv_question.
        StubServerRule.await(() -> conversation(again).getChildCount() == 2);
        TextView question = conversation(again).getChildAt(1).findViewById(R.id.tv_question);
        // The shown text is passed as the failure message so a mismatch reports what was
        // displayed.
        assertTrue(question.getText().toString(), "什么是高血压？".equals(question.getText().toString()));
    }

    /** Waits, without running the screen's callbacks, until the service has this many asks. */
    private void awaitAsks(int count) throws InterruptedException {
        // The deadline is 10 000 ms, polled every 5 ms; if it passes first, the assert below fails
        // with the actual count.
        long end = System.currentTimeMillis() + 10_000;
        while (stub.server.chatQuestions().size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(count, stub.server.chatQuestions().size());
    }

    private boolean stopped(int ask) {
        // An ask counts as stopped when its recorded JSON has a "stopped" key, whatever its value.
        return stub.server.chatQuestions().get(ask).has("stopped");
    }

    @Test
    public void stoppedAnswersAreMarkedAndAQuestionAskedAgainComesBackWithItsPages() throws Exception {
        ChatActivity chat = askTheFirstSuggestion();
        // asked again, and stopped before its answer comes
        conversation(chat).getChildAt(1).findViewById(R.id.iv_reAsk).performClick();
        awaitAsks(2);
        chat.findViewById(R.id.tv_stop).performClick();
        // a question of my own, stopped too
        ((android.widget.EditText) chat.findViewById(R.id.et_question)).setText("血压多高算高？");
        // The typed question becomes ask 2 and is stopped in the same way.
        chat.findViewById(R.id.tv_send).performClick();
        awaitAsks(3);
        chat.findViewById(R.id.tv_stop).performClick();
        StubServerRule.await(() -> stopped(1) && stopped(2));
        // Only the stopped asks carry the mark; the first ask, answered in full, must not.
        assertTrue(!stopped(0));

        closeChats();
        ChatActivity again = open();
        // Three rows means the re-asked question did not get a row of its own: suggestions, the
        // first question, and the typed one.
        StubServerRule.await(() -> conversation(again).getChildCount() == 3);
        View first = conversation(again).getChildAt(1);
        assertEquals("什么是高血压？", ((TextView) first.findViewById(R.id.tv_question)).getText().toString());
        // "2/2" shows the first question's row holds two answers, the original and the stopped
        // re-ask, with the last one shown.
        assertEquals("2/2", ((TextView) first.findViewById(R.id.tv_page_info)).getText().toString());
        View second = conversation(again).getChildAt(2);
        assertEquals("血压多高算高？", ((TextView) second.findViewById(R.id.tv_question)).getText().toString());
        // A stopped answer is shown with the stopped notice in place of its text.
        assertTrue(((TextView) second.findViewById(R.id.tv_answer)).getText().toString().contains("已停止回答"));
    }
}
