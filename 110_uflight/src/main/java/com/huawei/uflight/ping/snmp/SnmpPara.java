/*
 * Carries one SNMP target's settings: a version number in its own field, and every other setting
 * in a string-keyed map whose key names are the constants declared here. Values are stored as
 * plain objects and the typed getters cast on read, so a value must be put with the type its
 * getter expects.
 */
package com.huawei.uflight.ping.snmp;

import java.util.HashMap;

public class SnmpPara {
    /**
     * Not kept in the map. It defaults to 0, which matches none of the VERSION constants until it
     * is set.
     */
    private int snmpVersion;
    private HashMap<String, Object> paraValues = new HashMap<String, Object>();

    public static final int VERSION_V1 = 1;
    public static final int VERSION_V2C = 2;
    public static final int VERSION_V3 = 3;
    public static final String TARGET_HOST = "TargetHost";
    public static final String TARGET_PORT = "TargetPort";
    public static final String TIMEOUT = "TimeOut";
    public static final String RETRY_CNTS = "RetryCnts";

    public SnmpPara() {
    }

    public void setPara(String paraName, Object value) {
        paraValues.put(paraName, value);
    }

    public Object getPara(String paraName) {
        return paraValues.get(paraName);
    }

    /**
     * Casts without checking, so a non-String value throws ClassCastException. A missing key
     * yields null.
     */
    public String getStringPara(String paraName) {
        return (String) getPara(paraName);
    }

    /**
     * Only the first default is used. With no default given, a missing key throws
     * ArrayIndexOutOfBoundsException, and a stored value that is not an Integer throws
     * ClassCastException.
     */
    public int getIntPara(String paraName, int... defaultValue) {
        Object para = getPara(paraName);
        if(para == null) {
            return defaultValue[0];
        }
        return (Integer)para;
    }

    public static final class V2 {
        public static final String READ_COMMUNITY = "ReadCommunity";

        public static final String READ_WRITE_COMMUNITY = "ReadWriteCommunity";

        public static final String COMMUNITY = "community";
    }

    /**
     * Key names for SNMPv3 user, authentication, privacy and context settings, used with setPara
     * and getPara.
     */
    public static final class V3 {
        public static final String USER_NAME = "strUserName";

        public static final String USER_AUTH_PROTOCAL = "userAuthProtocal";

        public static final String USER_AUTH_PASSWORD = "userAuthPassword";

        public static final String USER_AUTH_PRIVATE_PROTOCAL = "userAuthPrivateProtocal";

        public static final String USER_AUTH_PRIVATE_PASSWORD = "userAuthPrivatePassword";

        public static final String CONTEXT_NAME = "contextName";

        public static final String CONTEXT_ID = "contextID";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The private protocol is read as a raw value here, so an unset key prints as null.
        builder.append("{").append(TARGET_HOST).append(":").append(getStringPara(TARGET_HOST)).append(", ").append(V3.USER_AUTH_PRIVATE_PROTOCAL).append(":").append(getPara(V3.USER_AUTH_PRIVATE_PROTOCAL)).append("}");
        return builder.toString();
    }

    public int getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(int snmpVersion) {
        this.snmpVersion = snmpVersion;
    }
}
