/*
 * Wraps a BigInteger flag that tells whether users may create a link type, 0 disabled and 1
 * enabled, and overrides the inherited encoding. serialize writes value as one integer, and
 * deserialize reads one integer back into value. The struct is therefore carried as a bare number,
 * in the same way as AsnLinkPortInt.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnLinkTypeTabInt extends BaseFStruct {
	// 禁止
    public static final BigInteger IDISABLE     = BigInteger.valueOf(0);
    // 允许
    public static final BigInteger IENABLE   = BigInteger.valueOf(1);
    public BigInteger value;
    
    public AsnLinkTypeTabInt() {
    }
    
    public AsnLinkTypeTabInt(final BigInteger __val) {
        value = __val;
    }
    
    public AsnLinkTypeTabInt(final AsnLinkTypeTabInt __val) {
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
