/*
 * Data holder for a feedback entry: a feedback type, a problem type id, a model type id, a
 * description text and a question id.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostFeedBackBean {

    /**
     * feedbackType : 1
     * feedbackProblemTypeId : 1
     * modelTypeId : 6
     * des : adfsfas
     */

    private int feedbackType;
    /**
     * The ids are strings, so numeric ids such as 1 or 6 are sent as "1" and "6".
     */
    private String feedbackProblemTypeId;
    private String modelTypeId;
    private String des;
    /**
     * qaid is not in the sample above and stays null unless set.
     */
    private String qaid;

    public String getQaid() {
        return qaid;
    }

    public void setQaid(String qaid) {
        this.qaid = qaid;
    }

    /**
     * feedbackType is an int, so it reads 0 when never set.
     */
    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackProblemTypeId() {
        return feedbackProblemTypeId;
    }

    public void setFeedbackProblemTypeId(String feedbackProblemTypeId) {
        this.feedbackProblemTypeId = feedbackProblemTypeId;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
