/*
 * Three BigInteger fields, phyPortID, bindObj and timeSlot, form one entry; all are null after the
 * no-argument constructor, and copying goes through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnVPortMapInfo extends BaseFStruct
{
    public BigInteger phyPortID;
    public BigInteger bindObj;
    public BigInteger timeSlot;

    public AsnVPortMapInfo()
    {
    }

    public AsnVPortMapInfo(AsnVPortMapInfo copyFrom)
    {
        this.copy(copyFrom);
    }

}
