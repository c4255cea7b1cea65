/*
 * Plain settings bean for one FTP or SFTP server: address, port, account, encrypted password,
 * server root, and the VMF directory relative to that root. getServerVmfRootPath joins the last
 * two into an absolute path, and toString gives a summary that can be logged.
 */
package com.huawei.vmf.common.ftpagent;

import java.io.File;

/**
 * (S)FTP服务器信息：地址、端口、账号、加密后的密码，以及服务器根目录和VMF相对目录。<br>
 */
public class FtpInfo
{
    private String serverIP;

    /**
     * Stays 0 until setPort is called.
     */
    private int port;

    private String userName;

    /**
     * 加密后的密码
     */
    private String password;

    /**
     * FTP服务器根目录
     */
    private String serverRootPath;

    /**
     * VMF目录相对于服务器根目录的路径
     */
    private String serverVmfRelativePath;

    public String getServerIP()
    {
        return serverIP;
    }

    public void setServerIP(String serverIP)
    {
        this.serverIP = serverIP;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Returns the password as stored, which is its encrypted form.
     */
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getServerRootPath()
    {
        return serverRootPath;
    }

    public void setServerRootPath(String serverRootPath)
    {
        this.serverRootPath = serverRootPath;
    }

    public String getServerVmfRelativePath()
    {
        return serverVmfRelativePath;
    }

    public void setServerVmfRelativePath(String serverVmfRelativePath)
    {
        this.serverVmfRelativePath = serverVmfRelativePath;
    }

    /**
     * @return VMF目录的绝对路径：服务器根目录加VMF相对路径
     */
    public String getServerVmfRootPath()
    {
        // Joins the two parts with the platform separator, so root "/ftp" and relative "vmf" give
        // "/ftp/vmf" on Unix. A null part appears as the text "null", and no separator is trimmed,
        // so a relative path of "/vmf" gives "/ftp//vmf".
        return serverRootPath + File.separator + serverVmfRelativePath;
    }

    /**
     * The password is left out so that this string can be logged.
     */
    @Override
    public String toString()
    {
        return "FtpInfo [serverIP=" + serverIP + ", port=" + port + ", userName=" + userName
                + ", serverRootPath=" + serverRootPath + ", serverVmfRelativePath=" + serverVmfRelativePath + "]";
    }
}
