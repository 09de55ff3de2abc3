/*
 * Keeps the signed-in user in memory in mUser and the user's id in shared preferences, so init can
 * reload the user from the database at start-up. login stores the id, and logout writes 0 in its
 * place. deleteUser also removes the database row. Each of the three then posts true on a
 * LiveDataBus key for listeners.
 */
package com.template.user.manager

import android.content.Context
import com.template.common.data.db.User
import com.template.common.greendao.UserDao
import com.template.common.manager.DBDataManager
import com.template.common.manager.DatabaseManager
import com.template.common.utils.LiveDataBus
import com.template.common.utils.SPUtils
import com.template.user.utils.SPKeys

object UserManager {

    var mUser: User? = null

    fun init(context: Context) {
        val userId = SPUtils.getLong(context, SPKeys.getUserInfoKey(context))
        mUser = DBDataManager.getUserDataById(userId)
    }

    fun login(context: Context, user: User) {
        mUser = user
        //登陆后在本地存储用户id
        SPUtils.put(context, SPKeys.getUserInfoKey(context), user.id)

        LiveDataBus.get()
            .with("login_success", Boolean::class.java)
            .postValue(true)
    }

    fun logout(context: Context) {
        //退出后清除本地存储的用户id
        SPUtils.put(context, SPKeys.getUserInfoKey(context), 0L)
        mUser = null
        LiveDataBus.get()
            .with("login_out_success", Boolean::class.java)
            .postValue(true)
    }

    fun deleteUser(context: Context) {
        SPUtils.put(context, SPKeys.getUserInfoKey(context), 0L)
        // This must run before mUser is cleared below, because the where clause reads mUser?.id.
        mUserDataDao.queryBuilder()?.where(UserDao.Properties.Id.eq(mUser?.id))
            ?.buildDelete()?.executeDeleteWithoutDetachingEntities()
        mUser = null
        LiveDataBus.get()
            .with("edit_userinfo", Boolean::class.java)
            .postValue(true)
    }

    /**
     * Lazy, so the greenDAO session is only touched on the first delete.
     */
    private val mUserDataDao by lazy {
        DatabaseManager.greenDaoSession.userDao
    }
}
