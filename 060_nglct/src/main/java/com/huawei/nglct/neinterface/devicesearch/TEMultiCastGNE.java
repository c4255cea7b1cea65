package com.huawei.nglct.neinterface.devicesearch;

/**
 * A gateway NE found by multicast search: its address, port and login, and the NE ID read from
 * it (0 until known). Gateways are the same when their addresses are.
 */
public class TEMultiCastGNE extends TESearchedNE
{
    /**
     * The address alone decides equals and hashCode, so it must not change while the gateway sits
     * in a hash set or is a map key.
     */
    private String ipAddr;

    private int port;

    private String userName;

    /** Encrypted login password. */
    private String password;

    /**
     * 0 until setNeid stores the ID read from the gateway.
     */
    private long neid;

    public TEMultiCastGNE()
    {
    }

    public TEMultiCastGNE(String ipAddr, int port, String userName, String password)
    {
        this.ipAddr = ipAddr;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }

    public int getPort()
    {
        return port;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }

    public long getNeid()
    {
        return neid;
    }

    public void setNeid(long neid)
    {
        this.neid = neid;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only the address is compared; port, login and NE ID take no part.
        return obj instanceof TEMultiCastGNE && String.valueOf(ipAddr).equals(((TEMultiCastGNE) obj).ipAddr);
    }

    @Override
    public int hashCode()
    {
        // Derived from the address alone, matching equals.
        return String.valueOf(ipAddr).hashCode();
    }
}
