/*
 * Defines the shape of one chat entry between the user and the model. Server values (qaid,
 * question, answer, modelTypeId) sit beside view state the screen keeps on each entry: the chosen
 * feedback, which of several answers is on screen, and whether its audio plays. The answers list
 * is created eagerly and has no setter, so callers add to and read the same list instance.
 */
package com.android.hanvonhealthproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the model: its entries.
 */
public class GeneralModelBean {

    /**
     * One question and its answer. The answer text ends with "&&" and the question's id once it is
     * complete; each time the question is asked again, another answer is kept, and pageSelect (from 1)
     * picks the one shown. feedbackType: 0 good, 1 bad, else none; audioPlaying: 0 stopped.
     */
    public static class RecordsDTO {
        private String qaid;
        private String question;
        private String answer;
        private String modelTypeId;
        /**
         * Starts at -1, so a fresh entry shows no feedback until the user picks good or bad.
         */
        private int feedbackType = -1;
        /**
         * pageSelect and pageCount both start at 1, and the setters enforce no range. The caller
         * must keep pageSelect within 1..pageCount. For example, pageCount must be raised to 2
         * before page 2 is selected.
         */
        private int pageSelect = 1;
        private int pageCount = 1;
        private int audioPlaying;
        /**
         * Initialized here because there is no setter. getAnswers returns this live list, so
         * whatever a caller adds or removes changes the entry itself.
         */
        private List<String> answers = new ArrayList<>();

        public String getQaid() {
            return qaid;
        }

        public void setQaid(String qaid) {
            this.qaid = qaid;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getModelTypeId() {
            return modelTypeId;
        }

        public void setModelTypeId(String modelTypeId) {
            this.modelTypeId = modelTypeId;
        }

        public int getFeedbackType() {
            return feedbackType;
        }

        public void setFeedbackType(int feedbackType) {
            this.feedbackType = feedbackType;
        }

        public int getPageSelect() {
            return pageSelect;
        }

        public void setPageSelect(int pageSelect) {
            this.pageSelect = pageSelect;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getAudioPlaying() {
            return audioPlaying;
        }

        public void setAudioPlaying(int audioPlaying) {
            this.audioPlaying = audioPlaying;
        }

        public List<String> getAnswers() {
            return answers;
        }
    }
}
