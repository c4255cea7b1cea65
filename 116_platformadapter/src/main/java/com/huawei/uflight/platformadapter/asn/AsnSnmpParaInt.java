/*
 * Integer wrapper for the SNMP version field of AsnSnmpPara that encodes and decodes itself as one
 * plain integer, with named constants for its values.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSnmpParaInt extends BaseFStruct {
    public BigInteger value;

    public AsnSnmpParaInt() {
    }


    public AsnSnmpParaInt(AsnSnmpParaInt src) {
        this.copy(src);
    }

    /**
     * Version constants run from 0 to 3; set one through the BigInteger constructor, for example
     * new AsnSnmpParaInt(VERSION3) holds 3.
     */
    public static final BigInteger VERSION1 = BigInteger.valueOf(0);
    public static final BigInteger VERSION2C = BigInteger.valueOf(1);
    public static final BigInteger VERSION2STERN = BigInteger.valueOf(2);
    public static final BigInteger VERSION3 = BigInteger.valueOf(3);

    public AsnSnmpParaInt(BigInteger value) {
        this.value = value;
    }

    /**
     * Writes only value as an integer, replacing the inherited encoding.
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    /**
     * Reads back the integer written by serialize into value.
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }
}
