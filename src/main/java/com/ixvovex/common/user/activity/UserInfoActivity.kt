/*
 * Shows the signed-in account's phone number and lets its nickname be edited. initData reads mDao,
 * which initOperate sets; if initData ran first, mDao?.load would give null and both fields would
 * stay blank. Save writes the name back through the DAO, posts true on "edit_userinfo" over
 * LiveDataBus, then finishes.
 */
package com.ixvovex.common.user.activity

import android.widget.EditText
import android.widget.TextView
import com.evroren.greendao.UserDataDao
import com.ixvovex.common.R
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.data.UserData
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.param.SPKeys
import com.ixvovex.common.util.LiveDataBus
import com.ixvovex.common.util.SPUtils
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * The signed-in user's data; the nickname can be edited.
 */
class UserInfoActivity : BaseActivity() {
    private var mDao: UserDataDao? = null
    private var mUserData: UserData? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initOperate() {
        mDao = ThirdLibManager.getGreenDaoSession().userDataDao
    }

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = "个人信息"
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // When signed out, getLong returns its default 0, so load finds a row only if one has id
        // 0; otherwise mUserData is null and both fields stay blank.
        mUserData = mDao?.load(SPUtils.getLong(this, SPKeys.getUserInfoKey(this)))
        findViewById<TextView>(R.id.tvPhone).text = mUserData?.id?.toString()
        findViewById<EditText>(R.id.edtName).setText(mUserData?.userName)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            // With no loaded row the click does nothing and the screen stays open.
            val user = mUserData ?: return@setOnClickListener
            user.userName = findViewById<EditText>(R.id.edtName).text.toString()
            mDao?.update(user)
            // AccountTest checks that the main screen shows the new name after this post.
            LiveDataBus.get().with("edit_userinfo", Boolean::class.java).postValue(true)
            AppToastMgr.shortToast(this, "保存成功")
            finish()
        }
    }
}
