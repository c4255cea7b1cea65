package com.huawei.nglct.core.taskmgr;

/**
 * 功能：MDP地址信息
 */
public class TagMdpAddrInfo
{

    /**
     * MDP的IP
     */
    public String strMDPIP;

    /**
     * MDP端口号
     */
    public int port;

    /* 是否使用ssl连接 */
    public boolean sslConnect;

}
