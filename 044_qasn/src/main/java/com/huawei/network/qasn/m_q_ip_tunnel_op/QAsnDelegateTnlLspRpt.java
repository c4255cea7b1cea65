/*
 * Holds a report made of a required LSP info list and an optional task flag, encoded as one
 * SEQUENCE. serialize writes the list, then writes the flag under implicit tag (2, 0) only when
 * strTaskFlag is non-null. deserialize reads in the same order and reads the flag only when
 * isNextOptional reports false for that tag; otherwise it leaves the flag null. print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlLspInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDelegateTnlLspRpt
  implements FStruct
{
  public QAsnTnlLspInfoList lstTnlLsp = new QAsnTnlLspInfoList();

  public byte[] strTaskFlag = null;

  public QAsnDelegateTnlLspRpt()
  {
  }

  public QAsnDelegateTnlLspRpt(QAsnDelegateTnlLspRpt arg)
  {
    this.lstTnlLsp = new QAsnTnlLspInfoList(arg.lstTnlLsp);

    if (arg.strTaskFlag != null) {
      // Copied into a new array so later changes to either object's bytes do not show up in the
      // other.
      this.strTaskFlag = new byte[arg.strTaskFlag.length];
      System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
    }

  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstTnlLsp.serialize(enc);

    if (this.strTaskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeOctetString(this.strTaskFlag);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.lstTnlLsp.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.strTaskFlag = dec.deserializeOctetString();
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
    os.print("lstTnlLsp = ");
    this.lstTnlLsp.print(os, indent + 2);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      // The bytes are turned into text by FStruFormat.convertToString before printing.
      os.print(FStruFormat.convertToString(this.strTaskFlag));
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
    // Closing the PrintStream flushes it into the buffer before the text is read back.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
