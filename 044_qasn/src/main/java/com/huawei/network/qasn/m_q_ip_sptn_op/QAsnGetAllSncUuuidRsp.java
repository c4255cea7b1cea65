/*
 * Response holding an octet string, an error-info structure and a string list, encoded as one
 * sequence through the fstru Encoder and decoded in the same order. The nested fields serialize
 * and deserialize themselves on the shared encoder or decoder, so reordering any call breaks the
 * round trip. print nests each field's own print at indent plus two, and toString collects that
 * output.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetAllSncUuuidRsp implements FStruct
{
  public byte[] type;
  public QAsnErrInfoReturn result;
  public QAsnStrList lstSncUuid;

  public QAsnGetAllSncUuuidRsp()
  {
    this.type = null;

    // The nested objects are created up front so deserialize can fill them in place rather than
    // replace them.
    this.result = new QAsnErrInfoReturn();

    this.lstSncUuid = new QAsnStrList();
  }

  public QAsnGetAllSncUuuidRsp(QAsnGetAllSncUuuidRsp arg)
  {
    // Deep copy: the byte array, result and list are each duplicated, and arg.type must be
    // non-null.
    this.type = new byte[arg.type.length];
    System.arraycopy(arg.type, 0, this.type, 0, arg.type.length);

    this.result = new QAsnErrInfoReturn(arg.result);

    this.lstSncUuid = new QAsnStrList(arg.lstSncUuid);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.type);
    this.result.serialize(enc);
    this.lstSncUuid.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Unlike the nested fields, type is replaced by a new array returned from the decoder.
    this.type = dec.deserializeOctetString();
    this.result.deserialize(dec);
    this.lstSncUuid.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(FStruFormat.convertToString(this.type));
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstSncUuid = ");
    this.lstSncUuid.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
