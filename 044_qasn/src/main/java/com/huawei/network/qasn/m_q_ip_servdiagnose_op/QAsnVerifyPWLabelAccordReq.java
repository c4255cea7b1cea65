/*
 * Holds a request naming a user, an iPwOID integer and two device-info structures, one for the
 * source side and one for the sink side. serialize writes them as one sequence in that order: the
 * two integers, then the two nested structures. deserialize reads them back in the same order, so
 * swapping the two device fields in only one of the methods would mix up source and sink. The copy
 * constructor builds new nested objects from the source's, and print and toString render the four
 * fields as indented text.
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

public class QAsnVerifyPWLabelAccordReq
 implements FStruct
{

  public int userID;
  public int iPwOID;
  public QAsnDiagNeInfo oSourceDevInfo;
  public QAsnDiagNeInfo oSinkDevInfo;

  /**
   * Default constructor
   */
  public QAsnVerifyPWLabelAccordReq()
  {
    this.userID = -1;
    this.iPwOID = -1;
    // Both device structures are created up front, so decode and print can fill or read them
    // without null checks.
    this.oSourceDevInfo = new QAsnDiagNeInfo();
    this.oSinkDevInfo = new QAsnDiagNeInfo();
  }

  /**
   * Copy constructor
   */
  public QAsnVerifyPWLabelAccordReq(QAsnVerifyPWLabelAccordReq arg)
  {
    this.userID = arg.userID;
    this.iPwOID = arg.iPwOID;
    this.oSourceDevInfo = new QAsnDiagNeInfo(arg.oSourceDevInfo);
    this.oSinkDevInfo = new QAsnDiagNeInfo(arg.oSinkDevInfo);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.iPwOID));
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
    // Reuses bi for the second integer; a null result keeps iPwOID at -1 or its previous value,
    // and a larger value keeps only its low 32 bits.
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.iPwOID = bi.intValue();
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
    os.print("iPwOID = ");
    os.print(this.iPwOID);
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
    // No trailing newline is written; the caller decides how the line ends.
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
