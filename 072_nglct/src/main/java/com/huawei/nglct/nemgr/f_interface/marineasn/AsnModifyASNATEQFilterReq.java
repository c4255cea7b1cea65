/*
 * Request structure pairing a user ID and an ATEQ ID with an ATEQ filter list.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNATEQFilterReq extends BaseFStruct
{
    public BigInteger userID;

    public BigInteger ateqID;

    /**
     * Initialized before any constructor body runs, so a default-built request never holds a null
     * list.
     */
    public AsnASNATEQFilterList asnATEQFilterList = new AsnASNATEQFilterList();

    public AsnModifyASNATEQFilterReq()
    {

    }

    public AsnModifyASNATEQFilterReq(AsnModifyASNATEQFilterReq by)
    {
        copy(by);
    }
}
