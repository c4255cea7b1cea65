/*
 * Carries one device's SNMP settings, from version, port and polling intervals through the SNMPv3
 * user, context, engine and security fields. Values go in through setters and come out through
 * getters with different names, e.g. setPort and getIPortNum. The device ID has no public setter
 * and is derived only by setNativeId from a "key=id" string. toString prints most fields one per
 * line but leaves out both community names, both passwords and the native ID.
 */
package com.huawei.uflight.platformadapter;

/**
 * Device SNMP parameter class
 */

public class DevSNMPPara {

    /**
     * Each label uses the getter-style name rather than the field name, e.g. usNonRepeatCnt prints
     * minRepeat and iPortNum prints port.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\niDevID:").append(iDevID)
                .append("\niVersion:").append(version)
                .append("\niPortNum:").append(port)
                .append("\niStatPollInterval:").append(statusPollInterval)
                .append("\niConfPollInterval").append(confPollInterval)
                .append("\nusTimeout:").append(timeout)
                .append("\nusRetries:").append(retries)
                .append("\nusGetBulkFlag:").append(useGetBulk)
                .append("\nusNonRepeatCnt:").append(minRepeat)
                .append("\nusMaxRepeatCnt:").append(maxRepeat)
                .append("\nstrUserName:").append(devUserName)
                .append("\nstrContextName:").append(contextName)
                .append("\nstrContextID:").append(contextId)
                .append("\nstrEngineID:").append(engineId)
                .append("\nusAuthProtocal:").append(authProtocal)
                .append("\nusPrivProto:").append(privProtocal)
                .append("\nstrLocation:").append(location);
        return sb.toString();
    }

    /**
     * Device ID
     */
    private int iDevID;

    /**
     * SNMP version
     */
    private int version;

    /**
     * Read-only community name
     */
    private String getCommunity;

    /**
     * Community name for reading and writing
     */
    private String setCommunity;

    /**
     * Port
     */
    private int port;

    /**
     * Status polling interval
     */
    private int statusPollInterval;

    /**
     * Configuration polling interval
     */
    private int confPollInterval;

    /**
     * Timeout interval
     */
    private int timeout;

    /**
     * Number of retries
     */
    private int retries;

    /**
     * Whether to use getbulk
     */
    private int useGetBulk;

    /**
     * Minimum repeat
     */
    private int minRepeat;

    /**
     * Maximum repeat
     */
    private int maxRepeat;

    /**
     * Device user name
     */
    private String devUserName;

    /**
     * Context name
     */
    private String contextName;

    /**
     * Context ID
     */
    private String contextId;

    /**
     * Engine id
     */
    private String engineId;

    /**
     * Authentication protocol
     */
    private int authProtocal;

    /**
     * Authentication password
     */
    private String authPwd;

    /**
     * Privacy protocol
     */
    private int privProtocal;

    /**
     * Private key
     */
    private String privPwd;

    /**
     * Location
     */
    private String location;

    /**
     * Native ID in the form "key=deviceId"
     */
    private String nativeId;

    /**
     * Stays 0, the int default, until setNativeId receives a value with exactly one '='.
     */
    public int getIDevID() {
        return iDevID;
    }

    /**
     * Private, so setNativeId is the only way the device ID changes.
     */
    private void setiDevID(int iDevID) {
        this.iDevID = iDevID;
    }


    /**
     * Stores nativeId first and then tries to derive the device ID, so the stored string stays
     * even if parsing then throws.
     */
    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
        // String.split drops trailing empty parts, so "key=" gives one part and "a=b=c" gives
        // three; both leave iDevID unchanged, and a null nativeId throws NullPointerException
        // here.
        String[] strArray = nativeId.split("=");
        if (strArray.length == 2) {
            // "key=1024" splits into ["key", "1024"] and sets iDevID to 1024; a non-numeric second
            // part such as "key=abc" throws NumberFormatException.
            setiDevID(Integer.parseInt(strArray[1]));
        }
    }

    public int getIVersion() {
        return version;
    }

    public String getStrGetCommunity() {
        return getCommunity;
    }

    public String getStrSetCommunity() {
        return setCommunity;
    }

    /**
     * Returns the value stored by setPort.
     */
    public int getIPortNum() {
        return port;
    }

    public int getIStatPollInterval() {
        return statusPollInterval;
    }

    public int getIConfPollInterval() {
        return confPollInterval;
    }

    public int getUsTimeout() {
        return timeout;
    }

    public int getUsRetries() {
        return retries;
    }

    /**
     * Returns the int flag stored by setUseGetBulk; nothing limits it to particular values.
     */
    public int getUsGetBulkFlag() {
        return useGetBulk;
    }

    /**
     * Returns minRepeat, stored by setMinRepeat; the name matches the usNonRepeatCnt label in
     * toString.
     */
    public int getUsNonRepeatCnt() {
        return minRepeat;
    }

    public int getUsMaxRepeatCnt() {
        return maxRepeat;
    }

    /**
     * Returns the value set by setDevUserName.
     */
    public String getStrUserName() {
        return devUserName;
    }

    public String getStrContextName() {
        return contextName;
    }

    public String getStrContextID() {
        return contextId;
    }

    public String getStrEngineID() {
        return engineId;
    }

    public int getUsAuthProtocal() {
        return authProtocal;
    }

    /**
     * Returns the authentication password exactly as setAuthPwd stored it; toString does not print
     * it.
     */
    public String getStrAuthPwd() {
        return authPwd;
    }

    public int getUsPrivProto() {
        return privProtocal;
    }

    public String getStrPrivPwd() {
        return privPwd;
    }

    public String getStrLocation() {
        return location;
    }

    public String getNativeId() {
        return nativeId;
    }

    /**
     * These setters store each value as given in a single field, with no range or null checks.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setGetCommunity(String getCommunity) {
        this.getCommunity = getCommunity;
    }

    public void setSetCommunity(String setCommunity) {
        this.setCommunity = setCommunity;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setStatusPollInterval(int statusPollInterval) {
        this.statusPollInterval = statusPollInterval;
    }

    public void setConfPollInterval(int confPollInterval) {
        this.confPollInterval = confPollInterval;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setUseGetBulk(int useGetBulk) {
        this.useGetBulk = useGetBulk;
    }

    public void setMinRepeat(int minRepeat) {
        this.minRepeat = minRepeat;
    }

    public void setMaxRepeat(int maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public void setDevUserName(String devUserName) {
        this.devUserName = devUserName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public void setAuthProtocal(int authProtocal) {
        this.authProtocal = authProtocal;
    }

    public void setAuthPwd(String authPwd) {
        this.authPwd = authPwd;
    }

    public void setPrivProtocal(int privProtocal) {
        this.privProtocal = privProtocal;
    }

    /**
     * Like setAuthPwd, stores a string that only its getter returns; toString skips it.
     */
    public void setPrivPwd(String privPwd) {
        this.privPwd = privPwd;
    }

    /**
     * Location is the last line toString prints.
     */
    public void setLocation(String location) {
        this.location = location;
    }
}
