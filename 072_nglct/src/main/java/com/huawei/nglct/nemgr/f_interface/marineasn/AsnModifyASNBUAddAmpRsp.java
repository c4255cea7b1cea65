/*
 * Response structure wrapping one AsnSingleReturn result; callers can build an empty response or
 * copy another one through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNBUAddAmpRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnModifyASNBUAddAmpRsp()
    {

    }

    public AsnModifyASNBUAddAmpRsp(AsnModifyASNBUAddAmpRsp by)
    {
        copy(by);
    }
}
