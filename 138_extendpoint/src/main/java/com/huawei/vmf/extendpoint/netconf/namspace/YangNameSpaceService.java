package com.huawei.vmf.extendpoint.netconf.namspace;

/**
 * YangNameSpace service
 * 
 */
public class YangNameSpaceService
{
    // singleton
    private static YangNameSpaceService singleton = new YangNameSpaceService();
    
    // yang name space handle
    private IYangNameSpace yangNameSpaceHandle = null;
    
    /**
     * Private so the only instance is the eagerly built singleton; every caller shares one handle
     * slot.
     */
    private YangNameSpaceService()
    {
    }
    
    /**
     * get instance
     * 
     * @return yang name space service
     */
    public static YangNameSpaceService getInstance()
    {
        return singleton;
    }
    
    /**
     * get yang name space handle
     * 
     * @return yang name space
     */
    public IYangNameSpace getYangNameSpaceHandle()
    {
        // Returns null until setYangNameSpaceHandle has been called.
        return yangNameSpaceHandle;
    }
    
    /**
     * set yang name space handle
     * 
     * @param yangNameSpaceHandle yang name space handle
     */
    public void setYangNameSpaceHandle(IYangNameSpace yangNameSpaceHandle)
    {
        // Not synchronized or volatile, so a handle set on one thread may not be seen at once by
        // others.
        this.yangNameSpaceHandle = yangNameSpaceHandle;
    }
}
