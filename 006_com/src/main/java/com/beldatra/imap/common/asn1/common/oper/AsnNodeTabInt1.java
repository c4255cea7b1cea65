/*
 * Wraps a single integer so it can sit in a message as its own typed member. Serialization is
 * overridden so the coder sees only value as an integer, and deserialization reads that integer
 * back into value.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnNodeTabInt1 extends BaseFStruct {

    /**
     * Stays null until it is set by the value constructor, by copy, or by deserialize; serialize
     * hands it to the coder unchanged.
     */
    public java.math.BigInteger value;
    /**
     * IFIXED is 0 and INOTFIXED is 1, but value is not limited to these two.
     */
    public final static java.math.BigInteger
            IFIXED = java.math.BigInteger.valueOf(0L);
    public final static java.math.BigInteger
            INOTFIXED = java.math.BigInteger.valueOf(1L);

    public AsnNodeTabInt1() {
    }

    public AsnNodeTabInt1(java.math.BigInteger value) {
        this.value = value;
    }

    public AsnNodeTabInt1(AsnNodeTabInt1 value) {
        super();
        copy(value);
    }

    public void serialize(Encoder coder) throws FStruException {
        // Only value is written, so decoding must read exactly one integer, as deserialize does.
        coder.serializeInteger(value);
    }

    public void deserialize(Decoder coder) throws FStruException {

        value = coder.deserializeInteger();
    }

}
