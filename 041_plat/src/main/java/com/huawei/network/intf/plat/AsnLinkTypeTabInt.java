/*
 * Wraps one integer that is encoded bare, with no enclosing sequence, so a parent record writes it
 * in place among its own fields and reads it back the same way.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLinkTypeTabInt
  implements FStruct
{
  public BigInteger value;
  /**
   * Named values 0 and 1 for value; nothing here checks that value is one of them.
   */
  public static final BigInteger IDISABLE = BigInteger.valueOf(0L);
  public static final BigInteger IENABLE = BigInteger.valueOf(1L);
  
  public AsnLinkTypeTabInt() {}
  
  public AsnLinkTypeTabInt(BigInteger arg)
  {
    this.value = arg;
  }
  
  public AsnLinkTypeTabInt(AsnLinkTypeTabInt arg)
  {
    this.value = arg.value;
  }
  
  public void serialize(Encoder _enc)
    throws FStruException
  {
    _enc.serializeInteger(this.value);
  }
  
  public void deserialize(Decoder _enc)
    throws FStruException
  {
    this.value = _enc.deserializeInteger();
  }
  
  /**
   * Ignores indent because the output is one value on the caller's line; a null value throws
   * NullPointerException.
   */
  public void print(PrintStream _ps, int indent)
  {
    _ps.print(this.value.toString());
  }
  
  public void print(PrintStream _ps)
  {
    print(_ps, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
