package com.norravex.wld;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilTest {

    @Test
    public void savedUserIsReadBackByANewInstance() {
        UserInfoResponse user = new Gson().fromJson("{\"id\":\"7\",\"name\":\"张三\",\"makerBank\":{\"balance\":12.5}}", UserInfoResponse.class);
        UserInfoUtil.Companion.getInstance().updateDataBean(user);

        UserInfoResponse read = UserInfoUtil.Companion.getInstance().getDataBeans();
        assertEquals("张三", read.getName());
        assertEquals(12.5, read.getMakerBank().getBalance(), 0);
        assertEquals(new Gson().toJson(user), ConstantSP.getUserInfo());
    }
}
