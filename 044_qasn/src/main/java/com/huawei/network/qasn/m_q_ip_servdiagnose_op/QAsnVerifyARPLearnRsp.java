/*
 * Holds a response made of an error-info structure and an integer result, and encodes or decodes
 * them as one sequence in that order. The nested result encodes itself inside the outer sequence,
 * so serialize and deserialize both handle it before iARPResult. print shows result one level
 * deeper, and toString captures that text as a String.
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

public class QAsnVerifyARPLearnRsp
 implements FStruct
{

  public QAsnErrInfoReturn result;
  public int iARPResult;

  /**
   * Default constructor
   */
  public QAsnVerifyARPLearnRsp()
  {
    this.result = new QAsnErrInfoReturn();
    // -1 remains after deserialize if the decoder gives no integer for iARPResult.
    this.iARPResult = -1;
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyARPLearnRsp(QAsnVerifyARPLearnRsp arg)
  {
    this.result = new QAsnErrInfoReturn(arg.result);
    this.iARPResult = arg.iARPResult;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iARPResult));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
    if (null != bi) {
      this.iARPResult = bi.intValue();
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
    os.print("iARPResult = ");
    os.print(this.iARPResult);
    os.println();

    // The closing brace lines up with the caller's indent, and no newline follows it, so the
    // caller's next println ends the line.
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
    print(ps);
    ps.close();
    return baos.toString();
  }
}
