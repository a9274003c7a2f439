/*
 * Kotlin property delegate that stores a string under a fixed key in the app's private preferences
 * file.
 */
package com.norravex.wld.utils

import android.content.Context
import android.content.SharedPreferences
import com.norravex.wld.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences 属性委托，每次读取都从 SharedPreferences 取值
 */
class Preference(private val key: String, private val default: String) : ReadWriteProperty<Any?, String?> {

    companion object {
        private const val FILE_NAME = "wld"
    }

    private val prefs: SharedPreferences
        get() = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key yields default.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val editor = prefs.edit()
        // Assigning null deletes the key, so the next read returns default again; apply writes to
        // disk in the background.
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}
