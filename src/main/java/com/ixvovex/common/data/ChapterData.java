/*
 * Entity holding a chapter's index and title. It has a full constructor and a no-argument
 * constructor, plus a getter and setter for each field.
 */
package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;

/**
 * A chapter of the syllabus; sections refer to it by index.
 */
@Entity
public class ChapterData {
    private int index;
    private String title;

    public ChapterData(int index, String title) {
        this.index = index;
        this.title = title;
    }

    /**
     * The no-argument form leaves index at 0 and title null until the setters run.
     */
    public ChapterData() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
