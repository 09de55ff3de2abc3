/*
 * Keeps a single greenDAO session over a write-ahead-logged SQLite file. `init` stores the
 * application context and opens the database at once, but only in the process whose name matches
 * the package name. Anywhere else the session opens later, when `greenDaoSession` is first read.
 * `init` must run before that first read; otherwise `initDatabase` returns early and reading the
 * unset session throws.
 */
package com.template.common.manager

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import com.template.common.greendao.DaoMaster
import com.template.common.greendao.DaoSession

object DatabaseManager {
    private lateinit var mDaoSession: DaoSession

    var applicationContext: Context? = null

    fun init(application: Application) {
        if (application.applicationInfo != null && application.applicationContext != null) {
            applicationContext = application.applicationContext
            val packageName = application.applicationInfo.packageName
            val curProcessName = getCurProcessName(application.applicationContext)
            // Only the main process opens the database
            if (packageName == curProcessName) initDatabase()
        }
    }

    private fun initDatabase() {
        if (applicationContext == null) return
        // A repeat call keeps the existing session instead of opening a second helper on the same
        // file.
        if (::mDaoSession.isInitialized) return
        val devOpenHelper = DaoMaster.DevOpenHelper(applicationContext, "data.sqlite3", null)
        val db = devOpenHelper.writableDatabase
        // Write-ahead logging lets reads run while a write is in progress.
        db.enableWriteAheadLogging()
        val daoMaster = DaoMaster(db)
        mDaoSession = daoMaster.newSession()
    }

    val greenDaoSession: DaoSession
        get() {
            if (::mDaoSession.isInitialized) return mDaoSession
            // If `applicationContext` is still null, this returns without opening anything, and
            // the next line throws `UninitializedPropertyAccessException`.
            initDatabase()
            return mDaoSession
        }

    private fun getCurProcessName(context: Context): String {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessList = mActivityManager.runningAppProcesses
        for (appProcess in runningAppProcessList) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        // When no running process matches this pid, the empty name never equals the package name,
        // so `init` skips opening the database.
        return ""
    }
}
