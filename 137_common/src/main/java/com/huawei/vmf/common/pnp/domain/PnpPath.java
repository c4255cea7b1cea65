/*
 * Builds the directory for one device's PNP files from a type name, type id, version id and
 * version string, all of which must be set through the setters first. getPnpPath and
 * getRegularDevType make the same PnpConstants.getDevExactType call on the same fields to get the
 * type segment.
 */
package com.huawei.vmf.common.pnp.domain;

import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;

/**
 * pnp文件的初始化路径生成类
 * 
 */
public class PnpPath
{
    
    private String devTypeName;
    
    private int devTypeId;
    
    private int devVerId;
    
    private String devVersion;
    
    /**
     * pnp初始化路径
     * 
     * @return pnp目录/网元类型/版本 组成的路径
     */
    public String getPnpPath()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PnpConstants.PNP_DIR);
        stringBuilder.append(File.separator);
        // Unset fields are not checked: a null devVersion is appended as the text "null", and
        // unset ids are passed as 0.
        stringBuilder.append(PnpConstants.getDevExactType(devTypeName, devTypeId, devVerId));
        stringBuilder.append(File.separator);
        stringBuilder.append(devVersion);
        return stringBuilder.toString();
    }
    
    public String getDevTypeAndVersion()
    {
        // Joins the two numeric ids; for example, type id 12 and version id 3 give "12_3".
        return devTypeId + "_" + devVerId;
    }
    
    public String getRegularDevType()
    {
        return PnpConstants.getDevExactType(devTypeName, devTypeId, devVerId);
    }
    
    public String getDevTypeName()
    {
        return devTypeName;
    }
    
    public int getDevTypeId()
    {
        return devTypeId;
    }
    
    public int getDevVerId()
    {
        return devVerId;
    }
    
    public String getDevVersion()
    {
        return devVersion;
    }
    
    public void setDevTypeName(String devTypeName)
    {
        this.devTypeName = devTypeName;
    }
    
    public void setDevTypeId(int devTypeId)
    {
        this.devTypeId = devTypeId;
    }
    
    public void setDevVerId(int devVerId)
    {
        this.devVerId = devVerId;
    }
    
    public void setDevVersion(String devVersion)
    {
        this.devVersion = devVersion;
    }
    
}
