/*
 * Polarity flag for one port: the port id, which is null until set, and a boolean that defaults to
 * false.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 端口极性
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnPortInverse extends BaseFStruct {

    public AsnPortInverse() {
    }

    public AsnPortInverse(AsnPortInverse arg) {
        super.copy(arg);
    }

    public BigInteger portID;
    public boolean inverse;
}
