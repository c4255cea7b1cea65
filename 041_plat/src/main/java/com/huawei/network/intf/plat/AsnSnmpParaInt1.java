/*
 * Wraps one BigInteger for the iUseGetBulk member of AsnSnmpPara, with named constants 0 and 1. It
 * is written and read as a plain integer with no sequence around it, and printed as the bare
 * number.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSnmpParaInt1 implements FStruct{
  public BigInteger value;
  public static final BigInteger IUSEGETBULKNOT = BigInteger.valueOf(0L);
  public static final BigInteger IUSEGETBULK = BigInteger.valueOf(1L);

  public AsnSnmpParaInt1() {
  }

  public AsnSnmpParaInt1(BigInteger arg) {
    this.value = arg;
  }

  /**
   * Shares arg's BigInteger, which is immutable, so the copy cannot change through it.
   */
  public AsnSnmpParaInt1(AsnSnmpParaInt1 arg) {
    this.value = arg.value;
  }

  public void serialize(Encoder enc) throws FStruException {
    enc.serializeInteger(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeInteger();
  }

  /**
   * Ignores indent because the output is a single number on one line.
   */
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
