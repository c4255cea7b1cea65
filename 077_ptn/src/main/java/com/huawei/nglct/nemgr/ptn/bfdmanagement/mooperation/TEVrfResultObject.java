/*
 * Holds the result of a VRF index lookup: an error code, the VRF index and the VRF id. Defaults
 * are a preset error code for a failed lookup, an index of -1 and an id of 0, so callers must set
 * the fields when a lookup succeeds.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

/**
 * Vrf查询结果对象
 */

public class TEVrfResultObject
{
    /**
     * vrfIndex查询失败的错误码
     */
    private int errorCode = 0x42008120;
    
    /**
     * VrfIndex
     */
    private long vrfIndex = -1;
    
    /**
     * vrfId
     */
    private long vrfId = 0;
    
    public int getErrorCode()
    {
        return errorCode;
    }
    
    public long getVrfIndex()
    {
        return vrfIndex;
    }
    
    public long getVrfId()
    {
        return vrfId;
    }
    
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public void setVrfIndex(long vrfIndex)
    {
        this.vrfIndex = vrfIndex;
    }
    
    public void setVrfId(long vrfId)
    {
        this.vrfId = vrfId;
    }
    
}
