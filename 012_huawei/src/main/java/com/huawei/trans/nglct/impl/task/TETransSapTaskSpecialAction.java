/*
 * Tells the interface SAP extension point that interface enable status is not supported.
 */
package com.huawei.trans.nglct.impl.task;

import com.huawei.vmf.adapter.extendpoint.ifm.util.InterfaceSapInfoExtPoint;

public class TETransSapTaskSpecialAction implements InterfaceSapInfoExtPoint
{
    @Override
    public boolean isSupportIfmEnableStatus()
    {
        return false;
    }
}
