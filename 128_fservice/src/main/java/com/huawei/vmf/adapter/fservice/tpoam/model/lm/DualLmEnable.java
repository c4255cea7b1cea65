/*
 * Stores whether two-way frame loss measurement is switched on for one MEG under the MPLSTPOAM
 * feature. Hashing and equality add only megName to the inherited identity. Two objects that
 * differ only in dlmEnable are therefore equal when the inherited state matches.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 双向丢包使能配置
 * 
 */
public class DualLmEnable extends VmfMO
{
    private static final long serialVersionUID = -7586334482444719776L;
    
    public static final String MEG_NAME = "megName";
    
    /**
     * The value "dlmEnable" matches the field name dlmEnable, not the spelling of this constant.
     */
    public static final String DLM_ENALBLE = "dlmEnable";
    
    /**
     * 网络侧双向帧丢失测量使能状态
     */
    private Boolean dlmEnable;
    
    /**
     * MEG名字
     */
    private String megName;
    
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
        // A null megName adds 0; otherwise the result is 31 times the inherited hash plus the
        // name's hash.
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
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
        DualLmEnable other = (DualLmEnable)obj;
        return Objects.equals(this.megName, other.megName);
    }
    
    public Boolean getDlmEnable()
    {
        // Nullable Boolean; unboxing null throws NullPointerException.
        return dlmEnable;
    }
    
    public String getMegName()
    {
        return megName;
    }
    
    public void setDlmEnable(Boolean dlmEnable)
    {
        this.dlmEnable = dlmEnable;
    }
    
    public void setMegName(String megName)
    {
        this.megName = megName;
    }
}
