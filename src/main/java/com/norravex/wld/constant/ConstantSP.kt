/*
 * Exposes user session values as static properties, each delegated to Preference under its own key
 * with an empty-string default.
 */
package com.norravex.wld.constant

import com.norravex.wld.utils.Preference

class ConstantSP {
    companion object {
        /**
         * 用户token
         */
        @JvmStatic
        var token: String? by Preference(key = "token", default = "")

        @JvmStatic
        var loginName: String? by Preference(key = "loginname", default = "")

        @JvmStatic
        var psd: String? by Preference(key = "password", default = "")

        /**
         * Holds the user info as JSON text, which UserInfoUtil parses and rewrites.
         */
        @JvmStatic
        var userInfo: String? by Preference(key = "userInfo", default = "")
    }
}
