/*
 * Wraps a single BigInteger flag and gives it two named constants. It overrides serialize and
 * deserialize, so its encoded form is just that one integer rather than a structure of fields.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnDevExistInt extends BaseFStruct {
    /**
     * INO is 0 and IYES is 1. Neither the constructor nor deserialize restricts value to these
     * two, so any BigInteger passes through unchanged.
     */
    public static final BigInteger INO;
    public static final BigInteger IYES;
    static {
        INO = BigInteger.valueOf(0L);
        IYES = BigInteger.valueOf(1L);
    }

    public BigInteger value;

    public AsnDevExistInt() {
    }

    public AsnDevExistInt(BigInteger value) {
        this.value = value;
    }

    public AsnDevExistInt(AsnDevExistInt AExistDevInt) {
        this.copy(AExistDevInt);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Writes only value. This method must stay in step with deserialize, which reads back
        // exactly one integer.
        enc.serializeInteger(this.value);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // If deserializeInteger throws FStruException, the assignment never runs and value keeps
        // its previous content.
        this.value = dec.deserializeInteger();
    }
}
