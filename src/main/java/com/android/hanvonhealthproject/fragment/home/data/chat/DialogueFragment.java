/*
 * Keeps the chat as one list of records drawn by ChatAdapter: index 0 is a greeting carrying the
 * suggested questions, history goes after it, and new questions are appended. Every request passes
 * through call, which unwraps the response, toasts failures and tracks the subscription so leaving
 * the view cancels it. A record with an empty answer is waiting, and mAnswering and mAsking point
 * at the latest such request. Answers are kept as pages, and showAnswer puts the chosen page into
 * the shown answer followed by "&&" and the qaid.
 */
package com.android.hanvonhealthproject.fragment.home.data.chat;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.adapter.ChatAdapter;
import com.android.hanvonhealthproject.adapter.FeedbackAdapter;
import com.android.hanvonhealthproject.api.MyApi;
import com.android.hanvonhealthproject.bean.FeedBack;
import com.android.hanvonhealthproject.bean.GeneralModelBean;
import com.android.hanvonhealthproject.bean.HistoryList;
import com.android.hanvonhealthproject.utils.GetChatSign;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.event.SendTryEvent;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.net.RxService;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.utils.helper.RxUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The conversation with the blood-pressure model: its suggested questions, the questions asked
 * and their answers (each can be asked again and its answers paged), earlier conversations,
 * stopping an answer that has not come, feedback on an answer, reading an answer aloud, and
 * enlarging a picture that was asked.
 */
public class DialogueFragment extends Fragment {

    /** The model this chat talks to, and how many questions it suggests at a time. */
    public static final String MODEL_TYPE_ID = "1";
    private static final String SUGGESTIONS = "3";
    private static final String ACCESS_KEY = "YOUR_APP_ID";
    private static final String TITLE = "血压健康助手";

