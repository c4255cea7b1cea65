/*
 * Response structure holding one AsnSingleReturn result, allocated at construction so it is
 * non-null on a default-built response.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNBUAmpRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnModifyASNBUAmpRsp()
    {

    }

    public AsnModifyASNBUAmpRsp(AsnModifyASNBUAmpRsp by)
    {
        copy(by);
    }
}
