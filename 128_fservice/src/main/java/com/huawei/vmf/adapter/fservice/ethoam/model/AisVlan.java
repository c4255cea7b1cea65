/*
 * Identifies an AIS VLAN entry under the Y1731 feature name by MD name, MA name, MEP ID and PE
 * VLAN ID. A CE VLAN ID string is carried alongside. equals and hashCode use the superclass result
 * plus those four key fields, so ceVid never affects identity. The key is the same as in AisMep,
 * with peVid added as a fourth field.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 以太网OAM端到端连续性检测功能,封装MA的AISVLAN信息。
 */

public class AisVlan extends VmfMO
{
    private static final long serialVersionUID = 549305088344000641L;

    /** Md name */
    public static final String MD_NAME = "mdName";

    /** Ma name */
    public static final String MA_NAME = "maName";

    /** Mep id */
    public static final String MEP_ID = "mepId";

    /**
     * Key strings matching the peVid and ceVid field names.
     */
    public static final String PE_VID = "peVid";

    public static final String CE_VID = "ceVid";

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
     * 描述: mep所在vlan的PeVid
     */
    private Integer peVid;

    /**
     * 描述: mep所在vlan的CeVid
     */
    private String ceVid;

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
        result = prime * result + ((mepId == null) ? 0 : mepId.hashCode());
        // peVid is the fourth and last term. For example, with 1026 from the earlier fields and a
        // peVid of 100, the result becomes 1026*31+100 = 31906.
        result = prime * result + ((peVid == null) ? 0 : peVid.hashCode());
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

        if (getClass() != obj.getClass())
        {
            return false;
        }

        AisVlan other = (AisVlan) obj;

        // Each comparison uses Objects.equals, so a null field matches only another null. ceVid is
        // not checked.
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName)
            && Objects.equals(mepId, other.mepId) && Objects.equals(peVid, other.peVid);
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
     * peVid的get方法
     * 
     * @return peVid
     */
    public Integer getPeVid()
    {
        // peVid is an Integer while ceVid is a String, so callers handle the two VLAN values as
        // different types.
        return peVid;
    }

    /**
     * ceVid的get方法
     * 
     * @return ceVid
     */
    public String getCeVid()
    {
        return ceVid;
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
        this.mepId = mepId;
    }

    /**
     * peVid的set方法
     * 
     * @param peVid 参数
     */
    public void setPeVid(Integer peVid)
    {
        // peVid is part of the key, so changing it changes the equals and hashCode results.
        this.peVid = peVid;
    }

    /**
     * ceVid的set方法
     * 
     * @param ceVid 参数
     */
    public void setCeVid(String ceVid)
    {
        // ceVid is outside the key, so it can change without affecting equality or hashing.
        this.ceVid = ceVid;
    }

}
