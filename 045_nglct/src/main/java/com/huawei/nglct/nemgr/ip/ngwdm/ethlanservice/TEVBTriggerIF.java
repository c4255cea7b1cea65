package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

/**
 * Marks beans whose run can be started by E2E. The flag is per instance and defaults to false.
 */
public interface TEVBTriggerIF
{
    /**
     * 是否由E2E触发
     * 
     * @return boolean
     */
    public boolean isTriggerByE2E();

    /**
     * 设置是否由E2E触发
     * 
     * @param isTriggerByE2E
     */
    public void setTriggerByE2E(boolean isTriggerByE2E);

}
