package com.huawei.uflight.necomm;

/**
 * This is a data class for holding TE UDP communication information when user creates UDP connection to Trusted App Environment.
 * The communication type can be identified {@link #UDP_UNICAST_TYPE}, {@link #UDP_MULTICAST_TYPE},
 * or {@link #UDP_BROADCAST_TYPE}. The default type is unicast.
 * 
 */
public class TEUDPCommInfo {
    public static final int UDP_UNICAST_TYPE = 0;
    public static final int UDP_BROADCAST_TYPE = 1;
    public static final int UDP_MULTICAST_TYPE = 2;

    private String bindAddr = null;
    private int bindPort = -1;
    private String netInfAddr = null;
    private int commType = UDP_UNICAST_TYPE;
    private String userName = null;

    private String teUdpPwd;

    /**
     * Constructor.
     * 
     * @param commType
     *            Unicast, multicast, or broadcast
     * @param bindPort
     *            the bind port
     */
    public TEUDPCommInfo(int commType, int bindPort) {
        super();
        this.commType = commType;
        this.bindPort = bindPort;
    }

    /**
     * Constructor.
     * 
     * @param commType
     *            unicast, multicast, or broadcast
     * @param bindAddr
     *            the bind address
     * @param bindPort
     *            the bind port
     * @param netInfAddr
     *            the network interface address
     */
    public TEUDPCommInfo(int commType, String bindAddr, int bindPort, String netInfAddr) {
        super();
        this.commType = commType;
        this.bindAddr = bindAddr;
        this.bindPort = bindPort;
        this.netInfAddr = netInfAddr;
    }

    /**
     * Construct TEUDPCommInfo with another TEUDPCommInfo instance.
     * 
     * @param info
     *            another TEUDPCommInfo instance
     */
    TEUDPCommInfo(TEUDPCommInfo info) {
        // The user name and password are not copied to the new object.
        this.commType = info.commType;
        this.bindAddr = info.bindAddr;
        this.bindPort = info.bindPort;
        this.netInfAddr = info.netInfAddr;
    }

    public String getPassword() {
        return teUdpPwd;
    }

    public void setPassword(String password) {
        this.teUdpPwd = password;
    }

    /**
     * The equals method.
     * 
     * @param obj
     *            Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TEUDPCommInfo)) {
            return false;
        }
        TEUDPCommInfo commObj = (TEUDPCommInfo) obj;
        if (commType != commObj.commType || bindPort != commObj.bindPort) {
            return false;
        }
        // Unicast and broadcast entries are equal when type and port match. Addresses are compared
        // only for multicast.
        if (UDP_MULTICAST_TYPE != commType) {
            return true;
        }
        // A multicast entry with a null address never equals anything, not even itself. Two such
        // entries are not equal but still get the same hash.
        return null != bindAddr && bindAddr.equals(commObj.bindAddr) && null != netInfAddr
                && netInfAddr.equals(commObj.netInfAddr);
    }

    /**
     * The hash code methed.
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        int result = 17;
        result += 37 * commType;
        result += 37 * bindPort;
        // Hashes the addresses only for multicast, to match equals. Other types would break the
        // contract if addresses were included.
        if (UDP_MULTICAST_TYPE == commType) {

            if (null != bindAddr) {
                result += 37 * bindAddr.hashCode();
            }

            if (null != netInfAddr) {
                result += 37 * netInfAddr.hashCode();
            }
        }

        return result;
    }

    /**
     * Override the toString() method.
     * 
     * @return String
     */
    @Override
    public String toString() {

        if (UDP_MULTICAST_TYPE == commType) {
            return "UDP_Multicast[" + bindAddr + "," + bindPort + "," + netInfAddr + "]";
        } else if (UDP_UNICAST_TYPE == commType) {
            return "UDP_Unicast[" + bindPort + "]";
        } else if (UDP_BROADCAST_TYPE == commType) {
            return "UDP_Broadcast[" + bindPort + "]";
        } else {
            return "INVALID[" + bindAddr + "," + bindPort + "," + netInfAddr + "]";
        }
    }

    /**
     * Gets the bind addr.
     * 
     * @return the bind addr
     */
    public String getBindAddr() {
        return bindAddr;
    }

    /**
     * Sets the bind addr.
     * 
     * @param bindAddr
     *            the new bind addr
     */
    public void setBindAddr(String bindAddr) {
        this.bindAddr = bindAddr;
    }

    /**
     * Gets the bind port.
     * 
     * @return the bind port
     */
    public int getBindPort() {
        return bindPort;
    }

    /**
     * Sets the bind port.
     * 
     * @param bindPort
     *            the new bind port
     */
    public void setBindPort(int bindPort) {
        this.bindPort = bindPort;
    }

    /**
     * Gets the net inf addr.
     * 
     * @return the net inf addr
     */
    public String getNetInfAddr() {
        return netInfAddr;
    }

    /**
     * Sets the net inf addr.
     * 
     * @param netInfAddr
     *            the new net inf addr
     */
    public void setNetInfAddr(String netInfAddr) {
        this.netInfAddr = netInfAddr;
    }

    /**
     * Gets the comm type.
     * 
     * @return the comm type
     */
    public int getCommType() {
        return this.commType;
    }

    /**
     * Sets the comm type.
     * 
     * @param commType
     *            the new comm type
     */
    public void setCommType(int commType) {
        this.commType = commType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
