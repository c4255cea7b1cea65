/*
 * Key struct made of eight BigInteger fields, from oneID through fbID2; every field is null until
 * set, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnfbKey extends BaseFStruct
{
    public BigInteger oneID;
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger cpType;
    public BigInteger fbType;
    public BigInteger portID;
    public BigInteger fbID1;
    public BigInteger fbID2;

    public AsnfbKey()
    {
    }

    public AsnfbKey(AsnfbKey copyFrom)
    {
        this.copy(copyFrom);
    }

}
