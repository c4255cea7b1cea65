/*
 * Carries the report form of a BFD modification: a BFD detail list plus an optional poTaskFlag
 * byte string, encoded as one sequence. serialize writes the list and, only when poTaskFlag is
 * non-null, the bytes under tag (2, 0); deserialize reads in the same order and leaves the field
 * untouched when that tag is not next. print and toString give indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyBfdRpt
  implements FStruct
{
  public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();
  /**
   * Optional; null means the tagged element is neither written nor printed.
   */
  public byte[] poTaskFlag = null;

  public QAsnModifyBfdRpt()
  {
  }

  public QAsnModifyBfdRpt(QAsnModifyBfdRpt arg)
  {
    // arg must be non-null; poTaskFlag is copied into a new array, not shared.
    this.lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
    if (arg.poTaskFlag != null) {
      this.poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstBfdDetailInfo.serialize(enc);
    if (this.poTaskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poTaskFlag);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The list must be read before the optional check, because the decoder works through the
    // sequence in order.
    this.lstBfdDetailInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("lstBfdDetailInfo = ");
    this.lstBfdDetailInfo.print(os, indent + 2);
    os.println(',');
    if (this.poTaskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(this.poTaskFlag));
      os.println();
    }

    // The closing brace is indented to the caller's level and has no newline after it.
    for (int ii = 0; ii < indent; ++ii) {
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
