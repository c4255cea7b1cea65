/*
 * Encodes a request made of three identifier integers and stpBridgeParamList, a
 * QAsnSTPBridgeParamList, as one sequence, and decodes it back in the same order. The integers
 * default to -1, print renders the members as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSetSTPBridgeParamReq implements FStruct
{
  public int userID;
  public int neID;
  public int slotID;
  public com.huawei.network.qasn.m_q_ipstp.QAsnSTPBridgeParamList stpBridgeParamList;

  /**
   * An untouched request sends -1 in each integer. The list starts empty rather than null, so
   * serialize and print can call into it directly.
   */
  public QAsnSetSTPBridgeParamReq() {
    super();
    this.userID = -1;
    this.neID = -1;
    this.slotID = -1;
    this.stpBridgeParamList = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPBridgeParamList();
  }

  /**
   * Copies the list through its own copy constructor, so the two requests hold distinct list
   * objects.
   */
  public QAsnSetSTPBridgeParamReq(com.huawei.network.qasn.m_q_ipstp.QAsnSetSTPBridgeParamReq arg) {
    super();
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.stpBridgeParamList = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPBridgeParamList(arg.stpBridgeParamList);
  }

  /**
   * The three integers precede the nested list, and deserialize relies on this order.
   */
  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    this.stpBridgeParamList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * A null integer from the decoder leaves its field as it was. Decoding 2^31 yields
   * Integer.MIN_VALUE, because intValue keeps only the low 32 bits.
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
    this.stpBridgeParamList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the nested list at indent + 2 so its items line up under this sequence's fields. No
   * comma follows it because it is the last member.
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
    os.print("stpBridgeParamList = ");
    this.stpBridgeParamList.print(os, indent + 2);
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

  /**
   * Closing ps flushes it before baos is read.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
