/*
 * Immutable record of a device type's package directory: the type, the product version, the
 * directory and its last-modified time, all set once in the constructor.
 */
package com.huawei.vmf.common.pnp.service;

import java.io.File;

/**
 * 网元类型PNPP目录信息
 *
 */
public class PnppDirInfo
{
    /**
     * 网元类型
     */
    final String devType;
    /**
     * 产品版本
     */
    final String devProductVersion;
    /**
     * 网元目录信息
     */
    final File dir;
    /**
     * 最后修改pnpp的时间
     */
    final long lastModified;
    


    /**
     * The fields are final and package-visible, so classes in this package can read them directly
     * as well as through the getters.
     */
    public PnppDirInfo(String devType, String devProductVersion,
            File dir, long lastModified)
    {
        super();
        this.devType = devType;
        this.devProductVersion = devProductVersion;
        this.dir = dir;
        this.lastModified = lastModified;
    }

    public String getDevProductVersion()
    {
        return devProductVersion;
    }

    public String getDevType()
    {
        return devType;
    }

    public File getDir()
    {
        return dir;
    }


    public long getLastModified()
    {
        return lastModified;
    }
    
}
