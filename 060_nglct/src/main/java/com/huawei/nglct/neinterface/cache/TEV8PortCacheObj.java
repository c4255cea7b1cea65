/*
 * Holds one port's cached values: its position text, port number, display name and nullable signal
 * type, port mode, ODUCn speed, OTU mode and service type. The cache creates it from a port query
 * or from a single added port, then copies the extra attributes in from a separate attribute query
 * when that query reports the port, leaving them null otherwise.
 */
package com.huawei.nglct.neinterface.cache;

public class TEV8PortCacheObj {

    private String position;

    private int portid;

    private String portShowName;

    private Integer signaltype;

    private Integer portmode;

    /**
     * Stored after conversion to 1, 2, 4 or null; a full load may overwrite it with a parsed
     * absolute rate on port 1 and 0 on port 2.
     */
    private Integer oducnspeed;

    private Integer otumode;

    private Integer servicetype;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPortShowName() {
        return portShowName;
    }

    public void setPortShowName(String portShowName) {
        this.portShowName = portShowName;
    }

    public int getPortid() {
        return portid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public Integer getSignaltype() {
        return signaltype;
    }

    public void setSignaltype(Integer signaltype) {
        this.signaltype = signaltype;
    }

    public Integer getPortmode() {
        return portmode;
    }

    public void setPortmode(Integer portmode) {
        this.portmode = portmode;
    }

    public Integer getOducnspeed() {
        return oducnspeed;
    }

    public void setOducnspeed(Integer oducnspeed) {
        this.oducnspeed = oducnspeed;
    }

    public Integer getOtumode() {
        return otumode;
    }

    public void setOtumode(Integer otumode) {
        this.otumode = otumode;
    }

    public Integer getServicetype() {
        return servicetype;
    }

    public void setServicetype(Integer servicetype) {
        this.servicetype = servicetype;
    }
}
