/*
 * Checks SpUtil's defaults for unset keys and its round trips of text and flags. Also checks that
 * writing the baseurl key updates HttpInvokeConstant's base address and the endpoint URLs built
 * from it.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local storage, and the server address that login stores. */
@RunWith(RobolectricTestRunner.class)
public class SpUtilRulesTest {
    private String baseUrl;

    /**
     * HttpInvokeConstant keeps the address in static state that outlives a test, so it is saved
     * here and put back afterwards.
     */
    @Before
    public void keepServerAddress() {
        baseUrl = HttpInvokeConstant.BASEURL;
    }

    @After
    public void restoreServerAddress() {
        HttpInvokeConstant.setBaseUrl(baseUrl);
    }

    @Test
    public void unsetKeysReadAsEmptyAndFalse() {
        // Absent keys read as empty text and false, not null.
        assertEquals("", SpUtil.getInstance().readString("config"));
        assertFalse(SpUtil.getInstance().readBoolean("authorizationStatus"));
    }

    @Test
    public void storesTextAndFlags() {
        SpUtil.getInstance().write("userName", "admin");
        SpUtil.getInstance().write("loginstaus", true);
        assertEquals("admin", SpUtil.getInstance().readString("userName"));
        assertTrue(SpUtil.getInstance().readBoolean("loginstaus"));
    }

    @Test
    public void storingTheServerAddressMovesEveryEndpoint() {
        // Two addresses in a row show that the endpoints are rebuilt on every write, not just the
        // first.
        SpUtil.getInstance().write("baseurl", "https://dealer-a.example/Admin");
        assertEquals("https://dealer-a.example/Admin", HttpInvokeConstant.BASEURL);
        assertEquals("https://dealer-a.example/Admin/json/UserInfo.ashx", HttpInvokeConstant.USER_INFO);
        SpUtil.getInstance().write("baseurl", "https://dealer-b.example/Admin");
        assertEquals("https://dealer-b.example/Admin/json/GetMember.ashx", HttpInvokeConstant.GET_MEMBER);
        assertEquals("https://dealer-b.example/Admin", SpUtil.getInstance().readString("baseurl"));
    }
}
