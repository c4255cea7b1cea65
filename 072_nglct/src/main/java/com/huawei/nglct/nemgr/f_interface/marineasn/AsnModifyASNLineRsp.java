/*
 * Carries a list of returns rather than one AsnSingleReturn, and the list is allocated at
 * construction so it is non-null by default.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNLineRsp extends BaseFStruct
{
    public AsnASNReturnList resultList = new AsnASNReturnList();

    public AsnModifyASNLineRsp()
    {

    }

    public AsnModifyASNLineRsp(AsnModifyASNLineRsp by)
    {
        copy(by);
    }
}
