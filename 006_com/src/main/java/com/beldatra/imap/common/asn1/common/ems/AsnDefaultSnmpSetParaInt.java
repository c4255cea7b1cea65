/*
 * Wraps an operation code as a structure encoded as a single integer, with constants 1, 2 and 3
 * for add, delete and modify.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * 默认SNMP参数的操作类型
 */
@NiClass
public class AsnDefaultSnmpSetParaInt extends BaseFStruct {
    public BigInteger value;
    public static final BigInteger ADD = BigInteger.valueOf(1); //标识操作为添加
    public static final BigInteger DEL = BigInteger.valueOf(2); //标识操作为删除
    public static final BigInteger MOD = BigInteger.valueOf(3); //标识操作为修改

    /**
     * The no-argument form leaves value null. AsnDefaultSnmpSetPara creates its operation field
     * this way, so the code must be set before sending.
     */
    public AsnDefaultSnmpSetParaInt() {
    }

    public AsnDefaultSnmpSetParaInt(BigInteger arg) {
        this.value = arg;
    }

    public AsnDefaultSnmpSetParaInt(AsnDefaultSnmpSetParaInt other) {
        this.copy(other);
    }

    /**
     * Emits just value as an integer, and deserialize reads it back into value. For MOD the
     * encoded content is the integer 3.
     */
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        value = dec.deserializeInteger();
    }
}
