/*
 * Holds a request with a required LDP monitor list, a user ID and two optional fields, a task flag
 * and bestEffort, and encodes them as one SEQUENCE in that order. The list and the int are always
 * written. strTaskFlag goes under implicit tag (2, 0) and bestEffort under (2, 1), each only when
 * non-null. deserialize must follow the same order, reading each optional field only when
 * isNextOptional reports false for its tag. print and toString render the present fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteLDPMonitorReq
  implements FStruct
{
  public QAsnLDPMonitorInfoList lstLDPMonitor = new QAsnLDPMonitorInfoList();

  /**
   * Defaults to -1, and is overwritten only when the decoder returns a non-null integer.
   */
  public int iUserID = -1;

  public byte[] strTaskFlag = null;

  public Integer bestEffort = null;

  public QAsnDeleteLDPMonitorReq()
  {
  }

  public QAsnDeleteLDPMonitorReq(QAsnDeleteLDPMonitorReq arg)
  {
    this.lstLDPMonitor = new QAsnLDPMonitorInfoList(arg.lstLDPMonitor);

    this.iUserID = arg.iUserID;

    if (arg.strTaskFlag != null) {
      // A new array is made so the copy owns its bytes.
      this.strTaskFlag = new byte[arg.strTaskFlag.length];
      System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
    }

    if (arg.bestEffort != null) {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstLDPMonitor.serialize(enc);

    // The user ID has no tag and sits between the list and the tagged fields, so reordering it
    // here without also reordering deserialize would misread the stream.
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));

    if (this.strTaskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeOctetString(this.strTaskFlag);
    }

    if (this.bestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.lstLDPMonitor.deserialize(dec);

    BigInteger bi = dec.deserializeInteger();
    if (null != bi) this.iUserID = bi.intValue();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.strTaskFlag = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Preset to 0 so the field is non-null once its tag is seen, even if the integer decodes to
      // null.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) this.bestEffort = Integer.valueOf(bi1.intValue());
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstLDPMonitor = ");
    this.lstLDPMonitor.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
    // Printed last, so it ends with a plain newline where the earlier fields end with a comma.
    if (this.bestEffort != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }

    for (ii = 0; ii < indent; ii++) {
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
