/*
 * Entity for one question, persisted by ProblemTableDao. It holds its exam's id, its text and
 * type, the right answer, the user's answer and an explanation. All fields are plain getters and
 * setters, and the id is filled in once the row is inserted.
 */
package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A question. rightAnswer holds letters with commas between them ("A,C"); myAnswer is "" while
 * unanswered, else the chosen letters without commas ("AC").
 */
@Entity
public class ProblemTable {
    /**
     * Null until the first insert, when ProblemTableDao copies the row id into it.
     */
    @Id
    private Long id;
    /**
     * Primitive, so it is never null. It is 0 until set and is stored in the NOT NULL EXAM_ID
     * column.
     */
    private long examId;
    private String title;
    private String type;
    private String rightAnswer;
    /**
     * Because the two formats differ, a correct choice of A and C is stored here as "AC" while
     * rightAnswer is "A,C". The two strings are not equal until the commas are removed.
     */
    private String myAnswer;
    private String explain;

    /**
     * The parameter order is the cursor column order that ProblemTableDao.readEntity passes: id,
     * examId, title, type, rightAnswer, myAnswer, explain.
     */
    public ProblemTable(Long id, long examId, String title, String type, String rightAnswer,
            String myAnswer, String explain) {
        this.id = id;
        this.examId = examId;
        this.title = title;
        this.type = type;
        this.rightAnswer = rightAnswer;
        this.myAnswer = myAnswer;
        this.explain = explain;
    }

    /**
     * Leaves id, myAnswer and the other text fields null and examId 0. myAnswer holds the
     * unanswered "" only once it is set.
     */
    public ProblemTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
