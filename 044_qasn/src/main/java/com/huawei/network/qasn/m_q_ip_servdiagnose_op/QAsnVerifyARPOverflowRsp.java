/*
 * Holds a response made of an error-info structure and an isOverflow integer, written and read as
 * one sequence in that order. deserialize fills the existing result object instead of replacing
 * it. It then overwrites isOverflow only when the decoder returns a value. print lays out both
 * fields two spaces deeper than indent, and toString returns that layout as a String.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyARPOverflowRsp
 implements FStruct
{

  public QAsnErrInfoReturn result;
  public int isOverflow;

  /**
   * Default constructor
   */
  public QAsnVerifyARPOverflowRsp()
  {
    this.result = new QAsnErrInfoReturn();
    // An int rather than a boolean; -1 is kept until a value is set or decoded.
    this.isOverflow = -1;
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyARPOverflowRsp(QAsnVerifyARPOverflowRsp arg)
  {
    this.result = new QAsnErrInfoReturn(arg.result);
    this.isOverflow = arg.isOverflow;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.isOverflow));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.isOverflow = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isOverflow = ");
    os.print(this.isOverflow);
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

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // print writes into the byte buffer, and closing the stream flushes it before the bytes are
    // turned into text using the platform default charset.
    print(ps);
    ps.close();
    return baos.toString();
  }
}
