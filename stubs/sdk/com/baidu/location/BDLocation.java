// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves: a
// location result. This machine has no location provider, so no result knows a city or province.
package com.baidu.location;

public class BDLocation {
    public String getCity() {
        return null;
    }

    public String getProvince() {
        return null;
    }
}
