/*
 * A greenDAO entity for one account. The key is a boxed Long that callers fill with the phone
 * number. UserInfoActivity loads a row by the number stored in SharedPreferences and updates only
 * its userName. The tests insert and load rows through the session's userDataDao.
 */
package com.ixvovex.common.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A registered account. The id is the phone number.
 */
@Entity
public class UserData {
    /**
     * The id is boxed, so an object made with the empty constructor below has a null key until
     * setId is called.
     */
    @Id
    private Long id;
    private String password;
    private String userName;
    private String portrait;
    private int sex;
    private String sign;

    /**
     * The tests build rows with this constructor, passing empty strings for portrait and sign and
     * 0 for sex.
     */
    public UserData(Long id, String password, String userName, String portrait, int sex, String sign) {
        this.id = id;
        this.password = password;
        this.userName = userName;
        this.portrait = portrait;
        this.sex = sex;
        this.sign = sign;
    }

    public UserData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
