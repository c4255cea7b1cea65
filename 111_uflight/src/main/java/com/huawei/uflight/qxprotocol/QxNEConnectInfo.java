/*
 * Holds the connection settings for one network element (logical ID, port, IP address,
 * communication type, baud rate and NE version) as plain get/set fields, with a version check and
 * a formatted dump for logs.
 */
package com.huawei.uflight.qxprotocol;

public class QxNEConnectInfo {
    private long logicNeID;

    private int port;

    private String ipAddress;

    private int commType;
    
    private String baudrate;
    
    /**
     * Starts at 0. isValidVersion treats 0 as unknown until setNeVersion stores another value.
     */
    private int neVersion = 0;
    
    /**
     * Only 0 counts as invalid; a negative version also returns true.
     */
    public boolean isValidVersion() {
        if (neVersion == 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // A null ipAddress or baudrate prints as "null" rather than throwing, since %s formats
        // null that way.
        return String.format("logicNeID = %s , port = %s, ipAddress = %s, commType = %s, baudrate = %s,neVersion = %s",
            logicNeID, port, ipAddress, commType, baudrate, neVersion);
    }

    public long getLogicNeID() {
        return logicNeID;
    }

    public int getPort() {
        return port;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getCommType() {
        return commType;
    }

    public String getBaudrate() {
        return baudrate;
    }

    public int getNeVersion() {
        return neVersion;
    }

    public void setLogicNeID(long logicNeID) {
        this.logicNeID = logicNeID;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setCommType(int commType) {
        this.commType = commType;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public void setNeVersion(int neVersion) {
        this.neVersion = neVersion;
    }

}
