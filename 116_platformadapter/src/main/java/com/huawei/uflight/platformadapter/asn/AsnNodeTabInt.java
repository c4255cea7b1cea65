/*
 * Wraps one BigInteger and overrides serialize and deserialize so that its encoded form is just
 * that integer, written and read through the Encoder and Decoder integer calls. AsnNodeTab uses it
 * for iHwDevFlag.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnNodeTabInt extends BaseFStruct {

    /**
     * Named values for the wrapped integer. Nothing here checks that value holds one of them, and
     * a default-constructed instance holds null.
     */
    public static final BigInteger IOTHERDEVICE = BigInteger.valueOf(0L);

    public static final BigInteger IHWDEVICE = BigInteger.valueOf(2011L);

    public BigInteger value;

    public AsnNodeTabInt() {}

    public AsnNodeTabInt(BigInteger arg) {
        value = arg;
    }

    public AsnNodeTabInt(AsnNodeTabInt arg) {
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
