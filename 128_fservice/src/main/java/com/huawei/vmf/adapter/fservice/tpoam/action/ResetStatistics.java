/*
 * Describes a ResetStatistics action for the MPLSTPOAM feature: the megName instance and a
 * STATISTICS_TYPE_ENUM code that selects which statistics are reset. Equality and hashing cover
 * the inherited state plus megName only.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ResetStatistics extends VmfMO
{
    private static final long serialVersionUID = -8274491312833837723L;

	public final static class STATISTICS_TYPE_ENUM
    {
		private static final long serialVersionUID = 1L;
		public static final Integer SINGLE_ENDED_LM = 0;  
		public static final Integer DUAL_ENDED_LM = 1;    
		public static final Integer ONE_WAY_DM = 2;       
		public static final Integer TWO_WAY_DM = 3;       
		public static final Integer TEST = 4;     
    }
	
	public static final String MEG_NAME = "megName";
    public static final String STATISTICS_TYPE = "statisticsType";

	// VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    /**
     * Holds a STATISTICS_TYPE_ENUM code; for example, 3 selects TWO_WAY_DM. This field takes no
     * part in equals or hashCode.
     */
    private Integer statisticsType;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    @Override
    public int hashCode()
    {
        // Folds megName into the parent hash with multiplier 31, and a null megName counts as 0.
        // For example, a parent hash of 7 with a null megName gives 31*7+0 = 217.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Parent equality is checked before the class test. megName is then compared with
        // Objects.equals, so two null names count as a match.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ResetStatistics other = (ResetStatistics)obj;
        return Objects.equals(megName, other.megName);
    }

    public String getMegName()
    {
        return megName;
    }

    public Integer getStatisticsType()
    {
        return statisticsType;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setStatisticsType(Integer statisticsType)
    {
        this.statisticsType = statisticsType;
    }

}
