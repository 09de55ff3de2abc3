/*
 * Sets up app-wide libraries and local data when the process starts. onCreate stores the instance
 * and registers a default pull-to-refresh header and footer. It then initialises routing and
 * copies a bundled SQLite file from assets into the app's database directory. Next it initialises
 * the database and user managers and seeds a test account with a welcome message. The copy comes
 * before DatabaseManager.init, and the seeding comes after both manager inits.
 */
package com.syrifen.template

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr
import com.mob.MobSDK
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.template.common.data.db.Message
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.common.manager.DatabaseManager
import com.template.common.utils.DateUtils
import com.template.common.utils.ZendeskUtils
import com.template.user.manager.UserManager

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MyApplication : Application() {
    companion object {
        private const val TAG = "MyApplication"
        private lateinit var mApplication: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        mApplication = this
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        ARouter.init(mApplication)
        // Copies only when no file exists at the target path, so a database already on the device
        // is never overwritten.
        copyDataBase("data.sqlite3")
        DatabaseManager.init(this)
        UserManager.init(this)
        initTestAccount()
        // Reports the privacy-policy grant to MobSDK as false, with no callback.
        MobSDK.submitPolicyGrantResult(false, null)
        ZendeskUtils.init(this)
    }

    private fun initTestAccount() {
        val user = DBDataManager.getUserDataByPhoneNumber("13812345678")
        // A user already stored under this phone number leaves everything unchanged, so restarts
        // never add a second account or welcome message.
        if (null == user) {
            kotlin.run {
                val newUser = User(
                    10000,
                    "13812345678",
                    "testaccount",
                    "测试账号",
                    "",
                    0,
                    "这只是一个测试账号喔~"
                )
                // The user is stored before the message, which carries newUser.id (10000) as its
                // owner.
                DBDataManager.updateUser(newUser)
                val message = Message(
                    null,
                    newUser.id,
                    "注册账号",
                    "欢迎使用${AppApplicationMgr.getAppName(this)}App",
                    "",
                    DateUtils.getCurrDate(),
                    1,
                    1
                )
                DBDataManager.insertMessageData(message)
            }
        }
    }

    //检测数据库
    private fun copyDataBase(dbname: String) {
        // The asset is opened before the existence check, so both branches close it; a missing
        // asset throws here and onCreate fails.
        val inputStream: InputStream = assets.open(dbname)
        val dbfile = getDatabasePath(dbname)
        if (!dbfile.exists()) {
            // Creates the database directory on first run, when it does not exist yet.
            dbfile.parentFile.mkdirs()
            val ops: OutputStream = FileOutputStream(dbfile)
            try {
                val buffer = ByteArray(1024)
                var count = -1
                // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is
                // written as 1024, 1024 and 452 bytes.
                while (inputStream.read(buffer).also { count = it } > 0) {
                    ops.write(buffer, 0, count)
                }
                ops.flush()
            } catch (e: IOException) {
                // a part-copied database would pass for whole on the next start
                dbfile.delete()
                throw e
            } finally {
                // Runs on success and on a rethrown IOException, so both streams are always
                // closed.
                ops.close()
                inputStream.close()
            }
        } else {
            inputStream.close()
        }
    }
}
