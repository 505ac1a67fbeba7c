/*
 * Checks DateUtil's conversions of server time strings against fixed inputs. Its current-time and
 * elapsed-time helpers are checked against the device clock.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlavel.cardc.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** Date formats shown and sent by the screens. */
public class DateRulesTest {

    @Test
    public void serverTimesAreShownAsDateOrYearMonth() {
        assertEquals("2020-05-06", DateUtil.getDateFormat("2020-05-06 10:20:30"));
        assertEquals("2020-05-06", DateUtil.DateOut("2020-05-06 10:20:30"));
        assertEquals("2020-05", DateUtil.getDateFormatYM("2020-05-06 10:20:30"));
        assertEquals("2020-05", DateUtil.getDateFormatYM("2020-05-06"));
    }

    @Test
    public void unreadableTimesAreShownAsTheyCame() {
        // A value too short for the expected pattern comes back unchanged instead of failing.
        assertEquals("2020-05", DateUtil.getDateFormat("2020-05"));
        assertEquals("不详", DateUtil.DateOut("不详"));
    }

    @Test
    public void todayIsDateAndTimeToTheSecond() {
        assertTrue(DateUtil.getTodayTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void reservedDaysCountFromTheReservationDate() {
        // Milliseconds in a day, so dividing an elapsed time by it gives whole days.
        long day = 24L * 60 * 60 * 1000;
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 3 * day));
        assertEquals(3, DateUtil.getCountDownTime(threeDaysAgo) / day);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Integer division truncates toward zero, so this holds whether the clock is before or
        // after that time of day.
        assertEquals(0, DateUtil.getCountDownTime(today + " 08:00:00") / day);
        // An empty date yields zero rather than an error.
        assertEquals(0, DateUtil.getCountDownTime(""));
    }
}
