/*
 * Response structure holding one AsnSingleReturn result; the copy constructor takes its content
 * from another response through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyASNBURsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnModifyASNBURsp()
    {

    }

    public AsnModifyASNBURsp(AsnModifyASNBURsp by)
    {
        copy(by);
    }
}
