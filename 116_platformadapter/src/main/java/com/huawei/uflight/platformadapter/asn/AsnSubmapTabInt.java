/*
 * Integer wrapper for a submap's layout type that encodes as one integer and, unlike the sibling
 * wrappers, keeps value private behind a getter and setter.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSubmapTabInt extends BaseFStruct {

    private BigInteger value;

    public AsnSubmapTabInt() {
    }

    public AsnSubmapTabInt(BigInteger value) {
        this.value = value;
    }

    public AsnSubmapTabInt(AsnSubmapTabInt src) {
        copy(src);
    }

    /**
     * Only named value; the no-argument constructor leaves value null, not this constant.
     */
    public static final BigInteger IGENERALLAYOUT = BigInteger.ZERO;

    /**
     * Encodes only value, so decoding needs nothing but the single integer read in deserialize.
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }
}
