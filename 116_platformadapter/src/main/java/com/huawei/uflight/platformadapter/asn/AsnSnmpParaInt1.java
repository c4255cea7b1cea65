/*
 * Integer wrapper for the GetBulk flag of AsnSnmpPara, encoded and decoded as one integer through
 * the overridden serialize and deserialize.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSnmpParaInt1 extends BaseFStruct {
    public BigInteger value;

    public AsnSnmpParaInt1() {
    }


    public AsnSnmpParaInt1(AsnSnmpParaInt1 src) {
        this.copy(src);
    }

    /**
     * Flag values: 0 means GetBulk is not used, 1 means it is used.
     */
    public static final BigInteger IUSEGETBULKNOT = BigInteger.valueOf(0);
    public static final BigInteger IUSEGETBULK = BigInteger.valueOf(1);

    public AsnSnmpParaInt1(BigInteger value) {
        this.value = value;
    }


    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    /**
     * Replaces value with the decoded integer, the inverse of serialize.
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }
}
