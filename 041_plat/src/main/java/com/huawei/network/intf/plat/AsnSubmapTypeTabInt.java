/*
 * Wraps one integer so it is encoded, decoded and printed as a bare INTEGER; AsnSubmapTypeTab uses
 * it for its user-creatable flag. IDISABLE and IENABLE name 0 and 1, but the constructors and
 * deserialize accept any integer.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSubmapTypeTabInt implements FStruct {
  public BigInteger value;
  public final static BigInteger IDISABLE = BigInteger.valueOf(0);
  public final static BigInteger IENABLE = BigInteger.valueOf(1);

  public AsnSubmapTypeTabInt() {
  }

  public AsnSubmapTypeTabInt(BigInteger arg) {
    value = arg;
  }

  // Copy constructor
  public AsnSubmapTypeTabInt(AsnSubmapTypeTabInt arg) {
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeInteger();
  }

  /**
   * indent is unused because the number prints inline after the field name. value must be non-null
   * or this throws NullPointerException.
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
