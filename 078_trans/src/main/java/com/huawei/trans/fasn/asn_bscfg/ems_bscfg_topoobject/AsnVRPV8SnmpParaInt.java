/*
 * Wraps one integer with named constants 0 to 3 for SNMP versions, and writes it as a bare integer
 * with no enclosing sequence so it takes up one field's slot in its parent.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnVRPV8SnmpParaInt
  extends BaseFStruct
{
  public static final BigInteger VERSION1 = BigInteger.valueOf(0L);
  public static final BigInteger VERSION2C = BigInteger.valueOf(1L);
  






  public static final BigInteger VERSION2STERN = BigInteger.valueOf(2L);
  






  public static final BigInteger VERSION3 = BigInteger.valueOf(3L);
  







  public BigInteger value;
  







  public AsnVRPV8SnmpParaInt() {}
  







  /**
   * Stores the given value as is, with no check against the named constants.
   */
  public AsnVRPV8SnmpParaInt(BigInteger source)
  {
    this.value = source;
  }
  
  public AsnVRPV8SnmpParaInt(AsnVRPV8SnmpParaInt source)
  {
    copy(source);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeInteger(this.value);
  }
  
  /**
   * Accepts any decoded integer, including values outside 0 to 3.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeInteger();
  }
}
