/*
 * Wraps one BigInteger so that it is written and read as a bare integer, overriding the inherited
 * structure handling; AsnVRPV8SnmpPara uses it for iVersion, and the four constants name the codes
 * 0 to 3.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnVRPV8SnmpParaInt extends BaseFStruct
{
    public static final BigInteger VERSION1 = BigInteger.valueOf(0);
    
    public static final BigInteger VERSION2C = BigInteger.valueOf(1);
    
    public static final BigInteger VERSION2STERN = BigInteger.valueOf(2);
    
    public static final BigInteger VERSION3 = BigInteger.valueOf(3);
    
    public BigInteger value;
    
    /**
     * Replaces value with the next integer from the decoder, with no range check, so a code
     * outside 0 to 3 is kept as read.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        value = dec.deserializeInteger();
    }
    
    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        enc.serializeInteger(value);
    }
    
    public AsnVRPV8SnmpParaInt()
    {
    }
    
    public AsnVRPV8SnmpParaInt(AsnVRPV8SnmpParaInt orig)
    {
        copy(orig);
    }
    
    public AsnVRPV8SnmpParaInt(BigInteger value)
    {
        this.value = value;
    }
}
