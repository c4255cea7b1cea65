/*
 * Response to a back-out request: a mandatory result structure followed by an optional list of
 * keys that failed, which carries implicit tag 0 when present. serialize writes the list only when
 * it is non-null. deserialize creates the list only when the decoder reports the tagged element
 * present, so on both sides null and absent mean the same thing. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBackoutCTPInfoRsp implements FStruct {

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnUniResIDList polstFailedCtpKey = null;

  public QAsnBackoutCTPInfoRsp() {}

  public QAsnBackoutCTPInfoRsp(QAsnBackoutCTPInfoRsp arg) {
    this.result = new QAsnErrInfoReturn(arg.result);
    // A null failed-key list stays null in the copy.
    if (arg.polstFailedCtpKey != null)
      this.polstFailedCtpKey = new QAsnUniResIDList(arg.polstFailedCtpKey);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    if (polstFailedCtpKey != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      polstFailedCtpKey.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    // A fresh list is made only when the element is present. Otherwise polstFailedCtpKey keeps
    // whatever it held before.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      polstFailedCtpKey = new QAsnUniResIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      polstFailedCtpKey.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    // The comma after result is printed even when no failed-key list follows.
    os.println(',');
    if (polstFailedCtpKey != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("polstFailedCtpKey = ");
      polstFailedCtpKey.print(os, indent + 2);
      os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
