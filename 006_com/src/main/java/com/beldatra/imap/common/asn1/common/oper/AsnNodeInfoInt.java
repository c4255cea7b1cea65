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
public class AsnNodeInfoInt extends BaseFStruct {
    /**
     * Stays null until it is set by the value constructor, by copy, or by deserialize; serialize
     * hands it to the coder unchanged.
     */
    public java.math.BigInteger value;
    /**
     * Named values for value; they are public constants, and the field itself does not check
     * against them.
     */
    public final static java.math.BigInteger IOTHERDEVICE = java.math.BigInteger.valueOf(0L);
    public final static java.math.BigInteger IHWDEVICE = java.math.BigInteger.valueOf(2011L);

    public AsnNodeInfoInt() {
    }

    public AsnNodeInfoInt(java.math.BigInteger value) {
        this.value = value;
    }

    public AsnNodeInfoInt(AsnNodeInfoInt value) {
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
