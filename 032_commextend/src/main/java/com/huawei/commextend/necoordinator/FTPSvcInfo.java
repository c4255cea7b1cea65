package com.huawei.commextend.necoordinator;

import java.util.List;

/**
 * Record data structure for ftp service information.
 *
 *
 */
public class FTPSvcInfo {
    /**
     * Constructor.
     */
    public FTPSvcInfo() {
    }

    /**
     * FTP server IP Address.
     */
    public String ipAddress;

    /** FTP server IP address list. */
    public List<String> ipAddressList;
    /**
     * Filled and read by callers; this class only holds the value.
     */
    public List<String> nmsip2NatipList;

    public String user; // login user
    /**
     * Kept as bytes rather than a String, so a holder can overwrite the content after use.
     */
    public byte[] password; // login password
    public String path;

    public int port;
    public int location;
    public int state;
}
