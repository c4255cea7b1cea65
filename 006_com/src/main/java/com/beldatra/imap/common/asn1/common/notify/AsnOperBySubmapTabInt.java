/*
 * Wraps one integer flag so that it can be written and read as its own struct. serialize writes
 * value through the encoder as a single integer. deserialize replaces value with the integer the
 * decoder reads, and anything held before is discarded.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnOperBySubmapTabInt extends BaseFStruct {
    public BigInteger value;
    /**
     * INO and IYES hold 0 and 1, the two values callers can put in value.
     */
    public static final BigInteger INO = BigInteger.valueOf(0L);
    public static final BigInteger IYES = BigInteger.valueOf(1L);

    public AsnOperBySubmapTabInt() {}

    public AsnOperBySubmapTabInt(BigInteger arg) { value = arg; }

    public AsnOperBySubmapTabInt(AsnOperBySubmapTabInt arg) { copy(arg); }

    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }
}
