/*
 * Integer wrapper for a submap's fix flag, serialized and deserialized as one integer, with value
 * public.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSubmapTabInt1 extends BaseFStruct {

    public BigInteger value;

    public AsnSubmapTabInt1() {
    }

    public AsnSubmapTabInt1(BigInteger value) {
        this.value = value;
    }

    public AsnSubmapTabInt1(AsnSubmapTabInt1 src) {
        copy(src);
    }

    /**
     * Zero means fixed and one means not fixed, so new AsnSubmapTabInt1(INOTFIXED) carries 1.
     */
    public static final BigInteger IFIXED = BigInteger.ZERO;
    public static final BigInteger INOTFIXED = BigInteger.ONE;

    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    /**
     * Replaces value with the decoded integer, mirroring serialize.
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }
}
