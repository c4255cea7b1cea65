/*
 * Holds one neID and errCode pair as a struct; both fields start null, and the copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSingleNEOperRst extends BaseFStruct
{
    public BigInteger neID;
    public BigInteger errCode;

    public AsnSingleNEOperRst()
    {
    }

    public AsnSingleNEOperRst(AsnSingleNEOperRst copyFrom)
    {
        this.copy(copyFrom);
    }
}
