/*
 * Returns the single result of a quick-fault request. The result starts as an empty instance, so
 * it is non-null even if it is never filled.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSentToHBQuickFaultRsp extends BaseFStruct
{
    public AsnSentToHBQuickFaultRsp()
    {
    }

    public AsnSentToHBQuickFaultRsp(AsnSentToHBQuickFaultRsp other)
    {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
}
