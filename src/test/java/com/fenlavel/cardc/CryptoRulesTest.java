package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fenlavel.cardc.utils.DesEncryptorUtil;
import com.fenlavel.cardc.utils.Md5Utils;

import org.junit.Test;

/** DES for the scan login and MD5 for the SMS/registration keys, as their callers use them. */
public class CryptoRulesTest {

    @Test
    public void desIsCbcWithTheKeysFirstEightBytesAsKeyAndIvInBase64() {
        // openssl enc -des-cbc -K <"YOUR_DES" hex> -iv <same> -base64
        assertEquals("ueIWb+BDOaAcTDMlfQxIzw==",
                DesEncryptorUtil.getDesData("{\"code\":\"abc\"}", "YOUR_DES_SECRET_KEY"));
    }

    @Test
    public void desDecryptsWhatItEncrypted() {
        String url = "https://c5.cars-erp.example/Admin/hander/login.ashx";
        String k = DesEncryptorUtil.getDesData(url, "DES_KEY_PLACEHOLDER");
        assertEquals(url, DesEncryptorUtil.decrypt(k, "DES_KEY_PLACEHOLDER"));
        assertNotEquals(url, DesEncryptorUtil.decrypt(k, "OTHER_KEY_12345"));
    }

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
        assertEquals(32, Md5Utils.md5("1600000000YOUR_SMS_KEY_SALT13800000000").toUpperCase().length());
    }
}
