/*
 * Carries a request made of four identifier integers, an ifList of type QAsnEtherIFList and a
 * trailing missionID, and encodes and decodes it as one sequence. serialize and deserialize use
 * the same fixed order, with ifList between vbID and missionID, so the two must change together.
 * print lays the fields out as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSTPPortTransferReq implements FStruct
{
  public int userID;
  public int neID;
  public int slotID;
  public int vbID;
  public QAsnEtherIFList ifList;
  public int missionID;

  /**
   * Every integer starts at -1 and ifList starts empty, so an untouched request encodes -1 for
   * each identifier.
   */
  public QAsnSTPPortTransferReq() {
    super();
    this.userID = -1;
    this.neID = -1;
    this.slotID = -1;
    this.vbID = -1;
    this.ifList = new QAsnEtherIFList();
    this.missionID = -1;
  }

  /**
   * Makes a new ifList from arg's through its copy constructor instead of sharing the same list
   * object; the integers are plain copies.
   */
  public QAsnSTPPortTransferReq(QAsnSTPPortTransferReq arg) {
    super();
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.vbID = arg.vbID;
    this.ifList = new QAsnEtherIFList(arg.ifList);
    this.missionID = arg.missionID;
  }

  /**
   * The nested list is encoded inside this sequence at the fifth position, and moving it here
   * alone would make the output unreadable by deserialize.
   */
  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.vbID));
    this.ifList.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(this.missionID));
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes in place. An integer the decoder yields as null leaves its field at the current value,
   * and ifList decodes into the list object already held.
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
    java.math.BigInteger vbIDValue = dec.deserializeInteger();
    if (null != vbIDValue) {
      this.vbID = vbIDValue.intValue();
    }
    this.ifList.deserialize(dec);
    java.math.BigInteger missionIDValue = dec.deserializeInteger();
    if (null != missionIDValue) {
      this.missionID = missionIDValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Every field except missionID ends its line with a comma. missionID, the last, ends with a bare
   * newline, and then the closing brace is indented by indent.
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
    os.print("vbID = ");
    os.print(this.vbID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ifList = ");
    this.ifList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("missionID = ");
    os.print(this.missionID);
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
