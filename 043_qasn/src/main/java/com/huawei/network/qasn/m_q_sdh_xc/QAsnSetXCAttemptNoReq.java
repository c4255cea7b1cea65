/*
 * Sends a user ID and a list of cross-connection attempt numbers, encoded as one sequence with the
 * ID first and the list second. deserialize reads them back in that order, and print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iManager 下发交叉连接标识
 */


public class QAsnSetXCAttemptNoReq implements FStruct {
  public QAsnSetXCAttemptNoReq() {
  }

  /**
   * Copies userID by value and passes attempNoList through its copy constructor, so the copy gets
   * a separate list instance.
   */
  public QAsnSetXCAttemptNoReq(QAsnSetXCAttemptNoReq  arg) {
    userID = arg.userID;
    attempNoList = new QAsnXCAttemptNoList(arg.attempNoList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(userID)); //integer
    }
    {
      attempNoList.serialize(enc);
    }
    enc.finishedBy(seq_nr); //sequence
  }

  /**
   * A null integer from the decoder leaves userID unchanged, so a fresh object keeps -1. The list
   * then fills itself from the same decoder.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) userID = bi.intValue();
    }
    {
      attempNoList.deserialize(dec);
    }
    dec.finishedBy(seq_nr); //sequence
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("attempNoList = ");
      // The list prints itself at indent + 2 and, as the last field, is followed by a bare newline
      // rather than a comma.
      attempNoList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream           ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public int userID = -1;
  public QAsnXCAttemptNoList attempNoList = new QAsnXCAttemptNoList();
}
