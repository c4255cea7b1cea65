/*
 * Stores whether single-ended frame loss measurement reception is enabled for one MEG, under the
 * MPLSTPOAM feature. Hashing and equality add the inherited device id and megName to the inherited
 * identity. slmRcvEnable takes no part in either.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 单向丢包接收使能配置
 * 
 */
public class SingleLmRcv extends VmfMO
{
    private static final long serialVersionUID = 921321661856502000L;
    
    public static final String MEG_NAME = "megName";
    
    /**
     * 网络侧单向帧丢失测量接收使能状态
     */
    public static final String ONE_LM_RCV_ENABLE = "slmRcvEnable";
    
    /**
     * MEG名字
     */
    private String megName;
    
    /**
     * Nullable; the key ONE_LM_RCV_ENABLE spells this field's name.
     */
    private Boolean slmRcvEnable;
    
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
        SingleLmRcv other = (SingleLmRcv)obj;
        // The device id is compared before the MEG name, so the same MEG name on two devices gives
        // two unequal objects.
        return Objects.equals(this.getDevID(), other.getDevID()) && Objects.equals(this.megName, other.megName);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // For example, an inherited hash of 0, a null device id and a name hash of 5 give 31*0+5 =
        // 5.
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public Boolean getSlmRcvEnable()
    {
        return slmRcvEnable;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
    
    public void setSlmRcvEnable(Boolean slmRcvEnable)
    {
        this.slmRcvEnable = slmRcvEnable;
    }
}
