package com.selretra.erp.deendayalian.model;

import java.util.List;

/**
 * One question with its answer choices, each shown as a radio button.
 */
public class QuestionModel {

    private String question;
    /**
     * Null until set; the list is stored and returned as given, so a change made through one
     * reference shows through the other.
     */
    private List<String> ansList;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnsList() {
        return ansList;
    }

    public void setAnsList(List<String> ansList) {
        this.ansList = ansList;
    }
}
