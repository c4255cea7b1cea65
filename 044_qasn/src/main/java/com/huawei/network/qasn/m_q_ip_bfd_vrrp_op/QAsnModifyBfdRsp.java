/*
 * Carries the response to a BFD modification: a single result value, the BFD detail list and an
 * optional error list, all in one sequence. The error list is written under tag (2, 0) only when
 * it is non-null, and deserialize creates it only when that tag is next. A response without errors
 * therefore decodes with poErrList left as it was, null on a new object. print and toString show
 * the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyBfdRsp
  implements FStruct
{
  public QAsnSingleReturn oResult = new QAsnSingleReturn();
  public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();
  /**
   * Null when there are no error entries to send; print then omits its line.
   */
  public QAsnErrInfoList poErrList = null;

  public QAsnModifyBfdRsp()
  {
  }

  public QAsnModifyBfdRsp(QAsnModifyBfdRsp arg)
  {
    // Each nested part is copied through its own copy constructor; poErrList is copied only if arg
    // has one.
    this.oResult = new QAsnSingleReturn(arg.oResult);
    this.lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
    if (arg.poErrList != null)
      this.poErrList = new QAsnErrInfoList(arg.poErrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.oResult.serialize(enc);
    this.lstBfdDetailInfo.serialize(enc);
    if (this.poErrList != null) {
      // The implicit tag is set just before the nested list serializes itself, so it applies to
      // the list's own encoding.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poErrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.oResult.deserialize(dec);
    this.lstBfdDetailInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // A new list is created here because the field may still be null; its deserialize call then
      // fills it from the stream.
      this.poErrList = new QAsnErrInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poErrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("oResult = ");
    this.oResult.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("lstBfdDetailInfo = ");
    this.lstBfdDetailInfo.print(os, indent + 2);
    os.println(',');
    if (this.poErrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poErrList = ");
      this.poErrList.print(os, indent + 2);
      os.println();
    }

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
