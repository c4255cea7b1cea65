/*
 * Holds the description of a file transfer: element id, path on the element, local path, file
 * name, type and maximum size. Each field has a plain getter and setter with no checks.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.security.TEFileTypes;

/**
 * HFCP传输文件相关信息
 * 
 */
public class TEHFCPFileInfo
{
    // 网元id
    private int neid;

    // 网元文件路径
    private String neFilePath = null;

    // 本地文件路径
    private String localFilePath = null;

    // 文件名称
    private String fileName = null;

    // 文件类型
    private TEFileTypes fileType = TEFileTypes.None;

    // 文件最大大小
    private long fileMaxSize = 0;

    public int getNeid()
    {
        return neid;
    }

    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    public String getNeFilePath()
    {
        return neFilePath;
    }

    public void setNeFilePath(String neFilePath)
    {
        this.neFilePath = neFilePath;
    }

    public String getLocalFilePath()
    {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath)
    {
        this.localFilePath = localFilePath;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public TEFileTypes getFileType()
    {
        return fileType;
    }

    public void setFileType(TEFileTypes fileType)
    {
        this.fileType = fileType;
    }

    /**
     * Defaults to 0 here, while TEHFCPDataInfo starts its own size limit at 5; nothing in this
     * class copies one into the other.
     */
    public long getFileMaxSize()
    {
        return fileMaxSize;
    }

    public void setFileMaxSize(long fileMaxSize)
    {
        this.fileMaxSize = fileMaxSize;
    }
}
