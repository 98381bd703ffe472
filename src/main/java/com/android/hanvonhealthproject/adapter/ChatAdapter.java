/*
 * Binds a list of chat records to a RecyclerView using one item layout that holds both a
 * question-and-answer card and a welcome card, and shows one or the other per row. A record with a
 * non-empty question shows that question as text or as a Glide-loaded image. Its answer is split
 * on "&&", set on the TextView and then rendered as Markdown by Markwon, alongside feedback icons,
 * paging arrows and an audio button. A record with an empty question instead shows the welcome
 * header, built from title, des and color, plus three suggested questions. The last row is handled
 * specially: while its answer is empty, an adapter-wide ValueAnimator cycles dot frames, and as
 * text arrives, delayed scrolls keep it in view while mIsScroll is true. Taps are forwarded to the
 * DialogueFragment, to EventBus or to the copy callback, and the audio button changes each
 * record's audioPlaying state and then rebinds every row.
 */
package com.android.hanvonhealthproject.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.GeneralModelBean;
import com.android.hanvonhealthproject.fragment.home.data.chat.DialogueFragment;
import com.android.hanvonhealthproject.utils.AudioAnimView;
import com.android.hanvonhealthproject.utils.event.SendTryEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.noties.markwon.Markwon;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, because the constructor stores the reference. Every
     * bind reads records by position from it, and the play button changes a record's audioPlaying
     * field in place.
     */
    private List<GeneralModelBean.RecordsDTO> mList;
    private Context mContext;
    /**
     * A single animator for the whole adapter, not one per holder. Binding the last row with an
     * empty answer cancels and replaces it, and binding an answer that has started arriving
     * cancels it.
     */
    ValueAnimator valueAnimator;
    /**
     * Welcome header name. It is shown after the fixed greeting, sent with each SendTryEvent and
     * used to pick the fallback suggestions. Only the second constructor sets it; otherwise it
     * stays "" and the header lines are hidden.
     */
    String title = "";
    /**
     * Subtitle text shown in tv_top2, but only when the welcome row falls back to the built-in
     * suggestions.
     */
    String des = "";
    /**
     * Hex colour for the header, written without '#'; a non-empty value overrides the colour
     * chosen by the title.
     */
    String color = "";
    /**
     * Used together with the RecyclerView's measured height to scroll the last row into view.
     */
    private LinearLayoutManager linearLayoutManager;

    private onCopyListener mOnCopyListener;
    /**
     * Frames of the waiting animation, chosen by animator value modulo 3. For example, value 3
     * maps to frame 0, " . ".
     */
    private String[] dotText = new String[]{" . ", " . . ", " . . ."};
    /**
     * When false, the delayed scroll-to-bottom runnables still fire but do nothing; it is changed
     * through setIsScroll.
     */
    private boolean mIsScroll = true;

    private RecyclerView recyclerView;

    /**
     * Receives feedback, audio, re-ask, paging, photo-preview and change-question actions from the
     * rows.
     */
    private DialogueFragment dialogueFragment;

    private List<String> answers;

    /**
     * Renders the answer TextView's current text as Markdown at the end of each
     * question-and-answer bind.
     */
    private Markwon markwon;


    /**
     * Receives the text to copy, which is either the shown answer or the shown question.
     */
    public interface onCopyListener {
        void onCopy(String content);
    }

    /**
     * Builds the adapter without welcome-header data, so title, des and color stay "" and the
     * welcome row hides both header lines.
     */
    public ChatAdapter(Context mContext, List<GeneralModelBean.RecordsDTO> mList, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, DialogueFragment dialogueFragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = linearLayoutManager;
        this.dialogueFragment = dialogueFragment;
        if (markwon == null) {
            markwon = Markwon.create(mContext);
        }
    }

    /**
     * Builds the adapter with the welcome header's title, subtitle and colour.
     */
    public ChatAdapter(Context mContext, List<GeneralModelBean.RecordsDTO> mList, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, String title, String des, String color, DialogueFragment dialogueFragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = linearLayoutManager;
        this.title = title;
        this.des = des;
        this.dialogueFragment = dialogueFragment;
        this.color = color;
        if (markwon == null) {
            markwon = Markwon.create(mContext);
        }
    }

    /**
     * Caches every view of item_chat. The same holder serves both card types, so a bind must set
     * the visibility of each part it uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_robot;
        TextView tv_robot;
        TextView tv_question;
        ImageView iv_question;
        TextView tv_answer;
        LinearLayout ll_robot;
        RelativeLayout rl_robot, rl_chat_main;
        TextView tv_bottom;
        RelativeLayout rl_bottom;
        LinearLayout rl_question;
        LinearLayout ll;
        ImageView iv_try1, iv_try2, iv_try3;
        TextView tv_text1, tv_text2, tv_text3, tv_top1, tv_top2;
        ImageView iv_chat_stepon, iv_copy, iv_chat_good, iv_play;
        AudioAnimView audioAnimView1;

        TextView iv_change_question;
        ImageView iv_reAsk;
        LinearLayout ll_page;
        TextView tv_page_info;
        ImageView iv_right,iv_left;
        View view_ask;


        public ViewHolder(View view) {
            super(view);
            iv_robot = view.findViewById(R.id.iv_robot);
            tv_robot = view.findViewById(R.id.tv_robot);
            tv_question = view.findViewById(R.id.tv_question);
            iv_question = view.findViewById(R.id.iv_question);
            tv_answer = view.findViewById(R.id.tv_answer);
            ll_robot = view.findViewById(R.id.ll_robot);
            rl_robot = view.findViewById(R.id.rl_robot);
            tv_bottom = view.findViewById(R.id.tv_bottom);
            rl_bottom = view.findViewById(R.id.rl_bottom);
            rl_question = view.findViewById(R.id.rl_question);
            ll = view.findViewById(R.id.ll);

            iv_try1 = view.findViewById(R.id.iv_try1);
            iv_try2 = view.findViewById(R.id.iv_try2);
            iv_try3 = view.findViewById(R.id.iv_try3);

            tv_text1 = view.findViewById(R.id.tv_text1);
            tv_text2 = view.findViewById(R.id.tv_text2);
            tv_text3 = view.findViewById(R.id.tv_text3);
            tv_top1 = view.findViewById(R.id.tv_top1);
            tv_top2 = view.findViewById(R.id.tv_top2);
            rl_chat_main = view.findViewById(R.id.rl_chat_main);

            iv_chat_stepon = view.findViewById(R.id.iv_chat_stepon);
            iv_copy = view.findViewById(R.id.iv_copy);
            iv_chat_good = view.findViewById(R.id.iv_chat_good);
            iv_play = view.findViewById(R.id.iv_play);
            audioAnimView1 = view.findViewById(R.id.audioAnimView1);
            iv_change_question = view.findViewById(R.id.iv_change_question);
            iv_reAsk = view.findViewById(R.id.iv_reAsk);
            ll_page = view.findViewById(R.id.ll_page);
            tv_page_info = view.findViewById(R.id.tv_page_info);
            iv_right = view.findViewById(R.id.iv_right);
            iv_left = view.findViewById(R.id.iv_left);
            view_ask = view.findViewById(R.id.view_ask);

        }
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ChatAdapter.ViewHolder(view);
    }

    /**
     * Picks the card type from the record's question, then sets texts, visibility, click handlers
     * and audio state. All handlers capture the position from this bind and look the record up in
     * mList when clicked.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.ViewHolder holder, int position) {
        // A question that is neither null nor empty marks a question-and-answer row; anything else
        // gets the welcome card.
        if (mList.get(position).getQuestion() != null && !mList.get(position).getQuestion().equals("")) {
            // Shows the page indicator as "pageSelect/pageCount", for example "2/3". The arrows
            // row appears only when pageCount is greater than 1.
            holder.tv_page_info.setText(mList.get(position).getPageSelect() + "/" + mList.get(position).getPageCount());
            if (mList.get(position).getPageCount() > 1) {
                holder.ll_page.setVisibility(View.VISIBLE);
            } else {
                holder.ll_page.setVisibility(View.GONE);
            }

            // Only the newest record offers the re-ask button.
            if (position == mList.size() - 1) {
                holder.iv_reAsk.setVisibility(View.VISIBLE);
            } else {
                holder.iv_reAsk.setVisibility(View.GONE);
            }
            // questions containing an image URL are shown as pictures
            if (mList.get(position).getQuestion().contains("http://images.example")) {
                holder.iv_question.setVisibility(View.VISIBLE);
                holder.tv_question.setVisibility(View.GONE);
                // The tag holds the URL of the bitmap this ImageView last received. The
                // placeholder is reset only when a recycled holder showed a different image, so
                // rebinding the same image does not flash.
                String url = (String) holder.iv_question.getTag();
                if (!TextUtils.equals(mList.get(position).getQuestion(), url)) {
                    holder.iv_question.setImageResource(R.drawable.iv_placeholder);
                }
                // Loads the image as a raw bitmap into a SimpleTarget, so its size is known before
                // the view is resized.
                Glide.with(mContext)
                        .asBitmap()
                        .load(mList.get(position).getQuestion())
                        .apply(new RequestOptions()
                                .error(R.drawable.iv_placeholder)
                                .placeholder(R.drawable.iv_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存图片图片   缓存全尺寸
                                .skipMemoryCache(false)//内存缓存,true为不需要缓存
                                .dontAnimate()//图片立即显示,没有动画特效
                        ).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        holder.iv_question.setTag(mList.get(position).getQuestion());
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        float wf = (float) w;
                        float hf = (float) h;
                        // Scales the image to a width of 400 pixels while keeping its aspect
                        // ratio. For example, an 800x600 bitmap gives bl = 2 and a 400x300 view.
                        float bl = wf / 400f;
                        ViewGroup.LayoutParams layoutParams = holder.iv_question.getLayoutParams();
                        layoutParams.height = (int) (hf / bl);
                        layoutParams.width = (int) (wf / bl);
                        holder.iv_question.setLayoutParams(layoutParams);
                        holder.iv_question.setImageBitmap(bitmap);
                    }
                });
            } else {
                holder.iv_question.setVisibility(View.GONE);
                holder.tv_question.setVisibility(View.VISIBLE);
            }
            holder.tv_question.setTextIsSelectable(true);
            holder.rl_chat_main.setVisibility(View.VISIBLE);
            holder.tv_top1.setVisibility(View.GONE);
            holder.tv_top2.setVisibility(View.GONE);
            holder.rl_question.setVisibility(View.GONE);
            holder.tv_robot.setVisibility(View.GONE);
            // The answer may hold several parts joined by "&&", and it may still be growing while
            // a reply streams in.
            String json = mList.get(position).getAnswer();

            if (json != null && !json.equals("")) {
                // Only one leading newline is removed, so "\n\nabc" becomes "\nabc".
                if (json.charAt(0) == '\n') {
                    json = json.substring(1);
                }
            }
            // Stays empty when the answer is null or empty, so the length checks below treat that
            // record as having no answer parts.
            String[] strings = new String[]{};
            if (json != null && !json.equals("")) {
                strings = json.split("&&");
            }
            holder.tv_question.setText(mList.get(position).getQuestion());
            holder.ll_robot.setVisibility(View.VISIBLE);

            // Feedback type 1 highlights the step-on icon, type 0 highlights the support icon, and
            // any other value highlights neither.
            if (mList.get(position).getFeedbackType() == 1) {
                holder.iv_chat_stepon.setImageResource(R.drawable.iv_chat_stepon_red);
                holder.iv_chat_good.setImageResource(R.drawable.iv_chat_support);
            } else if (mList.get(position).getFeedbackType() == 0) {
                holder.iv_chat_stepon.setImageResource(R.drawable.iv_chat_stepon);
                holder.iv_chat_good.setImageResource(R.drawable.iv_chat_support_red);
            } else {
                holder.iv_chat_good.setImageResource(R.drawable.iv_chat_support);
                holder.iv_chat_stepon.setImageResource(R.drawable.iv_chat_stepon);
            }

            // The last row has three cases: a finished two-part answer, a partial answer, or no
            // answer yet.
            if (position == mList.size() - 1) {

                // Exactly two parts means the answer is complete. The first part is shown and the
                // bottom bar revealed, then after 200 ms the list scrolls to the end. The negative
                // offset of the list's height moves the row up so its lower part is visible.
                if (strings.length == 2) {
                    holder.tv_answer.setText(strings[0]);
                    holder.rl_bottom.setVisibility(View.VISIBLE);
                    holder.view_ask.setVisibility(View.VISIBLE);
                    holder.tv_bottom.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(json)) {
                        holder.tv_answer.setText("");
                    }
                    holder.tv_answer.postDelayed(() -> {
                        if (mIsScroll) {
                            linearLayoutManager.scrollToPositionWithOffset(getItemCount() - 1, -recyclerView.getMeasuredHeight());
                        }
                    }, 200);
                } else if (json != null && !json.equals("")) {
                    // Clears the image-analysis waiting text that the dot animator may have
                    // written into this view.
                    if (holder.tv_answer.getText().toString().equals("图片解析中...")) {
                        holder.tv_answer.setText("");
                    }
                    if (valueAnimator != null && valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    holder.tv_answer.setText(json);
                    // Scrolls only when the length is a multiple of 15. For example, a
                    // 30-character answer triggers the delayed scroll and a 31-character answer
                    // does not.
                    if (json.length() % 15 == 0) {
                        holder.tv_answer.postDelayed(() -> {
                            if (mIsScroll) {
                                linearLayoutManager.scrollToPositionWithOffset(getItemCount() - 1, -recyclerView.getMeasuredHeight());
                            }
                        }, 200);
                    }
                    holder.rl_bottom.setVisibility(View.GONE);
                    holder.view_ask.setVisibility(View.GONE);
                    holder.tv_bottom.setVisibility(View.GONE);
                } else {
                    holder.tv_answer.setText("");
                    try {
                        // The previous animator is cancelled first so that two animators never
                        // write into answer views at the same time.
                        if (valueAnimator != null) {
                            if (valueAnimator.isRunning()) {
                                valueAnimator.cancel();
                            }
                            valueAnimator = null;
                        }
                        // Produces the values 0 to 3 over one second and repeats forever. Each
                        // update picks a frame from dotText.
                        valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
                        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // The holder may have been rebound to another row, and in that
                                // case the frame is skipped.
                                if (holder.getLayoutPosition() != position) {
                                    return;
                                }
                                int curValue = (int) animation.getAnimatedValue();
                                // For an image question, the dots follow the image-analysis text
                                // instead of standing alone.
                                if (mList.get(position).getQuestion().contains("http://images.example")) {
                                    holder.tv_answer.setText("图片解析中" + dotText[curValue % dotText.length]);
                                } else {
                                    holder.tv_answer.setText(dotText[curValue % dotText.length]);
                                }
                            }
                        });
                        valueAnimator.start();
                    } catch (Exception e) {
                    }
                    holder.rl_bottom.setVisibility(View.GONE);
                    holder.view_ask.setVisibility(View.GONE);
                    holder.tv_bottom.setVisibility(View.GONE);
                }
            } else {
                // Rows other than the last show only the first part when the answer has more than
                // one part. For example, "text&&x" shows "text", while a single-part answer shows
                // nothing.
                if (strings.length > 1) {
                    holder.tv_answer.setText(strings[0]);
                } else {
                    holder.tv_answer.setText("");
                }
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.view_ask.setVisibility(View.VISIBLE);
                holder.tv_bottom.setVisibility(View.VISIBLE);
            }
            // Re-renders whatever text the branches above set, now as Markdown. Later animator
            // frames replace it with plain text.
            markwon.setMarkdown(holder.tv_answer, holder.tv_answer.getText().toString());
            // Step-on opens the feedback flow with type 1 only while the record has no feedback
            // type of 0 or 1.
            holder.iv_chat_stepon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(position).getFeedbackType() == 0 || mList.get(position).getFeedbackType() == 1) {

                    } else {
                        dialogueFragment.showFeedBack(position, 1, mList.get(position).getQaid(), mList.get(position).getModelTypeId());
                    }
                }
            });
            // With no feedback, the support button sends type 0 and highlights the icon. With type
            // 0 it sends type 2 and clears the highlight. With type 1 it does nothing.
            holder.iv_chat_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mList.get(position).getFeedbackType() == 0 || mList.get(position).getFeedbackType() == 1) {
                        if (mList.get(position).getFeedbackType() == 0) {
                            dialogueFragment.showFeedBack(position, 2, mList.get(position).getQaid(), mList.get(position).getModelTypeId());
                            holder.iv_chat_good.setImageResource(R.drawable.iv_chat_support);
                        }
                    } else {
                        dialogueFragment.showFeedBack(position, 0, mList.get(position).getQaid(), mList.get(position).getModelTypeId());
                        holder.iv_chat_good.setImageResource(R.drawable.iv_chat_support_red);
                    }


                }
            });
            // Copies the answer view's displayed text, which may differ from the stored answer
            // because only the first "&&" part is shown.
            holder.iv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCopyListener.onCopy(holder.tv_answer.getText().toString());
                }
            });
            // Long-press copies the question text. Returning false leaves the long click
            // unconsumed.
            holder.tv_question.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnCopyListener.onCopy(holder.tv_question.getText().toString());
                    return false;
                }
            });
            // State 0 starts playback: the record is marked 2 and the fragment is asked to play.
            // Any other state stops playback and resets it to 0. notifyDataSetChanged rebinds
            // every row so all play icons match their records.
            holder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mList.get(position).getAudioPlaying() == 0) {
                        mList.get(position).setAudioPlaying(2);
                        dialogueFragment.playSoundForText(position);
                        notifyDataSetChanged();

                    } else {
                        dialogueFragment.cleanUpMediaPlayer();
                        mList.get(position).setAudioPlaying(0);
                        notifyDataSetChanged();
                    }
                }
            });

            holder.iv_reAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogueFragment.reAsk(position);
                }
            });
            // Paging arrows ask the fragment to switch this record to the next or previous answer.
            // The new pageSelect shows up on the next bind.
            holder.iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogueFragment.toNextAnswer(position);
                }
            });

            holder.iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogueFragment.toPreAnswer(position);
                }
            });
            // Tapping an image question passes its URL to the fragment's photo dialog.
            holder.iv_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogueFragment.photoDialog(mList.get(position).getQuestion());
                }
            });

        } else {
            // Welcome row: the question-and-answer parts are hidden and the suggestion block is
            // shown.
            holder.tv_robot.setVisibility(View.GONE);
            holder.rl_chat_main.setVisibility(View.GONE);
            holder.ll_robot.setVisibility(View.GONE);
            holder.ll_page.setVisibility(View.GONE);
            holder.rl_question.setVisibility(View.VISIBLE);
            // The header lines appear only when a title was given.
            if (title != null && !title.equals("")) {
                holder.ll_robot.setVisibility(View.GONE);
                holder.tv_top1.setVisibility(View.VISIBLE);
                holder.tv_top2.setVisibility(View.VISIBLE);
            } else {

                holder.ll_robot.setVisibility(View.GONE);
                holder.tv_top1.setVisibility(View.GONE);
                holder.tv_top2.setVisibility(View.GONE);
            }
            holder.tv_top1.setText("您好，我是基于天地大模型的" + title);
            // Suggestions come from the first record's answer split on "&&", up to three of them,
            // each shortened by formatChangeQuestion for display.
            if (mList.get(0).getAnswer() != null && !mList.get(0).getAnswer().equals("")) {
                String json = mList.get(0).getAnswer();
                final String[] strings = json.split("&&");
                if (strings.length > 0) {
                    holder.tv_text1.setText(formatChangeQuestion(strings[0]));
                }
                if (strings.length > 1) {
                    holder.tv_text2.setText(formatChangeQuestion(strings[1]));
                }
                if (strings.length > 2) {
                    holder.tv_text3.setText(formatChangeQuestion(strings[2]));
                }

                holder.iv_try1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the full, untruncated suggestion with the title so that a
                        // subscriber can send it as a question.
                        EventBus.getDefault().post(new SendTryEvent(strings[0], title));
                    }
                });
                holder.iv_try2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index guards keep buttons without a suggestion from posting anything.
                        if (strings.length > 1) {
                            EventBus.getDefault().post(new SendTryEvent(strings[1], title));
                        }
                    }
                });
                holder.iv_try3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strings.length > 2) {
                            EventBus.getDefault().post(new SendTryEvent(strings[2], title));
                        }
                    }
                });

            } else {
                // Without suggestion data, the fixed set is chosen by whether the title contains
                // the keyword checked here; otherwise the default health set is used, each with
                // its own header colour.
                if (title != null && title.contains("法律")) {
                    holder.tv_text1.setText("骑电动车必须戴头盔吗？");
                    holder.tv_text2.setText("签劳动合同的注意事项有哪些");
                    holder.tv_text3.setText("彩礼是夫妻的公有财产吗？");
                    holder.tv_top1.setTextColor(Color.parseColor("#506FD3"));
                    holder.ll_robot.setVisibility(View.GONE);
                } else {
                    holder.tv_text1.setText("什么是高血压？");
                    holder.tv_text2.setText("高血压应该注意什么？");
                    holder.tv_text3.setText("什么是高压?");
                    holder.tv_top1.setTextColor(Color.parseColor("#C6862F"));
                    holder.ll_robot.setVisibility(View.GONE);
                }

                holder.tv_top2.setText(des);
                // The configured colour overrides the one chosen above after a '#' is prefixed, so
                // "FF0000" becomes "#FF0000".
                if (color != null && !color.equals("")) {
                    holder.tv_top1.setTextColor(Color.parseColor("#" + color));
                }
            }
            holder.iv_change_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogueFragment.changeQuestion();
                }
            });
        }


        // The audio animation is started on every bind, and visibility decides whether it shows.
        holder.audioAnimView1.startAnim();
        // States 1 and 2 both show the pause icon and the animation. State 1 stays clickable so
        // playback can be stopped, while state 2 turns clicks off until the state changes.
        if (mList.get(position).getAudioPlaying() == 1) {
            holder.iv_play.setImageResource(R.drawable.pause);
            holder.audioAnimView1.setVisibility(View.VISIBLE);
            Log.i("getAudioPlaying()1", mList.get(position).getAudioPlaying() + "");
            holder.iv_play.setClickable(true);
        } else if (mList.get(position).getAudioPlaying() == 2) {
            holder.iv_play.setImageResource(R.drawable.pause);
            holder.audioAnimView1.setVisibility(View.VISIBLE);
            Log.i("getAudioPlaying()2", mList.get(position).getAudioPlaying() + "");
            holder.iv_play.setClickable(false);
        } else {
            holder.iv_play.setImageResource(R.drawable.iv_chat_voice_play);
            holder.audioAnimView1.setVisibility(View.GONE);
            holder.iv_play.setClickable(true);
        }

    }


    @Override
    public int getItemCount() {
        // One row per record, including any welcome record.
        return mList.size();
    }

    public void setOnCopyListener(onCopyListener mOnCopyListener) {
        this.mOnCopyListener = mOnCopyListener;
    }

    /**
     * Truncates to 14 characters plus "...". For example, a 20-character question becomes 17
     * characters, while 14 or fewer are returned unchanged.
     */
    String formatChangeQuestion(String question) {
        if (question.length() > 14) {
            return question.substring(0, 14) + "...";
        }

        return question;
    }

    /**
     * Turns the delayed auto-scroll to the last row on or off; runnables already posted check the
     * flag when they run.
     */
    public void setIsScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }
}
