/*
 * Keeps a parsed UserInfoResponse cached per object, backed by the JSON string in
 * ConstantSP.userInfo. getDataBeans parses the stored string only on its first call; each
 * updateDataBean variant replaces the cache, and the two taking an argument also overwrite the
 * stored string. Since instance builds a new object each time, the cache lasts only while a caller
 * keeps the same object.
 */
package com.norravex.wld.utils

import com.google.gson.Gson
import com.norravex.wld.beans.response.UserInfoResponse
import com.norravex.wld.constant.ConstantSP

class UserInfoUtil {

    companion object {
        // A fresh instance on every access
        val instance: UserInfoUtil
            get() = UserInfoUtil()
    }

    private var beans: UserInfoResponse? = null

    fun getDataBeans(): UserInfoResponse {
        if (beans == null) {
            val userInfo = ConstantSP.userInfo
            if (!userInfo.isNullOrEmpty()) {
                beans = Gson().fromJson(userInfo, UserInfoResponse::class.java)
            } else {
                // A null or empty stored string gives a default-constructed response instead of
                // leaving the cache null.
                beans = UserInfoResponse()
            }
        }
        return beans!!
    }

    fun updateDataBean(): UserInfoResponse {
        val userInfo = ConstantSP.userInfo
        if (!userInfo.isNullOrEmpty()) {
            beans = Gson().fromJson(userInfo, UserInfoResponse::class.java)
        } else {
            beans = UserInfoResponse()
        }
        return beans!!
    }

    fun updateDataBean(info: String): UserInfoResponse {
        ConstantSP.userInfo = info
        beans = Gson().fromJson(info, UserInfoResponse::class.java)
        return beans!!
    }

    fun updateDataBean(info: UserInfoResponse): UserInfoResponse {
        ConstantSP.userInfo = Gson().toJson(info)
        beans = info
        return beans!!
    }
}
