/*
 * Holds a request made of a required tunnel-info list and two optional fields, and writes it to or
 * reads it from an Encoder/Decoder stream as one SEQUENCE. serialize and deserialize walk the
 * fields in the same fixed order. The list comes first, then strTaskFlag under implicit tag (2,
 * 0), then bestEffort under tag (2, 1). A null optional field is left out on write, and stays null
 * on read when its tag is absent. print renders the same structure as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateUltimateSRTETnlReq
  implements FStruct
{
  public QAsnUltimateSRTETnlInfoList lstUltimateSRTETnlInfo = new QAsnUltimateSRTETnlInfoList();

  /**
   * Optional; while null, serialize skips it and print omits its line.
   */
  public byte[] strTaskFlag = null;

  public Integer bestEffort = null;

  public QAsnCreateUltimateSRTETnlReq()
  {
  }

  public QAsnCreateUltimateSRTETnlReq(QAsnCreateUltimateSRTETnlReq arg)
  {
    this.lstUltimateSRTETnlInfo = new QAsnUltimateSRTETnlInfoList(arg.lstUltimateSRTETnlInfo);
    if (arg.strTaskFlag != null) {
      // A fresh array is made so the copy and the source never share bytes; bestEffort below is an
      // immutable Integer, so sharing its reference is enough.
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
    // This number must be passed to finishedBy after the last field to close the SEQUENCE.
    int seq_nr = enc.serializeSequence();

    this.lstUltimateSRTETnlInfo.serialize(enc);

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

    this.lstUltimateSRTETnlInfo.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.strTaskFlag = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Preset to 0 once the tag is seen, so a decoded null integer leaves the field present with
      // value 0 rather than null; a decoded 5 replaces it with 5.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      BigInteger bi = dec.deserializeInteger();
      if (null != bi) this.bestEffort = Integer.valueOf(bi.intValue());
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
    os.print("lstUltimateSRTETnlInfo = ");
    this.lstUltimateSRTETnlInfo.print(os, indent + 2);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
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
