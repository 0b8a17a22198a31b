package com.welrinor.shenlun.model

import android.os.Bundle

data class EventBeanKt(var action: String?, var data: Bundle? = null){

    companion object{
        /**
         * Every getInstance call returns this same object, so a caller holding it sees the fields
         * from the latest call.
         */
        private val instance = EventBeanKt(null, null)

        // Reuses one shared instance and overwrites its fields on every call
        @JvmStatic
        fun getInstance(action: String? = null, data: Bundle? = null) = instance.apply {
            this.action = action
            this.data = data
        }
    }
}
