/*
 * Holds a single PTP domain value for the clock-sync feature and adds no equals or hashCode, so
 * comparison is entirely the inherited VmfMO behaviour and ignores the domain value.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpSrcDomain extends VmfMO
{
    private static final long serialVersionUID = -5177720635860322042L;

    public static final String PTP_SRC_DOMAIN_VALUE = "ptpSrcDomainValue";

    private Integer ptpSrcDomainValue; // Domain值

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }

    public Integer getPtpSrcDomainValue()
    {
        return ptpSrcDomainValue;
    }

    public void setPtpSrcDomainValue(Integer ptpSrcDomainValue)
    {
        this.ptpSrcDomainValue = ptpSrcDomainValue;
    }

}
