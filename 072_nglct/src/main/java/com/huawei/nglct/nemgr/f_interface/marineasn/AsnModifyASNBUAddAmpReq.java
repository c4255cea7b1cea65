/*
 * Request structure with a user ID, a BU ID and a BU add-amp list; userID and buID stay null until
 * assigned, while the list starts allocated.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNBUAddAmpReq extends BaseFStruct
{
    public BigInteger userID;

    public BigInteger buID;

    public AsnASNBUAddAmpList asnBUAddAmpList = new AsnASNBUAddAmpList();

    public AsnModifyASNBUAddAmpReq()
    {

    }

    public AsnModifyASNBUAddAmpReq(AsnModifyASNBUAddAmpReq by)
    {
        copy(by);
    }
}
