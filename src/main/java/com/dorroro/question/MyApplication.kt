/*
 * At process start, stores the application instance, initializes ARouter, copies the bundled
 * qh.sqlite3 from assets to the app's database path, and only then calls ThirdLibManager.init, so
 * the file is in place before that call.
 */
package com.dorroro.question

import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvovex.common.manager.ThirdLibManager
import java.io.FileOutputStream

class MyApplication : MultiDexApplication() {

    companion object{
        private var mApplication: MyApplication? = null
        private const val TAG = "MyApplication"
    }

    override fun onCreate() {
        super.onCreate()
        mApplication = this
        ARouter.init(this@MyApplication)
        //获取数据
        copyDataBase("qh.sqlite3")

        ThirdLibManager.init(this@MyApplication)
    }


    /**
     * 第一次打开app把资产目录下的数据库传递到data目录下
     */
    private fun copyDataBase(dbname: String) = assets.open(dbname).use { input ->
        val db = getDatabasePath(dbname)
        // Copies only when the file is missing, so an existing database is never replaced by the
        // asset.
        if (!db.exists()) {
            db.parentFile.mkdirs() //创建目录
            FileOutputStream(db).use { output ->
                val buffer = ByteArray(1024)
                var len: Int = -1
                // apply stores read's byte count in len before the test, so a 2500-byte file is
                // written as 1024, 1024 and 452 bytes, and -1 ends the loop.
                while (input.read(buffer).apply { len = this } > 0) {
                    output.write(buffer, 0, len)
                }
                output.flush()
            }
        }
    }

}
