/*
 * Wraps a single BigInteger holding the SNMP version and encodes it as a bare ASN.1 INTEGER with
 * no enclosing SEQUENCE, so it sits as one field inside a larger structure. The named constants
 * give the values 0 to 3, but nothing checks value against them.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 INTEGER，SNMP 版本
 */
public class QAsnSnmpParaInt implements FStruct
{
  /**
   * Null until set by a constructor or deserialize, and print dereferences it.
   */
  public BigInteger value;

  public static final BigInteger VERSION1 = BigInteger.valueOf(0);

  public static final BigInteger VERSION2C = BigInteger.valueOf(1);

  public static final BigInteger VERSION2STERN = BigInteger.valueOf(2);

  public static final BigInteger VERSION3 = BigInteger.valueOf(3);

  public QAsnSnmpParaInt()
  {
  }

  public QAsnSnmpParaInt(BigInteger arg)
  {
    value = arg;
  }

  /**
   * Copy Constructor
   */
  public QAsnSnmpParaInt(QAsnSnmpParaInt arg)
  {
    value = arg.value;
  }


  public void serialize(Encoder enc) throws FStruException
  {
    enc.serializeInteger(value);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    value = dec.deserializeInteger();
  }


  /**
   * indent is ignored because the number is printed on the caller's current line.
   */
  public void print(PrintStream os, int indent)
  {
    os.print(value.toString());
  }


  public void print(PrintStream os)
  {
    print(os,0);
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
