package com.app.jingyugold

import com.template.common.data.db.Message
import com.template.common.data.db.Recycle
import com.template.common.data.db.SearchHistory
import com.template.common.manager.DBDataManager as D
import com.template.common.manager.JsonDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataTest : AppTest() {
    private val u = System.nanoTime()

    @Test
    fun testAccountOnce() {
        app.onCreate()
        assertEquals("testaccount", D.getUserDataByPhoneNumber("13812345678")!!.password)
        assertEquals(listOf("欢迎使用鲸鱼黄金App"), D.getMessages(10000, 1).filter { it.title == "注册账号" }.map { it.subTitle })
    }

    @Test
    fun likesAndHistory() {
        D.insertLike(u, "a", "news", 1)
        val like = D.insertLike(u, "a", "news", 2)!!
        D.insertLike(u, "a", "product", 3)
        assertEquals(listOf(2L), D.loadLikeByType(u, "news").map { it.time })
        assertEquals(1, D.loadLikeByType(u, "product").size)
        D.deleteLike(like)
        assertNull(D.loadLikeByLikeId(u, "a", "news"))
        val id = D.insertSearchHistory(SearchHistory(null, "h$u", 0, ""))
        assertEquals(id, D.insertSearchHistory(SearchHistory(null, "h$u", 0, "")))
        assertEquals(1, D.getSearchHistoryByType(0).count { it.content == "h$u" })
    }

    @Test
    fun messagesAndOrders() {
        for ((t, r) in listOf(1 to 0, 1 to 1, 2 to 0)) D.insertMessageData(Message(null, u, "m", "", "", "", t, r))
        assertEquals(1, D.getMessages(u, 1, 0).size)
        assertEquals(2, D.getMessages(u, 1).size)
        D.setMessageRead(D.getMessages(u, 1, 0).onEach { it.isRead = 1 })
        assertEquals(0, D.getMessages(u, 1, 0).size)
        for (s in listOf(0, 1, 1)) D.insertRecycle(Recycle(null, u, "", "", "", "", "", s, ""))
        assertEquals(listOf(1, 2), listOf(0, 1).map { D.loadRecycleByStatus(u, it).size })
        assertEquals(0, D.loadRecycleByStatus(u + 1, 1).size)
    }

    @Test
    fun jsonPages() {
        assertEquals((1..10).toList(), JsonDataManager.getJsonTest(app, 0).map { it.id })
        assertEquals((21..25).toList(), JsonDataManager.getJsonTest(app, 2).map { it.id })
        assertEquals(0, JsonDataManager.getJsonTest(app, 3).size)
    }
}
