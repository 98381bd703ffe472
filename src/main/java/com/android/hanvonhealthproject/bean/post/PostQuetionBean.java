/*
 * Data holder for one question step: an instruction model type id, an instruction flag, an event
 * id, a prompt text, a model type id, a question id and a parent id. All but the flag are strings
 * that stay null until set.
 */
package com.android.hanvonhealthproject.bean.post;

public class PostQuetionBean {

    /**
     * instructModelTypeId : 1
     * isInstruct : 1
     * eventId : 1
     * prompt : 充电的是非得失的
     * modelTypeId : 1
     * qaId : 11
     * parentId : 10
     */

    private String instructModelTypeId;
    /**
     * isInstruct is an int, so it reads 0 when it is not set, e.g. when a caller fills only the
     * ids.
     */
    private int isInstruct;
    private String eventId;
    private String prompt;
    private String modelTypeId;
    /**
     * qaId and parentId both hold ids as text; in the sample the parent is 10 and the question is
     * 11, and nothing here checks that the two link up.
     */
    private String qaId;
    private String parentId;

    public String getInstructModelTypeId() {
        return instructModelTypeId;
    }

    public void setInstructModelTypeId(String instructModelTypeId) {
        this.instructModelTypeId = instructModelTypeId;
    }

    public int getIsInstruct() {
        return isInstruct;
    }

    public void setIsInstruct(int isInstruct) {
        this.isInstruct = isInstruct;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
