/*
 * Holds a user ID, a list of cross-connection pairs and a byte array tied to them, and writes and
 * reads them as one sequence in that order. The two print methods and toString render the same
 * data as indented text, with the bytes formatted by FStruFormat.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iManager 下发交叉连接绑定的业务ID
 */


public class QAsnSetXCAttrReq implements FStruct {
  public QAsnSetXCAttrReq() {
  }

  /**
   * Requires arg.attemperNO to be non-null, since its length is read. The bytes are copied into a
   * new array of the same length, so later changes to either array do not affect the other.
   */
  public QAsnSetXCAttrReq(QAsnSetXCAttrReq  arg) {
    userID = arg.userID;
    xcList = new QAsnXCInfoPairList(arg.xcList);
    attemperNO = new byte[arg.attemperNO.length];
    System.arraycopy(arg.attemperNO, 0, attemperNO, 0, arg.attemperNO.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      enc.serializeInteger(java.math.BigInteger.valueOf(userID)); //integer
    }
    {
      xcList.serialize(enc);
    }
    {
      enc.serializeOctetString(attemperNO); //string: octet
    }
    enc.finishedBy(seq_nr); //sequence
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      java.math.BigInteger bi = dec.deserializeInteger(); //integer
      if (null != bi) userID = bi.intValue();
    }
    {
      xcList.deserialize(dec);
    }
    {
      // The decoder's array replaces attemperNO outright, unlike userID, which is only set when
      // the decoded value is non-null.
      attemperNO = dec.deserializeOctetString(); //string: octet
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
      os.print("xcList = ");
      xcList.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("attemperNO = ");
      os.print(net.quarania.util.FStruFormat.convertToString(attemperNO));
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
  public QAsnXCInfoPairList xcList = new QAsnXCInfoPairList();
  /**
   * Has no default array, so a fresh object holds null here until deserialize or a caller assigns
   * it.
   */
  public byte[] attemperNO;
}
