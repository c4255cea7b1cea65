/*
 * Wraps one integer so it is encoded, decoded and printed as a bare INTEGER; AsnSubmapTab uses it
 * for its fix flag. IFIXED and INOTFIXED name 0 and 1, but deserialize stores any integer it reads
 * without checking it against them.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSubmapTabInt1 implements FStruct {
  public BigInteger value;
  public final static BigInteger IFIXED = BigInteger.valueOf(0);
  public final static BigInteger INOTFIXED = BigInteger.valueOf(1);

  public AsnSubmapTabInt1() {
  }

  public AsnSubmapTabInt1(BigInteger arg) {
    value = arg;
  }

  // Copy constructor
  public AsnSubmapTabInt1(AsnSubmapTabInt1 arg) {
    // BigInteger is immutable, so the copy shares the reference.
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeInteger();
  }

  /**
   * indent is unused because the number prints inline after the field name. value must be
   * non-null.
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
