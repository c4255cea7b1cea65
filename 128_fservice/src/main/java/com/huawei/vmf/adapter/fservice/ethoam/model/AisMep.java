/*
 * Identifies one MEP for AIS by MD name, MA name and MEP ID under the Y1731 feature name, and
 * carries a VLAN ID string alongside. equals and hashCode both use the superclass result plus
 * mdName, maName and mepId and leave vid out. Two entries that differ only in vid therefore
 * compare equal.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 以太网OAM端到端连续性检测功能,封装MA的AISMEP信息。
 */
public class AisMep extends VmfMO
{
    private static final long serialVersionUID = -1936129881862806037L;
    
    /** Md name */
    public static final String MD_NAME = "mdName";
    
    /** Ma name */
    public static final String MA_NAME = "maName";
    
    /** Mep id */
    public static final String MEP_ID = "mepId";
    
    /** Vid */
    public static final String VID = "vid";
    
    /**
     * 描述: ServiceMd名称
     */
    private String mdName;
    
    /**
     * 描述: ServiceMa名称
     */
    private String maName;
    
    /**
     * 描述: mep的id
     */
    private Integer mepId;
    
    /**
     * 描述: mep所在vlan的Vid
     */
    private String vid;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        // The three key fields are folded in order. For example, a super hash of 0 with field
        // hashes 1, 2 and 3 gives ((0*31+1)*31+2)*31+3 = 1026.
        result = prime * result + ((mepId == null) ? 0 : mepId.hashCode());
        
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (!super.equals(obj))
        {
            return false;
        }
        
        // Exact class check, so an AisMep never equals an AisVlan or another subclass, even with
        // the same names and ID.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        AisMep other = (AisMep) obj;
        
        // vid is excluded here, matching hashCode, so the two methods stay consistent.
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName)
            && Objects.equals(mepId, other.mepId);
    }
    
    /**
     * mdName的get方法
     * 
     * @return mdName
     */
    public String getMdName()
    {
        return mdName;
    }
    
    /**
     * maName的get方法
     * 
     * @return maName
     */
    public String getMaName()
    {
        return maName;
    }
    
    /**
     * mepId的get方法
     * 
     * @return mepId
     */
    public Integer getMepId()
    {
        return mepId;
    }
    
    /**
     * vid的get方法
     * 
     * @return vid
     */
    public String getVid()
    {
        // vid is held as a String, not a number, and is returned exactly as stored.
        return vid;
    }
    
    /**
     * mdName的set方法
     * 
     * @param mdName 参数
     */
    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }
    
    /**
     * maName的set方法
     * 
     * @param maName 参数
     */
    public void setMaName(String maName)
    {
        this.maName = maName;
    }
    
    /**
     * mepId的set方法
     * 
     * @param mepId 参数
     */
    public void setMepId(Integer mepId)
    {
        // mepId takes part in equals and hashCode, so set it before storing the object in a
        // hash-based collection.
        this.mepId = mepId;
    }
    
    /**
     * vid的set方法
     * 
     * @param vid 参数
     */
    public void setVid(String vid)
    {
        this.vid = vid;
    }
    
}
