/*
 * Carries the same receive-enable settings as OneWayDm (megName, an enable flag and an enable
 * type) under the MPLSTPOAM feature, with the same constant names and codes. Identity is the
 * superclass's equality plus megName, used alike by equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class OneWayDmRcv extends VmfMO
{
    private static final long serialVersionUID = -4680312325103152685L;

    public static final String MEG_NAME = "megName";

    public static final String ONE_DM_RCV_ENABLE = "oneDmRcvEnable";

    public static final String ONE_DM_RCV_ENABLE_TYPE = "oneDmRcvEnableType";

    private String megName;

    /**
     * 单向时延测量接收使能
     */
    private Boolean oneDmRcvEnable;

    /**
     * 单向时延测量接收使能类型
     */
    private Integer oneDmRcvEnableType;

    /**
     * Only megName is compared after the superclass and exact-class checks. Because getClass
     * differs, neither a subclass instance nor a OneWayDm with the same name ever equals this
     * class.
     */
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
        OneWayDmRcv other = (OneWayDmRcv)obj;
        return Objects.equals(megName, other.megName);
    }
 
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    } 

    /**
     * The result is 31 times the superclass hash plus megName's hash, with 0 when megName is null.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }
  
    public String getMegName()
    {
        return megName;
    }

    public Boolean getOneDmRcvEnable()
    {
        return oneDmRcvEnable;
    }

    public Integer getOneDmRcvEnableType()
    {
        return oneDmRcvEnableType;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setOneDmRcvEnable(Boolean oneDmRcvEnable)
    {
        this.oneDmRcvEnable = oneDmRcvEnable;
    }

    public void setOneDmRcvEnableType(Integer oneDmRcvEnableType)
    {
        this.oneDmRcvEnableType = oneDmRcvEnableType;
    }

    /**
     * Codes for oneDmRcvEnableType: 0 is ON_DEMAND, 1 is PROACTIVE, matching OneWayDm's.
     */
    public static final class ONE_DM_RCV_ENABLE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer ON_DEMAND = 0;

        public static final Integer PROACTIVE = 1;
    }
}
