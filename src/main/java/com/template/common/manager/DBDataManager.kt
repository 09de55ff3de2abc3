/*
 * Wraps the greenDAO data-access objects for users, search history, messages, likes and recycle
 * records in one singleton, and turns caller arguments into property-equality queries. Each DAO is
 * taken from DatabaseManager.greenDaoSession on first use. The insert helpers first look for a
 * matching row and reuse it. Several of them return null when the DAO reports -1.
 */
package com.template.common.manager

import com.template.common.data.db.Like
import com.template.common.data.db.Message
import com.template.common.data.db.Recycle
import com.template.common.data.db.SearchHistory
import com.template.common.data.db.User
import com.template.common.greendao.LikeDao
import com.template.common.greendao.MessageDao
import com.template.common.greendao.RecycleDao
import com.template.common.greendao.SearchHistoryDao
import com.template.common.greendao.UserDao

object DBDataManager {
    /**
     * The lazy delegate resolves each DAO once and caches it, so later changes to the session are
     * not seen here.
     */
    private val userDataDao: UserDao by lazy { DatabaseManager.greenDaoSession.userDao }
    private val searchHistoryDao: SearchHistoryDao by lazy { DatabaseManager.greenDaoSession.searchHistoryDao }
    private val messageDao: MessageDao by lazy { DatabaseManager.greenDaoSession.messageDao }
    private val likeDao: LikeDao by lazy { DatabaseManager.greenDaoSession.likeDao }
    private val recycleDao: RecycleDao by lazy { DatabaseManager.greenDaoSession.recycleDao }

    /**
     * unique() returns null when no row matches and throws if more than one row matches.
     */
    fun getUserDataById(userId: Long): User? {
        return userDataDao.queryBuilder()?.where(UserDao.Properties.Id.eq(userId))?.unique()
    }

    fun getUserDataByPhoneNumber(phoneNumber: String): User? {
        return userDataDao.queryBuilder()?.where(UserDao.Properties.PhoneNumber.eq(phoneNumber))?.unique()
    }


    fun updateUser(user: User): Long {
        return userDataDao.insertOrReplace(user)
    }


    /**
     * 根据类型获取搜索历史
     */
    fun getSearchHistoryByType(type: Int): List<SearchHistory> {
        // Loads the whole table and filters it in memory, so a call with type 1 reads every row
        // and keeps only those whose type is 1.
        val list = searchHistoryDao.loadAll()
        return list.filter {
            it.type == type
        }
    }

    fun deleteSearchHistory() {
        searchHistoryDao.deleteAll()
    }

    fun insertSearchHistory(data: SearchHistory): Long {
        // Content plus type acts as the duplicate key. A matching row's id is returned without
        // updating that row, and otherwise insert returns the new row id.
        val history = searchHistoryDao.queryBuilder().where(
                SearchHistoryDao.Properties.Content.eq(data.content),
                SearchHistoryDao.Properties.Type.eq(data.type)
        ).unique()
        return if (history != null) {
            history.id
        } else {
            searchHistoryDao.insert(data)
        }
    }


    fun getMessages(userId: Long, type: Int, isRead: Int): List<Message> =
            messageDao.queryBuilder().where(
                    MessageDao.Properties.UserId.eq(userId),
                    MessageDao.Properties.Type.eq(type),
                    MessageDao.Properties.IsRead.eq(isRead)
            ).list()

    fun getMessages(userId: Long, type: Int): List<Message> =
            messageDao.queryBuilder()
                    .where(MessageDao.Properties.UserId.eq(userId),
                            MessageDao.Properties.Type.eq(type))
                    .list()

    /**
     * Writes the entities as given in one transaction and changes no field itself, so callers set
     * the read flag before calling.
     */
    fun setMessageRead(message: List<Message>) = messageDao.updateInTx(message)

    fun insertMessageData(message: Message) {
        messageDao.insertOrReplace(message)
    }

    fun loadLikeByLikeId(userId: Long, likeId: String, type: String): Like? {
        return likeDao.queryBuilder().where(
                LikeDao.Properties.UserId.eq(userId),
                LikeDao.Properties.LikeId.eq(likeId),
                LikeDao.Properties.Type.eq(type)
        ).unique()
    }


    fun loadLikeByType(userId: Long, type: String): List<Like> {
        return likeDao.queryBuilder().where(
                LikeDao.Properties.UserId.eq(userId),
                LikeDao.Properties.Type.eq(type)
        ).list()
    }

    fun insertLike(userId: Long, likeId: String, type: String, time: Long): Like? {
        // Reusing the existing row keeps its key, so insertOrReplace overwrites it and each user,
        // likeId and type combination stays a single row with only its time refreshed.
        var like = loadLikeByLikeId(userId, likeId, type)
        if (like == null) {
            // The null id lets the database assign one. The constructor takes type before likeId.
            like = Like(null, userId, type, likeId, time)
        } else {
            like.time = time
        }
        val result = likeDao.insertOrReplace(like)
        if (result == -1L) {
            return null
        }
        return like
    }

    fun deleteLike(likeData: Like): Boolean {
        likeDao.delete(likeData)
        // Returns true whether or not a row was removed.
        return true
    }

    fun insertRecycle(recycle: Recycle): Recycle? {
        val id = recycleDao.insertOrReplace(recycle)
        if (id == -1L) {
            return null
        }
        // Copies the generated key back so the caller's object matches its stored row.
        recycle.id = id
        return recycle
    }

    fun loadRecycleByStatus(userId: Long, status: Int): List<Recycle> {
        return recycleDao.queryBuilder().where(
                RecycleDao.Properties.UserId.eq(userId),
                RecycleDao.Properties.Status.eq(status)
        ).list()
    }

}
