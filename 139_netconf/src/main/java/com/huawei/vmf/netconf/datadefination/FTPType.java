package com.huawei.vmf.netconf.datadefination;

/**
 * How a device transfers files with the file server.
 */
public enum FTPType
{
    FTP,
    
    SFTP
}
