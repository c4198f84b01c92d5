/*
 * Entity for one answer option. Its fields are a nullable id, the problemId it belongs to, and two
 * text fields, all read and written through the OptionTableDao binding.
 */
package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One option of a question: value is its letter, answer its text.
 */
@Entity
public class OptionTable {
    /**
     * A null id marks an option that has not been inserted yet. OptionTableDao fills the id from
     * the row id after insert.
     */
    @Id
    private Long id;
    /**
     * Stored in the NOT NULL PROBLEM_ID column. As a primitive, it is 0 until set.
     */
    private long problemId;
    private String value;
    private String answer;

    /**
     * The parameter order matches the order in which OptionTableDao.readEntity passes cursor
     * columns.
     */
    public OptionTable(Long id, long problemId, String value, String answer) {
        this.id = id;
        this.problemId = problemId;
        this.value = value;
        this.answer = answer;
    }

    public OptionTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProblemId() {
        return problemId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
