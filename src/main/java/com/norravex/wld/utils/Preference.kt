package com.norravex.wld.utils

import android.content.Context
import android.content.SharedPreferences
import com.norravex.wld.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences 属性委托，每次读取都从 SharedPreferences 取值
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val FILE_NAME = "wld"
    }

    private val prefs: SharedPreferences
        get() = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = find(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = save(key, value)

    @Suppress("UNCHECKED_CAST")
    private fun find(key: String, default: T): T = with(prefs) {
        when (default) {
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("不支持的类型")
        } as T
    }

    private fun save(key: String, value: T) = with(prefs.edit()) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("不支持的类型")
        }.apply()
    }
}
