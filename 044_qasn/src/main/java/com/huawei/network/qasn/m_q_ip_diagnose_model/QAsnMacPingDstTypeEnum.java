/*
 * Wraps one integer that is written and read as a single enumeration element, with MAC and MEPID
 * naming the codes 1 and 2.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMacPingDstTypeEnum implements FStruct
{
  public static final int MAC                  = 1;
  public static final int MEPID                = 2;
  public int value;
  /**
   * value starts at 0, which is neither MAC nor MEPID, until it is set or deserialized.
   */
  public QAsnMacPingDstTypeEnum() {}
  public QAsnMacPingDstTypeEnum(int arg)
  {
    value = arg;
  }
  public QAsnMacPingDstTypeEnum(QAsnMacPingDstTypeEnum arg)
  {
    value = arg.value;
  }
  public void serialize(Encoder enc) throws FStruException
  {
      enc.serializeEnumeration(value);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
      // Any integer the decoder returns is stored as is, with no check against MAC or MEPID.
      value = dec.deserializeEnumeration();
  }
  /**
   * Prints just the number on the caller's line, so indent is not used.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.print(value);
  }
  public void print(java.io.PrintStream os)
  {
   print(os, 0);
  }
  public String toString() {
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   java.io.PrintStream ps = new java.io.PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
  }
}
