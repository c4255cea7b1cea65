/*
 * Holds one successful application entry (application name, VS name and VS ID) from a sync status
 * reply, with value-based equality over all three fields so entries can be compared and used in
 * sets or lists.
 */
package com.huawei.vmf.adapter.framework.syncdata;

/**
 *   业务同步成功节点,对应功能特性同步操作sync-full-status的success-apps段
 */
public class SuccessApp
{
    /**
     * Each field has two element names: a camelCase one and a hyphenated YANG one, so a parser can
     * read either reply format.
     */
    public static final String APPNAME_NAME = "appName";
    
    public static final String VSNAME_NAME = "vsName";
    
    public static final String VSID_NAME = "vsId";
    
    public static final String YANG_APPNAME_NAME = "app-name";
    
    public static final String YANG_VSNAME_NAME = "vs-name";
    
    public static final String YANG_VSID_NAME = "vs-id";
    
    private String appName;
    
    private String vsName;
    
    private int vsId;
    
    @Override
    public int hashCode()
    {
        // Combines the three fields with the usual 31-multiplier scheme; a null string adds 0,
        // matching the null handling in equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.appName == null) ? 0 : this.appName.hashCode());
        result = prime * result + this.vsId;
        result = prime * result + ((this.vsName == null) ? 0 : this.vsName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Comparing exact classes means an instance of a subclass never equals a SuccessApp, even
        // with the same fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SuccessApp other = (SuccessApp)obj;
        // Null-safe string comparison: two null names match, a null and a non-null name do not.
        if (this.appName == null)
        {
            if (other.appName != null)
            {
                return false;
            }
        }
        else if (!this.appName.equals(other.appName))
        {
            return false;
        }
        if (this.vsId != other.vsId)
        {
            return false;
        }
        if (this.vsName == null)
        {
            if (other.vsName != null)
            {
                return false;
            }
        }
        else if (!this.vsName.equals(other.vsName))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString()
    {
        // Goes through the getters, so a subclass that overrides them changes this output.
        return "SuccessApp(appName=" + this.getAppName() + ", vsName="
                + this.getVsName() + ", vsId=" + this.getVsId() + ")";
    }
    
    public String getAppName()
    {
        return appName;
    }
    
    public String getVsName()
    {
        return vsName;
    }
    
    public int getVsId()
    {
        return vsId;
    }
    
    public void setAppName(String appName)
    {
        this.appName = appName;
    }
    
    public void setVsName(String vsName)
    {
        this.vsName = vsName;
    }
    
    public void setVsId(int vsId)
    {
        this.vsId = vsId;
    }
    
}
