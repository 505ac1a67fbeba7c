/*
 * Pins the amount helpers: BigDecimalUtil's string subtraction, comparison, half-up rounding and
 * trailing-zero trimming. Also pins Utils' amount comparison and its two-decimal input pattern.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlavel.cardc.util.Utils;
import com.fenlavel.cardc.utils.BigDecimalUtil;

import java.math.BigDecimal;

import org.junit.Test;

/** Balances, rounding and amount input in the finance screens. */
public class MoneyRulesTest {

    @Test
    public void balanceIsDueLessPaidWithoutDoubleErrors() {
        // A delta of 0 demands exact results; plain double subtraction of 0.3 and 0.2 gives
        // 0.09999999999999998.
        assertEquals(69999.5, BigDecimalUtil.sub("100000", "30000.5"), 0);
        assertEquals(0.1, BigDecimalUtil.sub("0.3", "0.2"), 0);
    }

    @Test
    public void roundsHalfUp() throws Exception {
        // The expected 2.35 requires a halfway 5 to round up.
        assertEquals(2.35, BigDecimalUtil.round(2.345, 2), 0);
        assertEquals(2.34, BigDecimalUtil.round(2.344, 2), 0);
    }

    /**
     * A negative scale is reported with IllegalAccessException, a checked exception, so callers
     * must catch or declare it.
     */
    @Test(expected = IllegalAccessException.class)
    public void refusesANegativeScale() throws Exception {
        BigDecimalUtil.round(1.5, -1);
    }

    @Test
    public void dropsTrailingZerosOfDecimalsOnly() {
        assertEquals("100", BigDecimalUtil.replaceZero("100.0"));
        assertEquals("69999.5", BigDecimalUtil.replaceZero("69999.50"));
        assertEquals("100", BigDecimalUtil.replaceZero("100"));
    }

    @Test
    public void comparesAmountsByValue() {
        assertEquals(0, BigDecimalUtil.compareTo("100.0", "100"));
        assertEquals(-1, BigDecimalUtil.compareTo("30000.5", "100000"));
        // Scientific notation is compared by value, so 1.0E5 counts as 100000 and exceeds 99999.
        assertEquals(1, BigDecimalUtil.compareTo("1.0E5", "99999"));
    }

    @Test
    public void paymentMayNotExceedTheBalance() {
        // Equal values in different scales pass, while a second amount one cent above the first
        // fails.
        assertTrue(Utils.cpmpare(new BigDecimal("500"), new BigDecimal("500.00")));
        assertFalse(Utils.cpmpare(new BigDecimal("500"), new BigDecimal("500.01")));
    }

    @Test
    public void amountsHaveAtMostTwoDecimals() {
        assertTrue(Utils.isOnlyPointNumber("12"));
        // A trailing point is accepted, so an amount can be typed digit by digit; a leading point
        // or a sign is not.
        assertTrue(Utils.isOnlyPointNumber("12."));
        assertTrue(Utils.isOnlyPointNumber("12.34"));
        assertFalse(Utils.isOnlyPointNumber("12.345"));
        assertFalse(Utils.isOnlyPointNumber(".5"));
        assertFalse(Utils.isOnlyPointNumber("-1"));
    }
}
