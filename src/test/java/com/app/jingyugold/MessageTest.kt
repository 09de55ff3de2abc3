package com.app.jingyugold

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.template.common.base.ContainerActivity
import com.template.common.data.db.Message
import com.template.common.manager.DBDataManager
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import org.junit.Assert.*
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Test

class MessageTest : UserTest() {
    @Test fun countsListMarkRead() {
        val u = newUser()
        repeat(2) { DBDataManager.insertMessageData(Message(null, u.id, "t$it", "s", "", "2024-01-01", 1, 1)) }
        UserManager.login(app, u)
        ARouterUtil.toContainerActivity("/app/MessageFragment", "我的消息")
        val c = next()
        assertEquals("2", c.text(R.id.tvSystemMessageCount))
        assertEquals(View.GONE, c.findViewById<View>(R.id.tvOtherMessageCount).visibility)
        c.click(R.id.llSystemMessage)
        val l = next() as ContainerActivity
        val rv = l.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rv.adapter!!.itemCount == 2 }
        l.findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.run { assertEquals("标记已读", text); performClick() }
        idle()
        assertTrue(DBDataManager.getMessages(u.id, 1, 1).isEmpty())
        ARouterUtil.toContainerActivity("/app/MessageFragment", "我的消息")
        assertEquals(View.GONE, next().findViewById<View>(R.id.tvSystemMessageCount).visibility)
    }
}
