/*
 * Wraps one AsnSingleReturn result in an @NiClass struct; result is created at declaration, so a
 * new instance starts with a non-null result.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateMarineHBQuickFaultMonGrpRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCreateMarineHBQuickFaultMonGrpRsp()
    {
        super();
    }

    public AsnCreateMarineHBQuickFaultMonGrpRsp(AsnCreateMarineHBQuickFaultMonGrpRsp val)
    {
        super();
        copy(val);
    }
}
