/*
 * Wraps one integer value so it can be encoded and decoded through the FStruct encoder and decoder
 * as a bare integer, with no sequence around it, and printed as decimal text; INO and IYES hold 0
 * and 1.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOperBySubmapTabInt implements FStruct {
  public BigInteger value;

  public final static BigInteger INO = BigInteger.valueOf(0);
  public final static BigInteger IYES = BigInteger.valueOf(1);

  public AsnOperBySubmapTabInt() {}

  public AsnOperBySubmapTabInt(BigInteger p) {
    value = p;
  }

  public AsnOperBySubmapTabInt(AsnOperBySubmapTabInt p) {
    // Sharing the reference is enough here because BigInteger values cannot change.
    value = p.value;
  }

  public void serialize(Encoder p) throws FStruException {
    p.serializeInteger(value);
  }

  public void deserialize(Decoder p) throws FStruException {
    value = p.deserializeInteger();
  }

  /**
   * Prints only the decimal text, so _pad is unused; value must be set first or this throws
   * NullPointerException.
   */
  public void print(PrintStream str, int _pad) {
    str.print(value.toString());
  }

  public void print(PrintStream str) {
    print(str, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
