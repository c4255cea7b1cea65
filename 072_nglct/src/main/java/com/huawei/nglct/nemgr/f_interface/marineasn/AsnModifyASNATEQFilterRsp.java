/*
 * Response structure holding one AsnSingleReturn result, allocated with the object so it is
 * non-null on a default-built response.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNATEQFilterRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnModifyASNATEQFilterRsp()
    {

    }

    public AsnModifyASNATEQFilterRsp(AsnModifyASNATEQFilterRsp by)
    {
        copy(by);
    }
}
