/*
 * Carries a set of login values as plain String properties with getters and setters and no logic.
 * Every value stays null until set, and nothing here validates or transforms it.
 */
package com.fenlavel.cardc.dto;

public class ScanLoginDto {
    /**
     * Capitalised, while the setter's parameter is mobileDevice, so the names differ and the
     * assignment needs no this prefix. Bean naming still exposes the property as mobileDevice.
     */
    private String MobileDevice;
    private String username;
    private String userpwd;
    private String erpid;
    private String code;
    private String appid;
    private String ip;

    public String getMobileDevice() {
        return MobileDevice;
    }

    public String getUsername() {
        return username;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public String getErpid() {
        return erpid;
    }

    public String getCode() {
        return code;
    }

    public String getAppid() {
        return appid;
    }

    public String getIp() {
        return ip;
    }

    public void setMobileDevice(String mobileDevice) {
        MobileDevice = mobileDevice;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    public void setErpid(String erpid) {
        this.erpid = erpid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
