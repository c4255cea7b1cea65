/*
 * Request structure with a user ID, a BU ID and a BU amp list.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyASNBUAmpReq extends BaseFStruct
{
    public BigInteger userID;

    public BigInteger buID;

    public AsnASNBUAmpList asnBUAmpList = new AsnASNBUAmpList();

    public AsnModifyASNBUAmpReq()
    {

    }

    public AsnModifyASNBUAmpReq(AsnModifyASNBUAmpReq by)
    {
        // Fills this request from by through the inherited copy, after the field initializer has
        // already allocated the list.
        copy(by);
    }
}
