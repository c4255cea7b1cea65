/*
 * Structure for one bit-error threshold entry: bitType, bitTh and bitCoefficient, each a
 * BigInteger that is null until assigned.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBitErrorTh extends BaseFStruct {
    public BigInteger bitType;
    public BigInteger bitTh;
    public BigInteger bitCoefficient;

    public AsnBitErrorTh() {
        super();
    }

    /**
     * Builds an empty instance, then fills it from src through the inherited copy method.
     */
    public AsnBitErrorTh(AsnBitErrorTh src) {
        super();
        copy(src);
    }
}
