/*
 * Wraps a single INTEGER, the value the dynamic-view request stores in iDisplayMode, and offers
 * three named constants 0, 1 and 2. value is never checked against these constants, so any number
 * is encoded, decoded and printed as it is.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfSetDynamicViewAttrReqInt
  implements FStruct
{
  public static final BigInteger IGENERAL = BigInteger.valueOf(0L);
  public static final BigInteger IOVERLAP = BigInteger.valueOf(1L);
  public static final BigInteger IFILTER = BigInteger.valueOf(2L);
  public BigInteger value;

  public AsnEmsIfSetDynamicViewAttrReqInt()
  {
  }

  public AsnEmsIfSetDynamicViewAttrReqInt(BigInteger value)
  {
    this.value = value;
  }

  public AsnEmsIfSetDynamicViewAttrReqInt(AsnEmsIfSetDynamicViewAttrReqInt other)
  {
    // Sharing the BigInteger reference is a full copy, since BigInteger is immutable.
    this.value = other.value;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeInteger(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeInteger();
  }

  public void print(PrintStream os, int indent)
  {
    // Prints only the number and ignores indent, because the value never spans lines; the
    // enclosing record supplies the label and the comma.
    os.print(this.value.toString());
  }

  public void print(PrintStream os)
  {
    print(os, 0);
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
