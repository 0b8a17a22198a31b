/*
 * Application subclass that keeps itself in a companion field and then sets up MMKV,
 * FileDownloader and Timber debug logging; getInstance throws if called before onCreate.
 */
package com.welrinor.shenlun.base

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import timber.log.Timber
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must come before MMKV.initialize, which reads it back through getInstance.
        application = this
        MMKV.initialize(getInstance())
        FileDownloader.setup(this)
        Timber.plant(Timber.DebugTree())
    }

    companion object {

        private lateinit var application: App

        @JvmStatic
        fun getInstance(): App {
            return application
        }

        @JvmStatic
        var shareFile: File? = null
    }
}
