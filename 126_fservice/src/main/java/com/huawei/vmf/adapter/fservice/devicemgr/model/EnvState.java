/*
 * Lists environment states, each tied to a fixed integer code: 0 to 3 for the valid states and -1
 * for INVALID.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

/**
 * 环境状态
 */
public enum EnvState
{
    OPERATOR(0), ENTERPRISE(1), LITE(2), SPNLIC(3), INVALID(-1);

    private final int typeValue;

    private EnvState(int typeValue)
    {
        this.typeValue = typeValue;
    }

    public int getTypeValue()
    {
        return typeValue;
    }
}
