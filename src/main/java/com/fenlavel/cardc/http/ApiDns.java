/*
 * Resolves host names for OkHttp through the system resolver and returns every address with IPv4
 * ones ahead of IPv6. As a result, connections tried in list order reach IPv4 first.
 */
package com.fenlavel.cardc.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null)
            throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> result = new ArrayList<InetAddress>();
            InetAddress[] inetAddresArray = InetAddress.getAllByName(hostname);
            for (InetAddress ia : inetAddresArray) {
                if (ia instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: resolver output [v4a, v6, v4b]
                    // becomes [v4a], then [v4a, v6], then [v4b, v4a, v6].
                    result.add(0, ia);
                } else {
                    result.add(ia);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
