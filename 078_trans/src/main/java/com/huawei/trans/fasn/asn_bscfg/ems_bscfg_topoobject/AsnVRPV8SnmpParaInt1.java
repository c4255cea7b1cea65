/*
 * Wraps one integer with named constants 0 and 1 for whether GetBulk is used, and encodes it as a
 * bare integer without a surrounding sequence.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnVRPV8SnmpParaInt1
  extends BaseFStruct
{
  public static final BigInteger IUSEGETBULKNOT = BigInteger.valueOf(0L);
  



  public static final BigInteger IUSEGETBULK = BigInteger.valueOf(1L);
  




  public BigInteger value;
  




  public AsnVRPV8SnmpParaInt1() {}
  




  public AsnVRPV8SnmpParaInt1(BigInteger source)
  {
    this.value = source;
  }
  
  public AsnVRPV8SnmpParaInt1(AsnVRPV8SnmpParaInt1 source)
  {
    copy(source);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeInteger(this.value);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Any decoded integer is kept, even one other than 0 or 1.
    this.value = dec.deserializeInteger();
  }
}
