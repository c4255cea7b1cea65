/*
 * Model for a cloud report action string about licences. It holds one field, lcsCloudReport, with
 * a chaining setter. equals and hashCode compare that field plus the VmfMO base state, using
 * instanceof together with canEqual so that equality stays symmetric across subclasses.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 获取云上license生效和失效动作
 * 
 */
public class LcsCloudReportAction extends VmfMO
{
    /**
     * The string equals the field name lcsCloudReport.
     */
    public static final String LCS_CLOUD_REPORT = "lcsCloudReport";

    private static final long serialVersionUID = 3935173808211172090L;

    // 云上激活动作
    private String lcsCloudReport;

    /**
     * 获取对象所属的那个功能的名称
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.LCS;
    }

    /**
     * Returning this lets a caller build and fill the object in one expression.
     */
    public LcsCloudReportAction setLcsCloudReport(String lcsCloudReport)
    {
        this.lcsCloudReport = lcsCloudReport;
        return this;
    }

    public String getLcsCloudReport()
    {
        return lcsCloudReport;
    }

    /**
     * equals
     * 
     * @param o 对象
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof LcsCloudReportAction))
        {
            return false;
        }
        final LcsCloudReportAction other = (LcsCloudReportAction) o;
        // A subclass that overrides canEqual to refuse this type makes the comparison false in
        // both directions.
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final Object thisLcsCloudReport = this.getLcsCloudReport();
        final Object otherLcsCloudReport = other.getLcsCloudReport();
        if (thisLcsCloudReport == null ? otherLcsCloudReport != null
            : !thisLcsCloudReport.equals(otherLcsCloudReport))
        {
            return false;
        }
        return true;
    }

    /**
     * Subclasses that add state should override this alongside equals and hashCode.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof LcsCloudReportAction;
    }

    @Override
    public int hashCode()
    {
        // Uses a 59 multiplier over the base hash, with 43 standing in for a null lcsCloudReport.
        // For example, a base hash of 2 and a null field give 2 * 59 + 43 = 161.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object lcsCloudReport = this.getLcsCloudReport();
        result = result * PRIME + (lcsCloudReport == null ? 43 : lcsCloudReport.hashCode());
        return result;
    }
}
