/*
 * Groups one slotID with an AsnPortIDList; the list starts as an empty instance rather than null,
 * while slotID stays null until assigned.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSlotPorts extends BaseFStruct
{
    public BigInteger slotID;
    public AsnPortIDList portIDList = new AsnPortIDList();

    public AsnSlotPorts()
    {
    }

    public AsnSlotPorts(AsnSlotPorts copyFrom)
    {
        this.copy(copyFrom);
    }
}
