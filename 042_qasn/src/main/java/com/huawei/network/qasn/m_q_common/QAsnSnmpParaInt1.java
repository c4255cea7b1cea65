/*
 * Wraps the getbulk flag as one BigInteger and encodes it as a bare ASN.1 INTEGER inside whatever
 * structure the caller is writing. The constants give 0 for not using getbulk and 1 for using it.
 * value is never checked against them, so any integer passes through encode and decode unchanged.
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
 * ASN.1 INTEGER，是否使用 getbulk
 */
public class QAsnSnmpParaInt1 implements FStruct
{
  //Whether SNMP getbulk is used for table data queries: 1 used, 0 not used
  public BigInteger value;

  public static final BigInteger IUSEGETBULKNOT = BigInteger.valueOf(0);
  public static final BigInteger IUSEGETBULK = BigInteger.valueOf(1);

  public QAsnSnmpParaInt1()
  {
  }

  public QAsnSnmpParaInt1(BigInteger arg)
  {
    value = arg;
  }

  /**
   * Copy Constructor
   */
  public QAsnSnmpParaInt1(QAsnSnmpParaInt1 arg)
  {
    // Shares the BigInteger reference, which cannot be changed in place.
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
   * Ignores indent and prints only the number on the caller's current line, so value must be
   * non-null.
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
