/*
 * Response structure holding a single AsnSingleReturn result, which is created with the object and
 * so is non-null after default construction.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNATEQRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnModifyASNATEQRsp()
    {

    }

    public AsnModifyASNATEQRsp(AsnModifyASNATEQRsp by)
    {
        copy(by);
    }
}
