/*
 * Addresses one path by four numbers, neID, slotID, portID and pathID, all null until set.
 * AsnTTIObj and AsnPathResult embed it to name the path they refer to.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPathIndex
 */
@NiClass
public class AsnPathIndex extends BaseFStruct
{
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;
    public BigInteger pathID;
    public AsnPathIndex() {
    }
    public AsnPathIndex(final AsnPathIndex arg) {
        this.copy(arg);
    }
}
