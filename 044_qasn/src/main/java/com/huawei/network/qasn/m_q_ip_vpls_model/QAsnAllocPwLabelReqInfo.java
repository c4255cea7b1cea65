/*
 * Holds two integers that are written and read as a two-element sequence in fixed order, with
 * indented text output for logs. Both fields start at -1. That value survives a decode whenever
 * the decoder yields no integer for a field.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllocPwLabelReqInfo
  implements FStruct
{
  public int iNeID;
  public int iReqNum;
  
  public QAsnAllocPwLabelReqInfo()
  {
    this.iNeID = -1;
    this.iReqNum = -1;
  }
  
  public QAsnAllocPwLabelReqInfo(QAsnAllocPwLabelReqInfo arg)
  {
    this.iNeID = arg.iNeID;
    this.iReqNum = arg.iReqNum;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.iNeID));
    enc.serializeInteger(BigInteger.valueOf(this.iReqNum));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A null result leaves the previous value in place, which is -1 on a freshly built object.
    BigInteger iNeIDValue = dec.deserializeInteger();
    if (null != iNeIDValue) {
      this.iNeID = iNeIDValue.intValue();
    }
    BigInteger iReqNumValue = dec.deserializeInteger();
    if (null != iReqNumValue) {
      this.iReqNum = iReqNumValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * At indent 0 with values 7 and 3 this prints "{ -- SEQUENCE --", then "  iNeID = 7,", then "
   * iReqNum = 3", then "}" with no trailing newline, so an enclosing printer can add its own
   * comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iNeID = ");
    os.print(this.iNeID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iReqNum = ");
    os.print(this.iReqNum);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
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
