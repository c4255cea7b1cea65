/*
 * Immutable, serializable record of a logged-in user's id, deploy state and IP address, all set
 * once in the constructor and read through getters. SessionDataHolder keeps one per thread, and
 * VMTActionServlet reads its IP for its log lines.
 */
package com.huawei.vmf.qat.security.support;

import java.io.Serializable;

/**
 * 登录用户信息类
 * 
 */
public class UserInfo implements Serializable
{
    private static final long serialVersionUID = -1391723055726015297L;

    private String userID;

    private boolean deployState;

    private String ipAddr;



    public UserInfo(String userID, boolean deployState, String ip)
    {
        this.userID = userID;
        this.deployState = deployState;
        this.ipAddr = ip;
    }

    public boolean getDeployState()
    {
        return deployState;
    }

    public String toString()
    {
        // Prints the fields in the order deployState, ipAddr, userID inside braces; null fields
        // appear as "null".
        StringBuffer sb = new StringBuffer("{");
        sb.append("deployState=").append(deployState);
        sb.append(", ipAddr=").append(ipAddr);
        sb.append(", userID=").append(userID);

        sb.append("}");
        return sb.toString();
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public String getUserID()
    {
        return userID;
    }

}
