package com.huawei.uflight.necomm;

/**
 * Communication Interface Class
 * 
 *
 */
public class TECommInfo {
    /** commType TCP **/
    public static final int COMM_TCP_TYPE = 0;

    /** commType TP4 **/
    public static final int COMM_TP4_TYPE = 1;

    /** commType serial **/
    public static final int COMM_SERIAL_TYPE = 2;

    /** comm type udp **/
    public static final int COMM_UDP_TYPE = 3;

    /** comm type ssl **/
    public static final int COMM_SSLTCP_TYPE = 4;

    /**
     * One of the COMM_*_TYPE constants.
     */
    private int commType = COMM_TCP_TYPE;

    private String address;

    private int port = -1;

    private String[][] params;

    /**
     * Instantiates a new te comm info.
     * 
     * @param type
     *            the type
     * @param addr
     *            the addr
     */
    public TECommInfo(int type, String addr) {
        // -1 means no port.
        this(type, addr, -1);
    }

    /**
     * Instantiates a new te comm info.
     * 
     * @param type
     *            the type
     * @param addr
     *            the addr
     * @param port
     *            the port
     */
    public TECommInfo(int type, String addr, int port) {
        String addressTemp = addr;
        this.commType = type;
        if (null == addressTemp) {
            // A null address becomes "" so that equals and hashCode do not throw on it.
            addressTemp = "";
        }
        this.address = addressTemp;
        this.port = port;
    }

    /**
     * Instantiates a new te comm info.
     * 
     * @param type
     *            the type
     * @param addr
     *            the addr
     * @param port
     *            the port
     * @param param
     *            the param
     */
    public TECommInfo(int type, String addr, int port, String[][] param) {
        String addressTemp = addr;
        this.commType = type;
        if (null == addressTemp) {
            addressTemp = "";
        }
        this.address = addressTemp;
        this.port = port;
        if (param == null) {
            this.params = null;
        } else {
            // This is a shallow copy; the inner arrays are still shared with the caller.
            this.params = param.clone();
        }
    }

    /**
     * Instantiates a new te comm info.
     * 
     * @param obj
     *            the obj
     */
    TECommInfo(TECommInfo obj) {
        // Only the type, address and port are copied; the params are not.
        this.commType = obj.commType;
        this.address = obj.address;
        this.port = obj.port;
    }

    /**
     * set param
     *
     * @param param
     *            parameter list
     */
    public void setParams(String[][] param) {
        if (param == null) {
            this.params = null;
        } else {
            this.params = param.clone();
        }
    }

    /**
     * get parameter list
     *
     * @return parameter list
     */
    public String[][] getParams() {
        if (params == null) {
            return null;
        }
        return params.clone();
    }

    /**
     * get param value
     *
     * @param param
     *            param
     * @return Last matched param or null
     */
    public String getParamValue(String param) {
        String value = null;
        if (null != params && null != param) {
            // The search runs backwards, so a later entry wins over an earlier one with the same
            // name.
            for (int i = params.length - 1; i >= 0; i--) {
                // Rows without both a name and a value are skipped.
                if (params[i] == null || params[i].length <= 1) {
                    continue;
                }
                // Names are matched ignoring case.
                if (param.equalsIgnoreCase(params[i][0])) {
                    // Last matched param.
                    value = params[i][1];
                    break;
                }
            }
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (!(obj instanceof TECommInfo)) {
            isEquals = false;
        } else {
            TECommInfo commObj = (TECommInfo) obj;
            if (this.commType == commObj.commType) {
                // Serial links compare by address alone; all other types also compare the port.
                switch (this.commType) {
                case COMM_SERIAL_TYPE:
                    isEquals = this.address.equals(commObj.address);
                    break;
                default:
                    isEquals = this.address.equals(commObj.address) && this.port == commObj.port;
                    break;
                }
            }
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + this.commType;
        result = 37 * result + this.address.hashCode();
        // Kept in line with equals: the port is left out for serial links, so equal objects get
        // equal hashes.
        if (this.commType != COMM_SERIAL_TYPE) {
            result = 37 * result + this.port;
        }
        return result;
    }

    @Override
    public String toString() {
        String retString;
        if (COMM_SERIAL_TYPE == this.commType) {
            retString = "TECommInfo[" + TECommUtils.getCommType(this.commType) + "-" + this.address + "]";
        } else {
            retString = "TECommInfo[" + TECommUtils.getCommType(this.commType) + "-" + this.address + ":" + this.port
                    + "]";
        }
        return retString;
    }

    /**
     * @return the commType
     */
    public int getCommType() {
        return commType;
    }

    /**
     * @param iCommType
     *            the commType to set
     */
    public void setCommType(int iCommType) {
        this.commType = iCommType;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param iAddress
     *            the address to set
     */
    public void setAddress(String iAddress) {
        // This can set the address to null, and then equals and hashCode will throw.
        this.address = iAddress;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param iPort
     *            the port to set
     */
    public void setPort(int iPort) {
        this.port = iPort;
    }

}
