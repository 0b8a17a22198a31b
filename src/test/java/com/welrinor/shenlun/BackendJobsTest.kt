/*
 * Calls the app's UserVm and TalkVm directly against the stub server, with no screens. signIn runs
 * the SMS-code login through UserVm and returns the token, which the thread test stores under jwt
 * before using TalkVm. The last test subscribes to the EventBus to see the event an expired token
 * raises.
 */
package com.welrinor.shenlun

import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.EventBeanKt
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.vm.TalkVm
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.RobolectricTestRunner

/** The app's own view models against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    /**
     * Built for each test instance. Backend.get starts the server only the first time.
     */
    private val server = Backend.get()

    private fun signIn(mobile: String): String = runBlocking {
        val vm = UserVm()
        assertTrue(vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first().isOK)
        // Appending 9 makes a code that can never equal the one sent, so the first attempt must
        // fail with a message.
        val wrong = vm.login(LoginParams(mobile, server.lastSmsCode(mobile) + "9")).first()
        assertFalse(wrong.isOK)
        assertTrue(wrong.message.isNotEmpty())
        val ok = vm.login(LoginParams(mobile, server.lastSmsCode(mobile))).first()
        assertTrue(ok.isOK)
        // Returns the token from the successful login, and the test fails if it is null.
        ok.data!!.jwt!!
    }

    @Test
    fun signInWithTheSmsCodeOnly() {
        assertTrue(signIn("13800000001").isNotEmpty())
    }

    @Test
    fun postedThreadShowsInThePagedList() {
        MMKV.defaultMMKV().encode("jwt", signIn("13800000002"))
        val vm = TalkVm()
        vm.publishThread("备考交流：申论大作文怎么练")
        Backend.idleUntil { vm.publishThreadData.value != null }
        assertTrue(vm.publishThreadData.value!!.isSuccess)

        vm.getThreads(1)
        Backend.idleUntil { vm.threadsData.value != null }
        val first = vm.threadsData.value!!
        assertTrue(first.data.any { it.title == "备考交流：申论大作文怎么练" })
        assertEquals(1, first.pageInfo.pageNumber)

        // Cleared so that the wait below sees page 2's answer rather than page 1's value.
        vm.threadsData.value = null
        vm.getThreads(2)
        Backend.idleUntil { vm.threadsData.value != null }
        val second = vm.threadsData.value!!
        // Both pages report the same total. Page 2, when it is not empty, starts with a different
        // thread.
        assertEquals(first.pageInfo.dataCount, second.pageInfo.dataCount)
        if (second.data.isNotEmpty()) assertNotEquals(first.data[0].id, second.data[0].id)
    }

    class Listener {
        val actions = ArrayList<String?>()

        @Subscribe
        fun onEvent(event: EventBeanKt) {
            actions.add(event.action)
        }
    }

    @Test
    fun expiredTokenAnswers401AndAsksForSignIn() = runBlocking {
        LoginManager.clear()
        MMKV.defaultMMKV().encode("jwt", "expired-token")
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            val response = UserVm().queryProfile().first()
            assertEquals(401, response.status)
            assertFalse(response.isOK)
            assertEquals(listOf("TOKEN_INVALID"), listener.actions)
        } finally {
            EventBus.getDefault().unregister(listener)
            LoginManager.clear()
        }
    }
}
