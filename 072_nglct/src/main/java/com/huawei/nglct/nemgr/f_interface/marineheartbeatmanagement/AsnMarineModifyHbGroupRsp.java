/*
 * Replies to a heartbeat group change with an overall result plus a detailed error list. Both
 * start as empty instances, so a reply can be filled in without null checks.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineModifyHbGroupRsp extends BaseFStruct
{
    public AsnMarineModifyHbGroupRsp()
    {
    }

    public AsnMarineModifyHbGroupRsp(AsnMarineModifyHbGroupRsp other)
    {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnDetailErrList detailRet = new AsnDetailErrList();
}
