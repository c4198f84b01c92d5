package com.ixvovex.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One LiveData per key, shared by everyone who posts or observes it.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, BusLiveData<*>>()

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { BusLiveData<T>() } as MutableLiveData<T>
    }

    /**
     * An observer gets only the values set after it began observing, not the last one before.
     */
    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner) {
                if (version > since) {
                    observer.onChanged(it)
                }
            }
        }
    }
}
