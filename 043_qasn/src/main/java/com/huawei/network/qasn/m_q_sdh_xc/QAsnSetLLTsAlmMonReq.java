/*
 * Represents a request that pairs a user ID with a low-order time slot list and an enable flag,
 * encoding and decoding them as one sequence in the order user ID, list, flag. The list encodes
 * and decodes itself inside that sequence. print and toString render the same three fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iManager 设置低阶时隙告警监测状态
 */


public class QAsnSetLLTsAlmMonReq implements FStruct {
  public QAsnSetLLTsAlmMonReq() {
  }

  /**
   * Copies the two integers directly and passes the list through its own copy constructor, so this
   * object gets a separate list instance.
   */
  public QAsnSetLLTsAlmMonReq(QAsnSetLLTsAlmMonReq  arg) {
    userID = arg.userID;
    llTsList = new QAsnLowLevelTsList(arg.llTsList);
    bEnable = arg.bEnable;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(userID)); //integer
    }
    {
      llTsList.serialize(enc);
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(bEnable)); //integer
    }
    enc.finishedBy(seq_nr); //sequence
  }

  /**
   * Reads user ID, list and flag in serialize's order. A null integer from the decoder leaves that
   * field at its current value, which is -1 by default.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) userID = bi.intValue();
    }
    {
      llTsList.deserialize(dec);
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      // intValue truncates to 32 bits, so only values within int range survive unchanged.
      if (null != bi) bEnable = bi.intValue();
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
      os.print("llTsList = ");
      // The list prints itself at indent + 2 so its contents nest under this entry. The comma
      // after it keeps the layout consistent, since bEnable follows as the last line.
      llTsList.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("bEnable = ");
      os.print(bEnable);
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
  public QAsnLowLevelTsList llTsList = new QAsnLowLevelTsList();
	//是否设置通道告警检测标识。0为不设置，1为设置
  public int bEnable = -1;
}
