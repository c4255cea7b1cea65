/*
 * Request structure with a user ID and a BU list; the ID defaults to null while the list is
 * allocated when the object is created.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNBUReq extends BaseFStruct
{
    public BigInteger userID;

    public AsnASNBUList asnBUList = new AsnASNBUList();

    public AsnModifyASNBUReq()
    {

    }

    public AsnModifyASNBUReq(AsnModifyASNBUReq by)
    {
        copy(by);
    }
}
