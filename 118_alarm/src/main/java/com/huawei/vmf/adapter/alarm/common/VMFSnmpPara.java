/*
 * Holds connection, polling and SNMPv3 security settings as plain properties. The four byte-array
 * fields (the two passwords and the get and set community names) are copied on every set and every
 * get. As a result, neither the caller's array nor a returned array shares storage with this
 * object. The static charToByte converts a char array into bytes, writing one or two bytes per
 * char.
 */
package com.huawei.vmf.adapter.alarm.common;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * snmp paramters.
 * 
 */
public class VMFSnmpPara {
    
    /**
     * logger
     */
    private static final Logger logger =  LoggerFactory
            .getLogger(VMFSnmpPara.class);
    
    /**
     * auth protocol algorithm
     */
    private int authProto;
    
    /**
     * auth password
     */
    private byte[] authPwd;
    
    /**
     * confregence poll interval
     */
    private int confPollInterval;
    
    /**
     * context ID
     */
    private String contextID;
    
    /**
     * SNMPv3 context name
     */
    private String contextName;
    
    /**
     * get community name
     */
    private byte[] getCommunity;
    
    /**
     * added device for trap listen
     */
    private boolean isAddDevice = false;
    
    /**
     * added device for LR
     */
    private boolean isLRAddDevice = false;
    
    /**
     * location 
     */
    private String location;
    
    /**
     * max repeat of snmp request.
     */
    private int maxRepeat;
    
    /**
     * repeat restrict
     */
    private int nonRepeat;
    
    /**
     * snmp port
     */
    private int port;
    
    /**
     * private protocol algorithm
     */
    private int privProto;
    
    /**
     * private password
     */
    private byte[] privPwd;
    
    /**
     * retrys of snmp request.
     */
    private int reTries;
    
    /**
     * set community name
     */
    private byte[] setCommunity;
    
    /**
     * status poll interval
     */
    private int statusPollInterval;
    
    /**
     * timeout of request.
     */
    private int timeOut;
    
    /**
     * use get bulk to handle snmp request.
     */
    private int useGetBulk;
    
    /**
     * snmp user name
     */
    private String username;
    
    /**
     * snmp version
     */
    private int version;

    /**
     * char array convert to byte array
     * @param ch char array
     * @return byte array
     */
    public static byte[] charToByte(char[] ch) {
        // A null input yields an empty array rather than null, and an empty input also yields an
        // empty array.
        if (null == ch) {
            return new byte[0];
        }
        // Each char writes its low byte, then its high byte only when that byte is non-zero, so n
        // chars give between n and 2n bytes. Example: char 0x41 gives [0x41]; char 0x0141 gives
        // [0x41, 0x01], low byte first.
        int iCharSize = ch.length;
        List<Integer> lstByte = new ArrayList<Integer>();
        byte[] bytes = null;
        for (int i = 0; i < iCharSize; i++) {
            int temp = (int) ch[i];
            lstByte.add(temp & 0xFF);
            // A char is 16 bits, so after the shift temp holds just the high byte (0..255), and
            // the test means that byte is non-zero.
            temp >>= 8;
            if (temp > 0) {
                lstByte.add(temp & 0xFF);
            }
        }

        int iByteSize = lstByte.size();
        bytes = new byte[iByteSize];
        // byteValue narrows each 0..255 value to a signed byte, so 200 is stored as -56 with the
        // same bit pattern.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) lstByte.get(i).byteValue();
        }      
        return bytes;
    }
    
    /**
     * Returns a copy, so changes to the returned array never reach the stored value; returns null
     * when the field was never set or was set to null.
     */
    public byte[] getAuthPwd() {
        return null == authPwd ? null : authPwd.clone();
    }
    
    public byte[] getGetCommunity() {
        return null == getCommunity ? null : getCommunity.clone();
    }
    
    public byte[] getPrivPwd() {
        return null == privPwd ? null : privPwd.clone();
    }
    
    public byte[] getSetCommunity() {
        return null == setCommunity ? null : setCommunity.clone();
    }
    
    /**
     * Both flags start false and change only through their setters.
     */
    public boolean isAddDevice() {
        return isAddDevice;
    }
    
    public boolean isLRAddDevice() {
        return isLRAddDevice;
    }
    
    public void setAddDevice(boolean isAddDevice) {
        this.isAddDevice = isAddDevice;
    }
    
    /**
     * Stores a copy of the argument, so the caller can clear or reuse its array afterwards without
     * affecting this object.
     */
    public void setAuthPwd(byte[] authPwd) {
        this.authPwd = null == authPwd ? null : authPwd.clone();
    }
    
    public void setGetCommunity(byte[] getCommunity) {
        this.getCommunity = null == getCommunity ? null : getCommunity.clone();
    }
    
    public void setLRAddDevice(boolean isLRAddDevice) {
        this.isLRAddDevice = isLRAddDevice;
    }
    
    public void setPrivPwd(byte[] privPwd) {
        this.privPwd = null == privPwd ? null : privPwd.clone();
    }

    public void setSetCommunity(byte[] setCommunity) {
        this.setCommunity = null == setCommunity ? null : setCommunity.clone();
    }

    /**
     * These accessors store and return values unchanged; no range checks apply to ports, timeouts,
     * retries or intervals, so callers must supply valid values.
     */
    public int getAuthProto() {
        return authProto;
    }

    public void setAuthProto(int authProto) {
        this.authProto = authProto;
    }

    public int getConfPollInterval() {
        return confPollInterval;
    }

    public void setConfPollInterval(int confPollInterval) {
        this.confPollInterval = confPollInterval;
    }

    public String getContextID() {
        return contextID;
    }

    public void setContextID(String contextID) {
        this.contextID = contextID;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(int maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public int getNonRepeat() {
        return nonRepeat;
    }

    public void setNonRepeat(int nonRepeat) {
        this.nonRepeat = nonRepeat;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPrivProto() {
        return privProto;
    }

    public void setPrivProto(int privProto) {
        this.privProto = privProto;
    }

    public int getReTries() {
        return reTries;
    }

    public void setReTries(int reTries) {
        this.reTries = reTries;
    }

    public int getStatusPollInterval() {
        return statusPollInterval;
    }

    public void setStatusPollInterval(int statusPollInterval) {
        this.statusPollInterval = statusPollInterval;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getUseGetBulk() {
        return useGetBulk;
    }

    public void setUseGetBulk(int useGetBulk) {
        this.useGetBulk = useGetBulk;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The version is stored as given; nothing here ties it to whether the community fields or the
     * SNMPv3 fields are filled.
     */
    public void setVersion(int version) {
        this.version = version;
    } 
}
