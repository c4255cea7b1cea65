/*
 * Holds a request of a user id, a service id, source and sink device info, and a list of attribute
 * ids, and encodes it as one sequence with those five parts in that order. deserialize reads the
 * same order into the existing nested objects, so a new field must be added at the same position
 * in both methods. The copy constructor builds a new instance of each nested object from the
 * source's. print writes each field on its own indented line, with commas between fields and none
 * after the last.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnAttrIDList;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagNeInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyPwe3SvcAttAccordReq
 implements FStruct
{

  public int userID;
  public int iServiceOID;
  public QAsnDiagNeInfo oSourceDevInfo;
  public QAsnDiagNeInfo oSinkDevInfo;
  public QAsnAttrIDList lstAttrID;

  /**
   * Default constructor
   */
  public QAsnVerifyPwe3SvcAttAccordReq()
  {
    this.userID = -1;
    this.iServiceOID = -1;
    this.oSourceDevInfo = new QAsnDiagNeInfo();
    this.oSinkDevInfo = new QAsnDiagNeInfo();
    // All three nested members exist from construction, so every method can call them directly.
    this.lstAttrID = new QAsnAttrIDList();
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyPwe3SvcAttAccordReq(QAsnVerifyPwe3SvcAttAccordReq arg)
  {
    this.userID = arg.userID;
    this.iServiceOID = arg.iServiceOID;
    this.oSourceDevInfo = new QAsnDiagNeInfo(arg.oSourceDevInfo);
    this.oSinkDevInfo = new QAsnDiagNeInfo(arg.oSinkDevInfo);
    this.lstAttrID = new QAsnAttrIDList(arg.lstAttrID);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.iServiceOID));
    this.oSourceDevInfo.serialize(enc);
    this.oSinkDevInfo.serialize(enc);
    // The attribute list is written last, after both device structures, and deserialize reads it
    // last as well.
    this.lstAttrID.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.iServiceOID = bi.intValue();
    }
    this.oSourceDevInfo.deserialize(dec);
    this.oSinkDevInfo.deserialize(dec);
    this.lstAttrID.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // At indent 0, each field line starts with two spaces and the closing brace with none; for a
    // new object the first field prints as "  userID = -1,".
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
    os.print("iServiceOID = ");
    os.print(this.iServiceOID);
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
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstAttrID = ");
    this.lstAttrID.print(os, indent + 2);
    // Only the last field ends with a bare newline instead of a comma.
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
