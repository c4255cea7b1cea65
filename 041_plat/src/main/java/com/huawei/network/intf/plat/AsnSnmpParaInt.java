/*
 * Wraps one BigInteger that AsnSnmpPara uses as its iVersion member, with four named constants for
 * the values 0 to 3. It encodes and decodes as a bare integer rather than a sequence, and it
 * prints just the number.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSnmpParaInt implements FStruct{
  /**
   * Null until set or decoded; nothing checks it against the constants, so any integer passes
   * through.
   */
  public BigInteger value;
  public static final BigInteger VERSION1 = BigInteger.valueOf(0L);
  public static final BigInteger VERSION2C = BigInteger.valueOf(1L);
  public static final BigInteger VERSION2STERN = BigInteger.valueOf(2L);
  public static final BigInteger VERSION3 = BigInteger.valueOf(3L);

  public AsnSnmpParaInt() {
  }

  public AsnSnmpParaInt(BigInteger arg) {
    this.value = arg;
  }

  public AsnSnmpParaInt(AsnSnmpParaInt arg) {
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeInteger();
  }

  public void print(PrintStream os, int indent) {
    os.print(value.toString());
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
