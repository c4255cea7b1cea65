/*
 * Wraps one BigInteger value and encodes it through its own serialize and deserialize methods,
 * which handle that single integer only. Two named constants, 0 and 1, give values for it.
 * AsnNodeTab uses this type for iFixFlag.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnNodeTabInt1 extends BaseFStruct {
    public BigInteger value;
    /**
     * Compare value with these constants using equals, since == tests object identity.
     */
    public static final BigInteger IFIXED = BigInteger.valueOf(0L);
    public static final BigInteger INOTFIXED = BigInteger.valueOf(1L);

    public AsnNodeTabInt1() {
    }

    public AsnNodeTabInt1(BigInteger arg) {
        this.value = arg;
    }

    public AsnNodeTabInt1(AsnNodeTabInt1 arg) {
        this.copy(arg);
    }

    /**
     * Writes value alone as one integer, matching the single integer that deserialize reads.
     */
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeInteger();
    }
}
