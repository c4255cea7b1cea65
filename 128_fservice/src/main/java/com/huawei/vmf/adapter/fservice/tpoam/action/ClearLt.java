/*
 * Holds the megName and testName arguments of a ClearLt action as a VmfMO tagged with the
 * MPLSTPOAM feature. Callers fill it through the setters and read it back through the getters.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ClearLt extends VmfMO
{
    private static final long serialVersionUID = -3745294892446592981L;

    /**
     * The text of each key constant equals its field's name, so keep the two in step when renaming
     * either.
     */
    public static final String MEG_NAME = "megName";

    public static final String TEST_NAME = "testName";

	// VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    private String testName;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public String getTestName()
    {
        return testName;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

}
