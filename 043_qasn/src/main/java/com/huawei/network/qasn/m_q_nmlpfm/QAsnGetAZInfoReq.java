/*
 * Pairs a user number with a QAsnIntList of ids and encodes them as a SEQUENCE whose second member
 * is written and read by the list itself. The list field is created up front, so deserialize can
 * fill it in place without a null check.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAZInfoReq implements FStruct
{
  /**
   * Defaults to -1 and keeps that value when the decoder returns no integer.
   */
  public int userID = -1;
  public QAsnIntList idList = new QAsnIntList();

  public QAsnGetAZInfoReq()
  {
  }

  public QAsnGetAZInfoReq(QAsnGetAZInfoReq arg) {
    this.userID = arg.userID;
    // Builds a separate QAsnIntList from arg's list instead of sharing the list object.
    this.idList = new QAsnIntList(arg.idList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.idList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // Only the low 32 bits survive intValue, so out-of-range numbers wrap.
      this.userID = bi.intValue();
    }
    this.idList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("idList = ");
    // The nested list prints at indent + 2 so its closing brace lines up under this block's
    // fields.
    this.idList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
