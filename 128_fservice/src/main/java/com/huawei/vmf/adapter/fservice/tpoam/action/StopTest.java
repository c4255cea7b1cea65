/*
 * Holds only the megName argument of a StopTest action, tagged with the MPLSTPOAM feature. Unlike
 * StopLb and ClearLb, it takes no testName.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StopTest extends VmfMO
{
    private static final long serialVersionUID = -2883358380502293417L;

    /**
     * The key text equals the field name megName.
     */
    public static final String MEG_NAME = "megName";

    // VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

}
