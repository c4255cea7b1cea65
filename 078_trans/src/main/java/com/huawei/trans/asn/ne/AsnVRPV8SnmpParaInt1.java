/*
 * Wraps one BigInteger that is written and read as a bare integer; AsnVRPV8SnmpPara uses it for
 * iUseGetBulk, and the two constants give the codes 0 and 1.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnVRPV8SnmpParaInt1 extends BaseFStruct
{
    public static final BigInteger IUSEGETBULKNOT = BigInteger.valueOf(0);
    
    public static final BigInteger IUSEGETBULK = BigInteger.valueOf(1);
    
    public BigInteger value;
    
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
    
    public AsnVRPV8SnmpParaInt1()
    {
    }
    
    public AsnVRPV8SnmpParaInt1(AsnVRPV8SnmpParaInt1 orig)
    {
        copy(orig);
    }
    
    /**
     * Sets value directly; for example, new AsnVRPV8SnmpParaInt1(IUSEGETBULK) is written by
     * serialize as the integer 1.
     */
    public AsnVRPV8SnmpParaInt1(BigInteger value)
    {
        this.value = value;
    }
}
