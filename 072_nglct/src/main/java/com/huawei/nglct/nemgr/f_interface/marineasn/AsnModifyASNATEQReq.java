/*
 * Request structure with a user ID and an ATEQ list; the copy constructor builds a new request
 * from an existing one through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNATEQReq extends BaseFStruct
{
    public BigInteger userID;

    public AsnASNATEQList asnATEQList = new AsnASNATEQList();

    public AsnModifyASNATEQReq()
    {

    }

    public AsnModifyASNATEQReq(AsnModifyASNATEQReq by)
    {
        copy(by);
    }
}
