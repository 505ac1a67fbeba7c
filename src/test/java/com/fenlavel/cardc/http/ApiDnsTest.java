/*
 * Checks ApiDns.lookup under the plain Robolectric runner: localhost resolves with an IPv4 address
 * listed first, and a null host fails with UnknownHostException.
 */
package com.fenlavel.cardc.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlavel.cardc.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiDnsTest {

    @Test
    public void resolvesIpv4AddressesFirstInsideTheAppsSandbox() throws Exception {
        // The app's own resources are loaded, so the lookup runs inside the app's sandbox.
        assertEquals("车商通", RuntimeEnvironment.getApplication().getString(R.string.app_name));

        List<InetAddress> addresses = new ApiDns().lookup("localhost");
        // Only the first address's type is checked; the order puts IPv4 ahead of IPv6.
        assertTrue(addresses.get(0) instanceof Inet4Address);
    }

    @Test(expected = UnknownHostException.class)
    public void refusesNoHost() throws Exception {
        new ApiDns().lookup(null);
    }
}
