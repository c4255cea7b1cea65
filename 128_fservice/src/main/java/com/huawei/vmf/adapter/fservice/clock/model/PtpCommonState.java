/*
 * Carries the maximum and minimum T2 minus T1 values for the CLOCKSYNC feature as strings. They
 * are stored and returned exactly as set, with no parsing. The two constants equal the field
 * names, so the attributes can be referred to by name.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpCommonState extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7518949338739714325L;

    public static final String MAX_T2_MINUS_T1 = "maxT2minusT1";
    public static final String MIN_T2_MINUS_T1 = "minT2minusT1";

    private String maxT2minusT1;
    private String minT2minusT1;

    public FeatureName getFeatureName() 
    {
        return FeatureName.CLOCKSYNC;
    }

    public String getMaxT2minusT1()
    {
        return this.maxT2minusT1;
    }

    public String getMinT2minusT1()
    {
        return this.minT2minusT1;
    }

    public void setMaxT2minusT1(String maxT2minusT1)
    {
        this.maxT2minusT1 = maxT2minusT1;
    }

    public void setMinT2minusT1(String minT2minusT1)
    {
        this.minT2minusT1 = minT2minusT1;
    }
}
