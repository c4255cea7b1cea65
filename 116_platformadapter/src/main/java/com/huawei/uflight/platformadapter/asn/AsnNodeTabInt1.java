/*
 * Wraps one BigInteger and overrides serialize and deserialize so that its encoded form is just
 * that integer, written and read through the Encoder and Decoder integer calls. AsnNodeTab uses it
 * for iFixFlag.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnNodeTabInt1 extends BaseFStruct {

    /**
     * Named values IFIXED (0) and INOTFIXED (1). The wrapped value is not restricted to them, and
     * a default-constructed instance holds null.
     */
    public static final BigInteger IFIXED = BigInteger.valueOf(0L);

    public static final BigInteger INOTFIXED = BigInteger.valueOf(1L);

    public BigInteger value;

    public AsnNodeTabInt1() {}

    public AsnNodeTabInt1(BigInteger arg) {
        value = arg;
    }

    public AsnNodeTabInt1(AsnNodeTabInt1 arg) {
        copy(arg);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }

}
