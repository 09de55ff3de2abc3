package com.app.jingyugold

import android.app.Application
import android.os.Looper
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.tools.ToastUtils
import com.template.common.manager.DBDataManager
import com.template.common.net.RetrofitManager
import com.template.common.utils.LiveDataBus
import com.template.user.manager.UserManager
import com.zhetaoke.stub.ApiStubServer
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Common ground of the app's tests: the stand-in API server on 127.0.0.1, the app as started, waiting for its work. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        ApiStubServer.start()
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** ARouter, Glide, the event bus, the toast throttle and the animation clock live once a JVM, but each test starts a new app: they serve this one. */
    @Before
    fun serveThisApp() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .run { isAccessible = true; set(null, app) }

    @After
    fun endThisApp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // requests still running answer into this test's screens, not into the next test's after Glide is gone
        val requests = RetrofitManager::class.java.getDeclaredField("mCompositeDisposable").run { isAccessible = true; get(null) } as List<*>
        waitFor { requests.all { (it as Disposable).isDisposed } }
        Glide.tearDown()
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").run { isAccessible = true; get(null) } as ThreadLocal<*>).remove()
        ToastUtils::class.java.getDeclaredField("lastToastTime").run { isAccessible = true; setLong(null, 0) }
        LiveDataBus::class.java.getDeclaredField("bus").run { isAccessible = true; (get(LiveDataBus.get()) as HashMap<*, *>).clear() }
    }

    /** Runs the main looper until [done] holds, while background work (network, database) goes on. */
    fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not reached")
    }

    /** Logs in the test account that the first start makes. */
    fun login() = UserManager.login(app, DBDataManager.getUserDataByPhoneNumber("13812345678")!!)
}
