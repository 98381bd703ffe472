/*
 * Wraps a list of chat records. records has only a getter and stays null until something fills the
 * field.
 */
package com.android.hanvonhealthproject.bean;

import java.util.List;

/**
 * A chat history entry: a page of earlier questions and answers.
 */
public class HistoryList {

    private List<GeneralModelBean.RecordsDTO> records;

    public List<GeneralModelBean.RecordsDTO> getRecords() {
        return records;
    }
}
