/*
 * Represents a report holding two identifier integers and protocolParams, a QAsnSTPEnableList, and
 * encodes and decodes it as a single sequence in that field order. print produces indented text,
 * and toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnSTProtocolChgRpt implements FStruct
{
  public int neID;
  public int slotID;
  public com.huawei.network.qasn.m_q_ipstp.QAsnSTPEnableList protocolParams;

  /**
   * Starts neID and slotID at -1 and protocolParams as an empty list.
   */
  public QAsnSTProtocolChgRpt() {
    super();
    this.neID = -1;
    this.slotID = -1;
    this.protocolParams = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPEnableList();
  }

  /**
   * Gives the copy its own protocolParams object, built from arg's.
   */
  public QAsnSTProtocolChgRpt(com.huawei.network.qasn.m_q_ipstp.QAsnSTProtocolChgRpt arg) {
    super();
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.protocolParams = new com.huawei.network.qasn.m_q_ipstp.QAsnSTPEnableList(arg.protocolParams);
  }

  public void serialize(Encoder enc)
    throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    this.protocolParams.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads into this object. A null integer from the decoder leaves neID or slotID unchanged,
   * protocolParams decodes into the list already held, and then the enclosing sequence is closed
   * by its number.
   */
  public void deserialize(Decoder dec)
    throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue) {
      this.neID = neIDValue.intValue();
    }
    java.math.BigInteger slotIDValue = dec.deserializeInteger();
    if (null != slotIDValue) {
      this.slotID = slotIDValue.intValue();
    }
    this.protocolParams.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * For indent 0 the output starts with "{ -- SEQUENCE --", then lines indented by two spaces for
   * neID and slotID ending in commas, then the nested list, and a final "}" at column 0.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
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
    os.print("protocolParams = ");
    this.protocolParams.print(os, indent + 2);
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
