/*
 * Wraps a single octet string in a sequence for the fstru encoder, with a matching decode, an
 * indented print and toString.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetAllSncUuuidReq implements FStruct
{
  /**
   * Null until set or decoded; serialize passes it to the encoder as is.
   */
  public byte[] type;

  public QAsnGetAllSncUuuidReq()
  {
    this.type = null;
  }

  public QAsnGetAllSncUuuidReq(QAsnGetAllSncUuuidReq arg)
  {
    // Requires arg.type to be non-null. The bytes are copied into a new array so the copy and the
    // source do not share storage.
    this.type = new byte[arg.type.length];
    System.arraycopy(arg.type, 0, this.type, 0, arg.type.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.type);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.type = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("type = ");
    // The byte array is handed to FStruFormat.convertToString for its text form.
    os.print(FStruFormat.convertToString(this.type));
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
