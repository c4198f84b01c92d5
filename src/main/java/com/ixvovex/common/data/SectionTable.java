package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;

/**
 * Links a chapter (its index) to the exam that holds one section's questions.
 */
@Entity
public class SectionTable {
    private int chapterId;
    private long examId;

    public SectionTable(int chapterId, long examId) {
        this.chapterId = chapterId;
        this.examId = examId;
    }

    public SectionTable() {
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }
}
