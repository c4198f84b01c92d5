/*
 * Base screen that sets its content layout and then calls its setup hooks in a fixed order during
 * onCreate. It also owns one lazily built loading dialog, which subclasses show and hide around
 * slow work.
 */
package com.ixvovex.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Sets the screen's layout, then runs initOperate, initView, initData, setListener and
 * initLiveDataBus in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showDialogLoading call and kept for reuse. It stays null until then.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initOperate()
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }

    abstract fun getLayoutId(): Int

    open fun initOperate() {
    }

    abstract fun initView()

    abstract fun initData()

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }

    fun showDialogLoading() {
        // Builds the tip dialog with a loading icon only once. Later calls show the same instance
        // again.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create()
        }
        loadingDialog?.show()
    }

    fun hideDialogLoading() {
        // Does nothing if showDialogLoading was never called, because the dialog is still null.
        loadingDialog?.dismiss()
    }
}
