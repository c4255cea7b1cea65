/*
 * Carries a request of three identifier integers followed by stpList, a QAsnSTPIDList, and encodes
 * it as one sequence in that order, reading it back in the same order. print writes the fields as
 * indented text, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSTPResetReq implements FStruct
{
  public int userID;
  public int neID;
  public int slotID;
  public com.huawei.network.qasn.m_q_ipstp.QAsnSTPIDList stpList;

  /**
   * Defaults each integer to -1 and stpList to an empty list.
   */
  public QAsnSTPResetReq() {
    super();
    this.userID = -1;
    this.neID = -1;
    this.slotID = -1;
    this.stpList = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPIDList();
  }

  /**
   * Rebuilds stpList with its own copy constructor, which gives this request a separate list
   * object.
   */
  public QAsnSTPResetReq(com.huawei.network.qasn.m_q_ipstp.QAsnSTPResetReq arg) {
    super();
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.stpList = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPIDList(arg.stpList);
  }

  /**
   * The list goes last inside the sequence, so finishedBy closes the sequence only after the
   * nested list has been written.
   */
  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    this.stpList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Each integer keeps its earlier value, -1 on a fresh object, when the decoder yields null.
   * Values beyond the int range keep only their low 32 bits.
   */
  public void deserialize(Decoder dec)
    throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue) {
      this.userID = userIDValue.intValue();
    }
    java.math.BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue) {
      this.neID = neIDValue.intValue();
    }
    java.math.BigInteger slotIDValue = dec.deserializeInteger();
    if (null != slotIDValue) {
      this.slotID = slotIDValue.intValue();
    }
    this.stpList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * stpList prints nested at indent + 2 and, as the final member, is followed by a newline with no
   * comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("stpList = ");
    this.stpList.print(os, indent + 2);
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
