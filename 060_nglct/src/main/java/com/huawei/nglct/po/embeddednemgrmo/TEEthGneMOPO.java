package com.huawei.nglct.po.embeddednemgrmo;

/**
 * Ethernet gateway NE: the GNE record with the IP address and port it is reached at.
 */
public class TEEthGneMOPO extends TEGneMOPO {

    /**
     * The IP address is held as a number in a long, and setIp stores it unchecked.
     */
    private long Ip;// GNE的IP地址

    private int Port;// GNE的端口

    public long getIp() {
        return Ip;
    }

    public void setIp(long ip) {
        this.Ip = ip;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        this.Port = port;
    }
}
