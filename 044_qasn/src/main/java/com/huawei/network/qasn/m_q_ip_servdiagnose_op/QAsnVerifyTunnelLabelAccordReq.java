/*
 * Holds a request of a user id, an iTunnelOID integer, and device info for the source and sink
 * ends, and converts it to and from one encoded sequence in that field order. serialize opens the
 * sequence, writes both integers, asks each nested structure to encode itself, and closes with the
 * number the opening call returned. deserialize repeats every step in the same order. print and
 * toString give an indented text form of the same four fields.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagNeInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelLabelAccordReq
 implements FStruct
{

  public int userID;
  public int iTunnelOID;
  public QAsnDiagNeInfo oSourceDevInfo;
  public QAsnDiagNeInfo oSinkDevInfo;

  /**
   * Default constructor
   */
  public QAsnVerifyTunnelLabelAccordReq()
  {
    this.userID = -1;
    // Both ids start at -1, which deserialize keeps if the decoder returns null for them.
    this.iTunnelOID = -1;
    this.oSourceDevInfo = new QAsnDiagNeInfo();
    this.oSinkDevInfo = new QAsnDiagNeInfo();
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyTunnelLabelAccordReq(QAsnVerifyTunnelLabelAccordReq arg)
  {
    this.userID = arg.userID;
    this.iTunnelOID = arg.iTunnelOID;
    // arg must not be null, since every field is read from it; the nested device objects are new
    // instances built from the source's.
    this.oSourceDevInfo = new QAsnDiagNeInfo(arg.oSourceDevInfo);
    this.oSinkDevInfo = new QAsnDiagNeInfo(arg.oSinkDevInfo);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.iTunnelOID));
    this.oSourceDevInfo.serialize(enc);
    this.oSinkDevInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    // Same pattern as userID: null keeps the old value, and intValue drops all but the low 32
    // bits.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.iTunnelOID = bi.intValue();
    }
    this.oSourceDevInfo.deserialize(dec);
    this.oSinkDevInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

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
    os.print("iTunnelOID = ");
    os.print(this.iTunnelOID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oSourceDevInfo = ");
    this.oSourceDevInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oSinkDevInfo = ");
    this.oSinkDevInfo.print(os, indent + 2);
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
