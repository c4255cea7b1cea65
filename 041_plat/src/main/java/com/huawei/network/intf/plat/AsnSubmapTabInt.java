/*
 * Wraps one integer so it is encoded, decoded and printed as a bare INTEGER with no enclosing
 * SEQUENCE; AsnSubmapTab uses it for its layout type. IGENERALLAYOUT names the value 0, but
 * nothing here limits value to it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSubmapTabInt implements FStruct {
  public BigInteger value;
  public final static BigInteger IGENERALLAYOUT = BigInteger.valueOf(0);

  public AsnSubmapTabInt() {
  }

  public AsnSubmapTabInt(BigInteger arg) {
    value = arg;
  }

  // Copy constructor
  public AsnSubmapTabInt(AsnSubmapTabInt arg) {
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeInteger();
  }

  /**
   * indent is ignored because a bare number fits on the field's own line. A null value throws
   * NullPointerException.
   */
  public void print(PrintStream os, int indent) {
    os.print(value.toString());
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
