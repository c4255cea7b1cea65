/*
 * Carries a user ID, a lock state and a list of cross-connection pairs for a lock or unlock
 * exchange, and turns them into or out of one encoded sequence in that order. The list handles its
 * own encoding inside the sequence. print and toString show the same fields as indented text, with
 * the list nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iManager 锁定或解锁\网元上报锁定或解锁的回送信息
 */


public class QAsnSetSDHXCLockRpt implements FStruct {
  public QAsnSetSDHXCLockRpt() {
  }

  /**
   * Copies the two integers and rebuilds xcList through its copy constructor, giving this object
   * its own list instance.
   */
  public QAsnSetSDHXCLockRpt(QAsnSetSDHXCLockRpt  arg) {
    userID = arg.userID;
    lockState = arg.lockState;
    xcList = new QAsnXCInfoPairList(arg.xcList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(userID)); //integer
    }
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(lockState)); //integer
    }
    {
      xcList.serialize(enc);
    }
    enc.finishedBy(seq_nr); //sequence
  }

  /**
   * Field order must match serialize: user ID, lock state, then the list. Each integer is kept
   * only if the decoder returns a non-null value; otherwise it stays at -1 or whatever was there
   * before.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) userID = bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) lockState = bi.intValue();
    }
    {
      xcList.deserialize(dec);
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
      os.print("lockState = ");
      os.print(lockState);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("xcList = ");
      xcList.print(os, indent + 2);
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
  public int lockState = -1;
  public QAsnXCInfoPairList xcList = new QAsnXCInfoPairList();
}