    /**
     * Index 0 always holds the greeting record, because loadHistory inserts at 1 and ask appends.
     * The positions passed to the public methods index straight into this list.
     */
    private final List<GeneralModelBean.RecordsDTO> mList = new ArrayList<>();
    /**
     * Every call adds its subscription here. onDestroyView clears it, which unsubscribes any
     * pending requests so their callbacks no longer touch the views.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private ChatAdapter mAdapter;
    private RecyclerView recycle;
    private EditText etQuestion;
    /**
     * The latest answer request, kept so stop can unsubscribe it. Each call to answer replaces it.
     */
    private Subscription mAsking;
    /** The question whose answer is coming. */
    private GeneralModelBean.RecordsDTO mAnswering;
    /**
     * The single text-to-speech engine in use, or null. cleanUpMediaPlayer shuts it down before a
     * new one is made.
     */
    private TextToSpeech mSpeech;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialogue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recycle = view.findViewById(R.id.recycle);
        etQuestion = view.findViewById(R.id.et_question);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(manager);
        // The greeting record is added before the adapter exists, so it sits at index 0.
        // changeQuestion fills in its answer.
        mList.add(new GeneralModelBean.RecordsDTO());
        mAdapter = new ChatAdapter(getContext(), mList, recycle, manager, TITLE, "有关血压的问题，都可以问我", "", this);
        mAdapter.setOnCopyListener(content -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("chat", content));
            ToastUtils.showToast(getContext(), "已复制");
        });
        recycle.setAdapter(mAdapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String question = etQuestion.getText().toString().trim();
            // Blank input is ignored. The field empties as soon as a question is accepted.
            if (!question.isEmpty()) {
                etQuestion.setText("");
                ask(question);
            }
        });
        view.findViewById(R.id.tv_stop).setOnClickListener(v -> stop());
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. Registering again without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
        changeQuestion();
        loadHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mSubscriptions.clear();
        // Leaving the view also stops any speech in progress.
        cleanUpMediaPlayer();
    }

    /**
     * Creates a new api on every request while the app-wide URL type is "1". The set and the reset
     * must stay paired.
     */
    private static MyApi api() {
        MyApp.setUrlType("1");
        MyApi api = RxService.createApi(MyApi.class);
        // The type goes back to the app's server, so the other screens' calls do not reach the model service.
        MyApp.setUrlType("");
        return api;
    }

    /**
     * Milliseconds since the epoch, as text. Each request reads it once, because the same value is
     * both sent and signed.
     */
    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns null when no user is stored, and the requests then carry a null user id.
     */
    private static String userId() {
        return PrefsHelper.getUserInfo() == null ? null : PrefsHelper.getUserInfo().getId();
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString());
    }

    /** Runs a model call; its result goes to the action, a failure to a toast. */
    private <T> Subscription call(Observable<BaseResponse<T>> request, Action1<T> onResult) {
        Subscription subscription = request.compose(RxUtil.rxSchedulerHelper()).subscribe(response -> {
            // Only status 0 counts as success. Any other status shows the server's message and
            // skips onResult, while a transport error shows a fixed network message.
            if (response.getStatus() == 0) {
                onResult.call(response.getResult());
            } else {
                ToastUtils.showToast(getContext(), response.getMsg());
            }
        }, error -> ToastUtils.showToast(getContext(), "网络连接失败，请稍后重试"));
        mSubscriptions.add(subscription);
        // Returned so that answer can keep the subscription for stop.
        return subscription;
    }

    /** Shows another set of suggested questions in the greeting. */
    public void changeQuestion() {
        String time = now();
        // The signed path repeats the model id and count that the request also sends as arguments,
        // so both must change together.
        String path = "/model/modelType/getCommonProblem/" + MODEL_TYPE_ID + "/" + SUGGESTIONS;
        call(api().getCommonProblem(ACCESS_KEY, time, GetChatSign.getSign("GET", time, path), userId(), MODEL_TYPE_ID, SUGGESTIONS),
                questions -> {
                    // The suggestions are joined with "&&" into the greeting's answer; for
                    // example, questions A and B become "A&&B". Only item 0 is redrawn.
                    mList.get(0).setAnswer(TextUtils.join("&&", questions));
                    mAdapter.notifyItemChanged(0);
                });
    }

    /** Shows the earlier conversation under the greeting. */
    private void loadHistory() {
        JsonObject body = new JsonObject();
        // Only the first page of 20 records is fetched.
        body.addProperty("current", 1);
        body.addProperty("size", 20);
        body.addProperty("modelTypeId", MODEL_TYPE_ID);
        String time = now();
        call(api().loadQuestionInfoAdapter(ACCESS_KEY, time, GetChatSign.getSign("POST", time, "/model/gpt/history/pageByEventId"), userId(), json(body)),
                (HistoryList history) -> {
                    if (history == null || history.getRecords() == null) {
                        return;
                    }
                    // Each question comes once, with the answers of each time it was asked as pages;
                    // an answer stopped before it came reads as it did on the screen.
                    for (GeneralModelBean.RecordsDTO record : history.getRecords()) {
                        // A record with no pages takes its single answer field as its one page.
                        if (record.getAnswers().isEmpty()) {
                            record.getAnswers().add(record.getAnswer());
                        }
                        // For example, answers ["A", ""] become "A" and the stopped text, giving
                        // two pages.
                        for (int i = 0; i < record.getAnswers().size(); i++) {
                            if (TextUtils.isEmpty(record.getAnswers().get(i))) {
                                record.getAnswers().set(i, "已停止回答");
                            }
                        }
                        // Each record opens on its last page, which holds the newest answer.
                        showAnswer(record, record.getAnswers().size());
                    }
                    // Inserting at 1 keeps the greeting first and places history above any
                    // questions asked while it loaded.
                    mList.addAll(1, history.getRecords());
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Delivered on the main thread, so ask can change the list and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTry(SendTryEvent event) {
        ask(event.question);
    }

    /** Asks a question; the answer fills in when it comes. */
    public void ask(String question) {
        GeneralModelBean.RecordsDTO record = new GeneralModelBean.RecordsDTO();
        record.setQuestion(question);
        // An empty answer marks the record as waiting, and stop acts only while it stays empty.
        record.setAnswer("");
        record.setModelTypeId(MODEL_TYPE_ID);
        mList.add(record);
        mAdapter.notifyDataSetChanged();
        answer(record);
    }

    private void answer(GeneralModelBean.RecordsDTO record) {
        // Each answer gets its id before it is asked for, so that stopping it can name it.
        record.setQaid(java.util.UUID.randomUUID().toString());
        // Set before the request is sent, so a stop right after asking finds the record.
        mAnswering = record;
        JsonObject body = new JsonObject();
        body.addProperty("qaid", record.getQaid());
        body.addProperty("question", record.getQuestion());
        body.addProperty("modelTypeId", MODEL_TYPE_ID);
        // This request carries the login token instead of the signed headers the other calls use.
        mAsking = call(api().loadQuestionsByExpert(PrefsHelper.getToken(), json(body)), (HistoryList history) -> {
            // Only the first returned record is read, and it must hold both the answer and the
            // server's qaid.
            GeneralModelBean.RecordsDTO answer = history.getRecords().get(0);
            // The server's qaid replaces the local one, so later feedback and speech use the
            // server's id.
            record.setQaid(answer.getQaid());
            record.getAnswers().add(answer.getAnswer());
            // The text shows first, as it streams in; the next frame marks the answer complete.
            record.setAnswer(answer.getAnswer());
            mAdapter.notifyDataSetChanged();
            recycle.post(() -> showAnswer(record, record.getAnswers().size()));
        });
    }

    /**
     * page counts from 1 and must lie between 1 and the number of answers, or get throws. For
     * example, answers [A, B] with page 1 give pageCount 2, pageSelect 1 and the answer "A&&"
     * followed by the qaid. The result is never empty, so it also ends the waiting state.
     */
    private void showAnswer(GeneralModelBean.RecordsDTO record, int page) {
        record.setPageCount(record.getAnswers().size());
        record.setPageSelect(page);
        record.setAnswer(record.getAnswers().get(page - 1) + "&&" + record.getQaid());
        mAdapter.notifyDataSetChanged();
    }

    /** Stops waiting for the answer that has not come. */
    public void stop() {
        GeneralModelBean.RecordsDTO last = mAnswering;
        // Returns when nothing is waiting: there is no request, the request has finished or been
        // cancelled, or the record already holds an answer.
        if (last == null || mAsking == null || mAsking.isUnsubscribed() || !TextUtils.isEmpty(last.getAnswer())) {
            return;
        }
        // Unsubscribing first means a late reply cannot add a page after the stopped text.
        mAsking.unsubscribe();
        String time = now();
        // The server is told which answer to stop by its qaid. Its reply is ignored, and a failure
        // only shows a toast.
        call(api().stopGeneration(ACCESS_KEY, time, GetChatSign.getSign("GET", time, "/model/gpt/stopGeneration/" + last.getQaid()), userId(), last.getQaid()),
                result -> { });
        // The stop becomes a page of its own and is shown as the newest.
        last.getAnswers().add("已停止回答");
        showAnswer(last, last.getAnswers().size());
    }

    public void reAsk(int position) {
        GeneralModelBean.RecordsDTO record = mList.get(position);
        // Asking again keeps the earlier pages. The record reads as waiting until the new answer
        // adds a page, and answer gives it a new qaid.
        record.setAnswer("");
        mAdapter.notifyDataSetChanged();
        answer(record);
    }

    public void toNextAnswer(int position) {
        GeneralModelBean.RecordsDTO record = mList.get(position);
        // Pages run from 1 to the number of answers, and a tap past either end does nothing.
        if (record.getPageSelect() < record.getAnswers().size()) {
            showAnswer(record, record.getPageSelect() + 1);
        }
    }

    public void toPreAnswer(int position) {
        GeneralModelBean.RecordsDTO record = mList.get(position);
        if (record.getPageSelect() > 1) {
            showAnswer(record, record.getPageSelect() - 1);
        }
    }

    /**
     * Feedback on an answer: type 0 likes it, 2 takes the like back, 1 dislikes it after the user
     * picks the reasons from the server's list.
     */
    public void showFeedBack(int position, int type, String qaid, String modelTypeId) {
        GeneralModelBean.RecordsDTO record = mList.get(position);
        // Types other than 1 are sent at once, with no reasons and empty text.
        if (type != 1) {
            sendFeedback(record, type, new JsonArray(), "");
            return;
        }
        String time = now();
        call(api().getFeedBackList(ACCESS_KEY, time, GetChatSign.getSign("GET", time, "/model/feedback/type/get"), userId()), types -> {
            Dialog dialog = new Dialog(requireContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_feedback, null);
            RecyclerView reasons = view.findViewById(R.id.recycle);
            reasons.setLayoutManager(new GridLayoutManager(getContext(), 3));
            FeedbackAdapter adapter = new FeedbackAdapter(getContext(), types, this);
            adapter.setOnClickListener(index -> { });
            reasons.setAdapter(adapter);
            EditText content = view.findViewById(R.id.et_content);
            view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                // Only the reasons the adapter marks as selected are sent, by id. The dialog
                // closes before the request goes out.
                JsonArray ids = new JsonArray();
                for (FeedBack reason : adapter.getList()) {
                    if (reason.isSelect()) {
                        ids.add(reason.getId());
                    }
                }
                dialog.dismiss();
                sendFeedback(record, 1, ids, content.getText().toString().trim());
            });
            dialog.setContentView(view);
            dialog.show();
        });
    }

    private void sendFeedback(GeneralModelBean.RecordsDTO record, int type, JsonArray reasons, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("qaid", record.getQaid());
        body.addProperty("modelTypeId", record.getModelTypeId());
        body.addProperty("feedbackType", type);
        body.add("feedbackTypeIds", reasons);
        body.addProperty("content", content);
        String time = now();
        call(api().feedback(ACCESS_KEY, time, GetChatSign.getSign("POST", time, "/model/feedback"), userId(), json(body)), result -> {
            // On success the record stores the type, except that taking a like back stores -1. For
            // example, type 2 gives -1 and type 1 gives 1. A failed request leaves the record
            // unchanged.
            record.setFeedbackType(type == 2 ? -1 : type);
            mAdapter.notifyDataSetChanged();
        });
    }

    /** Reads the shown answer aloud. */
    public void playSoundForText(int position) {
        GeneralModelBean.RecordsDTO record = mList.get(position);
        // Reads the page the record currently shows. With no answers, the text is empty.
        String text = record.getAnswers().isEmpty() ? "" : record.getAnswers().get(record.getPageSelect() - 1);
        // Only one engine exists at a time, so starting another stops and shuts down the last one.
        cleanUpMediaPlayer();
        mSpeech = new TextToSpeech(getContext(), status -> {
            // The engine starts asynchronously, and mSpeech is null if it was shut down before
            // this callback ran. In that case, as with a failed start, the playing mark is
            // cleared.
            if (status != TextToSpeech.SUCCESS || mSpeech == null) {
                record.setAudioPlaying(0);
                mAdapter.notifyDataSetChanged();
                return;
            }
            mSpeech.setLanguage(Locale.CHINA);
            mSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                    // Progress callbacks may arrive off the main thread, so the record and the
                    // adapter are changed inside a post.
                    recycle.post(() -> {
                        record.setAudioPlaying(1);
                        mAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onDone(String id) {
                    recycle.post(() -> {
                        record.setAudioPlaying(0);
                        mAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onError(String id) {
                    // An error clears the playing mark just as finishing does.
                    onDone(id);
                }
            });
            // QUEUE_FLUSH drops anything still queued, and the record's qaid serves as the
            // utterance id.
            mSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, record.getQaid());
        });
    }

    /** Stops reading aloud. */
    public void cleanUpMediaPlayer() {
        // Does nothing when no engine exists, so it can be called at any time.
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
            mSpeech = null;
        }
    }

    /** Shows a picture that was asked, enlarged. */
    public void photoDialog(String url) {
        // The full-screen dialog shows only the image, and tapping the image closes it.
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(getContext());
        image.setOnClickListener(v -> dialog.dismiss());
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(url).into(image);
        dialog.setContentView(image);
        dialog.show();
    }
}
