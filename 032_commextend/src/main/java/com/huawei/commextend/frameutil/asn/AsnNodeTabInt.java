/*
 * Wraps one BigInteger value and encodes it through its own serialize and deserialize methods,
 * which handle that single integer only. Two named constants give values for it. AsnNodeTab uses
 * this type for iHwDevFlag.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnNodeTabInt extends BaseFStruct {
    public BigInteger value;
    /**
     * Compare value with these constants using equals, since == tests object identity.
     */
    public static final BigInteger IOTHERDEVICE = BigInteger.valueOf(0L);
    public static final BigInteger IHWDEVICE = BigInteger.valueOf(2011L);

    public AsnNodeTabInt() {
    }

    public AsnNodeTabInt(BigInteger arg) {
        this.value = arg;
    }

    public AsnNodeTabInt(AsnNodeTabInt arg) {
        this.copy(arg);
    }

    /**
     * Writes value alone as one integer; deserialize must read back exactly that one integer to
     * stay symmetric.
     */
    public void serialize(Encoder enc) throws FStruException {
        enc.serializeInteger(this.value);
    }

    public void deserialize(Decoder dec) throws FStruException {
        this.value = dec.deserializeInteger();
    }
}
