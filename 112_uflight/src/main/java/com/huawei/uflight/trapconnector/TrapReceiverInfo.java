/*
 * Plain mutable record of one trap server: ID, name, IP, listen port, UDP port, notes and three
 * int flags, each reached through a getter and setter pair. Equality and hashing use only the IP
 * and the listen port, so two records for the same address and listen port compare equal whatever
 * their other fields hold. None of the setters checks its argument: flag values are stored as
 * given, and strings may be null.
 */
package com.huawei.uflight.trapconnector;

/**
 * No constructor is declared, so a new instance has zero in every int field and null in every
 * String field until the setters run.
 */
public class TrapReceiverInfo
{
    /**
     * Trap服务器ID
     */
    private int iServerID;
    /**
     * Trap服务器名
     */
    private String cServerName;
    /**
     * Trap服务器IP
     */
    private String cServerIP;
    /**
     * Trap服务器的端口号
     */
    private int iServerLstPort;
    /**
     * Trap服务器的UDP端口号
     */
    private int iServerUdpPort;
    /**
     * Trap服务器的注释
     */
    private String cServerNotes;
    /**
     * Trap服务器是否为默认标志(默认为0 不默认为1)
     */
    private int iDefaultFlag;
    /**
     * Trap服务器是否为运行标志(0表示只增加 1表示可转发)
     */
    private int iRunFlag;
    /**
     * Trap服务器状态(0表示断开连接 1表示建立连接)
     */
    private int iRunStatus;

    /**
     * 
     * 获取Trap服务器ID
     */
    public int getIServerID()
    {
        return iServerID;
    }

    /**
     * 
     * 设置Trap服务器ID
     */
    public void setIServerID(int serverID)
    {
        iServerID = serverID;
    }

    /**
     * 
     * 获取Trap服务器名
     */
    public String getCServerName()
    {
        return cServerName;
    }

    /**
     * 
     * 设置Trap服务器名
     */
    public void setCServerName(String serverName)
    {
        cServerName = serverName;
    }

    /**
     * 
     * 获取Trap服务器IP
     */
    public String getCServerIP()
    {
        return cServerIP;
    }

    /**
     * 
     * 设置Trap服务器IP
     */
    public void setCServerIP(String serverIP)
    {
        // The IP is one of the two fields behind equals and hashCode. Changing it on an instance
        // already stored in a hash collection makes that entry unreachable by lookup.
        cServerIP = serverIP;
    }

    /**
     * 
     * 获取Trap服务器的端口号
     */
    public int getIServerLstPort()
    {
        return iServerLstPort;
    }

    /**
     * 
     * 设置Trap服务器的端口号
     */
    public void setIServerLstPort(int serverLstPort)
    {
        // The listen port is the second identity field, so the same hash-collection caution
        // applies here. The UDP port set below plays no part in equality.
        iServerLstPort = serverLstPort;
    }

    /**
     * 
     * 获取Trap服务器的UDP端口号
     */
    public int getIServerUdpPort()
    {
        return iServerUdpPort;
    }

    /**
     * 
     * 设置Trap服务器的UDP端口号
     */
    public void setIServerUdpPort(int serverUdpPort)
    {
        iServerUdpPort = serverUdpPort;
    }

    /**
     * 
     * 获取Trap服务器的注释
     */
    public String getCServerNotes()
    {
        return cServerNotes;
    }

    /**
     * 
     * 设置Trap服务器的注释
     */
    public void setCServerNotes(String serverNotes)
    {
        cServerNotes = serverNotes;
    }

    /**
     * 
     * 获取Trap服务器是否为默认标志(默认为0 不默认为1)
     */
    public int getIDefaultFlag()
    {
        return iDefaultFlag;
    }

    /**
     * 
     * 设置Trap服务器是否为默认标志(默认为0 不默认为1)
     */
    public void setIDefaultFlag(int defaultFlag)
    {
        // No range check is made here; any int is kept, including values outside the two
        // documented codes.
        iDefaultFlag = defaultFlag;
    }

    /**
     * 
     * 获取Trap服务器是否为运行标志(0表示只增加 1表示可转发)
     */
    public int getIRunFlag()
    {
        return iRunFlag;
    }

    /**
     * 
     * 设置Trap服务器是否为运行标志(0表示只增加 1表示可转发)
     */
    public void setIRunFlag(int runFlag)
    {
        iRunFlag = runFlag;
    }

    /**
     * 
     * 获取Trap服务器状态(0表示断开连接 1表示建立连接)
     */
    public int getIRunStatus()
    {
        return iRunStatus;
    }

    /**
     * 
     * 设置Trap服务器状态(0表示断开连接 1表示建立连接)
     */
    public void setIRunStatus(int runStatus)
    {
        // Stored unchecked, like the other flags.
        iRunStatus = runStatus;
    }

    /**
     * A null IP contributes 0, so hashing never dereferences null. For a null IP and listen port
     * 162 the result is 31 * (31 * 1 + 0) + 162 = 1123.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cServerIP == null) ? 0 : cServerIP.hashCode());
        result = prime * result + iServerLstPort;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TrapReceiverInfo other = (TrapReceiverInfo)obj;
        // Two null IPs count as equal; a null IP never equals a non-null one. Only after the IPs
        // match is the listen port compared.
        if (null == cServerIP)
        {
            if (null != other.cServerIP)
            {
                return false;
            }
        }
        else if (!cServerIP.equals(other.cServerIP))
        {
            return false;
        }

        return iServerLstPort == other.iServerLstPort;
    }

    /**
     * Prints only ID, name, IP, listen port and notes. The UDP port and the three flags are left
     * out, and the output begins with a space because each label carries a leading one.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(" iServerID=").append(iServerID);
        builder.append(" cServerName=").append(cServerName);
        builder.append(" cServerIP=").append(cServerIP);
        builder.append(" iServerLstPort=").append(iServerLstPort);
        builder.append(" cServerNotes=").append(cServerNotes);

        return builder.toString();
    }

}
