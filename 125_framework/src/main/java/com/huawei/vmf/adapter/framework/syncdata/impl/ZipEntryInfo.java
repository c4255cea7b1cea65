/*
 * Holds a zip entry's name, the path of the zip file that contains it, and its size.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

/**
 * zip的ZipEntry信息：条目名称、所在zip文件路径及大小，大小未知时为-1
 */
class ZipEntryInfo
{
    private String name;
    private String zipFilePath;
    /**
     * -1 marks an unknown size until a constructor or setSize supplies it.
     */
    private long size = -1;
    
    public ZipEntryInfo(String name, String zipFilePath)
    {
        this.name = name;
        this.zipFilePath = zipFilePath;
    }
    
    public ZipEntryInfo(String name, String zipFilePath, long size)
    {
        this.name = name;
        this.zipFilePath = zipFilePath;
        this.size = size;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getZipFilePath()
    {
        return zipFilePath;
    }
    
    public long getSize()
    {
        return size;
    }
    
    public void setSize(long size)
    {
        this.size = size;
    }
}
