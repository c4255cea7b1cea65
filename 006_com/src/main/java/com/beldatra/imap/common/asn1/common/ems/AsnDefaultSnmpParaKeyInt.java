/*
 * Wraps one SNMP version number as a structure that encodes and decodes itself as a single
 * integer. It declares constants for each version code.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * 默认snmp参数的版本号
 */
@NiClass
public class AsnDefaultSnmpParaKeyInt extends BaseFStruct {

    /**
     * Holds the version code, which serialize writes unchanged. The constants below run from -1
     * for all versions up to 3 for V3.
     */
    public BigInteger value;
    public static final BigInteger ALLVERSION = BigInteger.valueOf(-1); //标识snmp参数的版本为V1/V2/V3
    public static final BigInteger VERSION1 = BigInteger.valueOf(0); //标识snmp参数的版本为V1
    public static final BigInteger VERSION2C = BigInteger.valueOf(1); //标识snmp参数的版本为V2C
    public static final BigInteger VERSION2STERN = BigInteger.valueOf(2); //标识snmp参数的版本为V2*
    public static final BigInteger VERSION3 = BigInteger.valueOf(3); //标识snmp参数的版本为V3

    public AsnDefaultSnmpParaKeyInt() {
    }

    public AsnDefaultSnmpParaKeyInt(BigInteger arg) {
        this.value = arg;
    }

    public AsnDefaultSnmpParaKeyInt(AsnDefaultSnmpParaKeyInt other) {
        this.copy(other);
    }

    /**
     * Writes only value as one integer, so the encoded form is that bare integer rather than a
     * nested record of fields.
     */
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    /**
     * Replaces value with the integer read from the decoder, reversing serialize. For example,
     * encoding VERSION2C and then decoding it yields 1.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        value = dec.deserializeInteger();
    }
}
