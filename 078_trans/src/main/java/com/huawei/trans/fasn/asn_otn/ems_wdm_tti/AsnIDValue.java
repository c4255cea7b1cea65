/*
 * Pairs a numeric id with a raw byte value. Both fields are null until set, and the copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnIDValue
 */
@NiClass
public class AsnIDValue extends BaseFStruct
{
    public BigInteger id;
    public byte[] value;
    public AsnIDValue() {
    }
    public AsnIDValue(final AsnIDValue arg) {
        this.copy(arg);
    }
}
