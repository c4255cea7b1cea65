/*
 * Returns the single result of setting heartbeat line parameters. The result starts as an empty
 * instance, so it is non-null even when nothing fills it.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetHbLineParaRsp extends BaseFStruct
{
    public AsnMarineSetHbLineParaRsp()
    {
    }

    public AsnMarineSetHbLineParaRsp(AsnMarineSetHbLineParaRsp other)
    {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
}
