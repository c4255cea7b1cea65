/*
 * Wraps a BigInteger that says which end of a link a port sits on, 0 for the left node and 1 for
 * the right, and replaces the inherited encoding with its own. serialize writes just value as one
 * integer, and deserialize reads one integer back into value. The struct therefore travels as a
 * single integer, and both methods must stay symmetric.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnLinkPortInt extends BaseFStruct {
	 // 物理口方向
    public static final BigInteger ILEFTNODE     = BigInteger.valueOf(0);
    public static final BigInteger IRIGHTNODE   = BigInteger.valueOf(1);
    public BigInteger value;
    
    public AsnLinkPortInt() {
    }
    
    public AsnLinkPortInt(final BigInteger __val) {
        value = __val;
    }
    
    public AsnLinkPortInt(final AsnLinkPortInt __val) {
        copy(__val);
    }
    
    @Override
    public void serialize(final Encoder __enc) throws FStruException {
        __enc.serializeInteger(value);
    }
    
    @Override
    public void deserialize(final Decoder __dec) throws FStruException {
        value = __dec.deserializeInteger();
    }
}
