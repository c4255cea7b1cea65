/*
 * Holds a response made of an error block and two integers, tsUnit and tsTotal, encoded and
 * decoded as one untagged sequence in that order. Each integer starts at -1 and keeps that value
 * after decoding if the decoder returns null for it. print renders the three fields as indented
 * text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTSInfoRsp implements FStruct
{

  //mandatory QAsnErrInfoReturn
  public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

  //mandatory Integer (-2147483648..2147483647)
  public int tsUnit = -1;
  /**
   * Defaults to -1, the same as tsUnit, so -1 in either field after decoding can mean the element
   * came back null.
   */
  public int tsTotal = -1;
  /** Constructor */
  public QAsnGetTSInfoRsp()
  {}

  /** Copy Constructor */
  public QAsnGetTSInfoRsp(QAsnGetTSInfoRsp arg)
  {
    this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);

    this.tsUnit = arg.tsUnit;
    this.tsTotal = arg.tsTotal;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    errorInfo.serialize(enc);
    // Both integers are always written, even when still -1.
    enc.serializeInteger(BigInteger.valueOf(tsUnit));
    enc.serializeInteger(BigInteger.valueOf(tsTotal));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    errorInfo.deserialize(dec);
    // errorInfo is decoded first because serialize writes it ahead of the two integers.
    BigInteger temp = dec.deserializeInteger();
    if (null != temp)
    {
      tsUnit = temp.intValue();
    }
    
    // A separate temporary keeps a null tsTotal from reusing the tsUnit value; on null, tsTotal
    // stays as it was.
    BigInteger temp2 = dec.deserializeInteger();
    if (null != temp2)
    {
      tsTotal = temp2.intValue();
    }
    
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("errorInfo = ");
    this.errorInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("tsUnit = ");
    os.print(tsUnit);
    os.println(',');
    for (int ii = 0; ii < indent + 2; os.print(' '), ii++);
    os.print("tsTotal = ");
    os.print(tsTotal);
    os.println();
    for (int ii = 0; ii < indent; os.print(' '), ii++);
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
