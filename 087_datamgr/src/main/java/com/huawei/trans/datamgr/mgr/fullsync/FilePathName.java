package com.huawei.trans.datamgr.mgr.fullsync;

/**
 * Holds a file name together with the service type it belongs to. Only the public no-argument
 * constructor can be called from outside, so both fields start empty and are filled through the
 * setters.
 */
class FilePathName
{
    /**
     * The filename
     */
    private String fileName;
    
    /**
     * The servicetype
     */
    private int serviceType;
    
    /**
     * Private constructor
     * @param fileName
     * @param serviceType
     */
    private FilePathName(String fileName, int serviceType)
    {
        // Fields are stored as given, with no check for null or range.
        this.fileName = fileName;
        this.serviceType = serviceType;
    }
    
    /**
     * Public constructor
     */
    public FilePathName()
    {
        
    }
    
    /**
     *  get fileName
     * @return String
     */
    public String getFileName()
    {
        return fileName;
    }
    
    /**
     * get servicetype
     * @return int
     */
    public int getServiceType()
    {
        return serviceType;
    }
    
    /**
     * 设置  fileName
     * @param fileName
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    /**
     * 设置  servicetype
     * @param serviceType
     */
    public void setServiceType(int serviceType)
    {
        this.serviceType = serviceType;
    }
    
}
