/*
 * Request structure with a user ID and a list of line structures; the copy constructor fills a new
 * request from another through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNLineReq extends BaseFStruct
{
    public BigInteger userID;

    public AsnASNLineStructList asnLineList = new AsnASNLineStructList();

    public AsnModifyASNLineReq()
    {

    }

    public AsnModifyASNLineReq(AsnModifyASNLineReq by)
    {
        copy(by);
    }
}
