package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A paper of questions. type is "HISTORY" for past papers, "SIMULATION" for mock exams and
 * "SECTION" for a chapter's section.
 */
@Entity
public class ExamTable {
    @Id
    private Long id;
    private String title;
    private String type;

    public ExamTable(Long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public ExamTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
