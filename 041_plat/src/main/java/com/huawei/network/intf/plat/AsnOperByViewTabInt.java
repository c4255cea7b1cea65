/*
 * Holds the integer flag that AsnOperByViewTab keeps in iOperatable and codes it as a bare integer
 * with no sequence wrapper; INO and IYES are the values 0 and 1.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOperByViewTabInt implements FStruct {
  public BigInteger value;

  public final static BigInteger INO = BigInteger.valueOf(0);
  public final static BigInteger IYES = BigInteger.valueOf(1);

  public AsnOperByViewTabInt() {}

  public AsnOperByViewTabInt(BigInteger p) {
    value = p;
  }

  /**
   * Copying the reference is enough since a BigInteger cannot change.
   */
  public AsnOperByViewTabInt(AsnOperByViewTabInt p) {
    value = p.value;
  }

  public void serialize(Encoder p) throws FStruException {
    p.serializeInteger(value);
  }

  public void deserialize(Decoder p) throws FStruException {
    value = p.deserializeInteger();
  }

  /**
   * Writes the decimal value with no indentation, so _pad goes unused; value must be non-null.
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
