/*
 * Runs under AppTestRunner so fastjson parses inside the Robolectric sandbox. Checks
 * JsonUtil.getString's defaults and jsonToBean on replies with and without a TableInfo wrapper,
 * including a nested photo list. Also checks which texts StringUtil.isJson accepts.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.CarPrice;
import com.fenlavel.cardc.model.Customer;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * How replies from the dealer's server are unwrapped and recognised; in the app's sandbox, since
 * fastjson builds its readers with the thread's class loader.
 */
@RunWith(AppTestRunner.class)
public class JsonRulesTest {

    @Test
    public void getStringGivesEmptyTextForMissingOrNullValues() {
        JSONObject item = JSON.parseObject("{\"cjsj\":\"2020-05-06\",\"cyzt\":null}");
        assertEquals("2020-05-06", JsonUtil.getString(item, "cjsj"));
        // An explicit JSON null and an absent key both read as empty text, so screens can show the
        // value without null checks.
        assertEquals("", JsonUtil.getString(item, "cyzt"));
        assertEquals("", JsonUtil.getString(item, "yudingshijian"));
    }

    @Test
    public void jsonToBeanTakesTheFirstTableInfoRow() {
        // When a TableInfo array is present only its first element is mapped; the second row must
        // not reach the bean.
        CarPrice price = JsonUtil.jsonToBean(
                "{\"TableInfo\":[{\"id\":\"7\",\"yudingren\":\"张三\"},{\"id\":\"8\"}]}", CarPrice.class);
        assertEquals("7", price.getId());
        assertEquals("张三", price.getYudingren());
    }

    @Test
    public void jsonToBeanReadsAFlatReplyAsIs() {
        // Without TableInfo, the top-level object's fields map straight onto the bean.
        Customer customer = JsonUtil.jsonToBean("{\"sumKehu\":\"12\",\"daigenjin\":\"3\"}", Customer.class);
        assertEquals("12", customer.getSumKehu());
        assertEquals("3", customer.getDaigenjin());
    }

    @Test
    public void jsonToBeanFillsCarDetailsAndItsPhotos() {
        // The picurl array must become a typed list whose elements expose the photo fields.
        CarDetails car = JsonUtil.jsonToBean("{\"TableInfo\":[{\"vin\":\"LSV123\",\"wtbh\":\"W1\","
                + "\"picurl\":[{\"id\":\"1\",\"url\":\"http://h/1.jpg\",\"description\":\"正前\",\"leixing\":\"销售照片\"}]}]}",
                CarDetails.class);
        assertEquals("LSV123", car.getVin());
        assertEquals("W1", car.getWtbh());
        assertEquals("销售照片", car.getPicurl().get(0).getLeixing());
        assertEquals("正前", car.getPicurl().get(0).getDescription());
    }

    @Test
    public void onlyObjectsAndArraysCountAsJson() {
        assertTrue(StringUtil.isJson("{\"TableInfo\":[]}"));
        assertTrue(StringUtil.isJson("[{\"id\":\"1\"}]"));
        // A bare number is valid JSON text, yet only objects and arrays are accepted.
        assertFalse(StringUtil.isJson("1"));
        assertFalse(StringUtil.isJson("保存成功"));
        assertFalse(StringUtil.isJson(""));
        assertFalse(StringUtil.isJson(null));
    }
}
