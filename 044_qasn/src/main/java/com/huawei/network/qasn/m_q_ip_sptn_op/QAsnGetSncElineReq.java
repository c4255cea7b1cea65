/*
 * Request with a string list and an optional integer, packed into one sequence by serialize and
 * unpacked by deserialize in the same order through the fstru Encoder and Decoder. The optional
 * integer is written only when non-null, and it is read only when the decoder's optional check for
 * its tag comes back false. print lists the fields with two-space nesting, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSncElineReq implements FStruct
{
  public QAsnStrList lstEline;
  /**
   * Null means absent: serialize and print both skip it.
   */
  public Integer poInterfaceVer;

  public QAsnGetSncElineReq()
  {
    this.lstEline = new QAsnStrList();

    this.poInterfaceVer = null;
  }

  public QAsnGetSncElineReq(QAsnGetSncElineReq arg)
  {
    this.lstEline = new QAsnStrList(arg.lstEline);
    if (arg.poInterfaceVer != null)
      this.poInterfaceVer = arg.poInterfaceVer;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstEline.serialize(enc);
    if (this.poInterfaceVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poInterfaceVer.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.lstEline.deserialize(dec);
    // The tag built from (2, 0) here must equal the one serialize sets. If the check returns true,
    // nothing is read and poInterfaceVer is left unchanged.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Reset to 0 first so that a null decoder result still leaves a non-null value.
      this.poInterfaceVer = Integer.valueOf(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poInterfaceVer = Integer.valueOf(bi.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstEline = ");
    this.lstEline.print(os, indent + 2);
    os.println(',');
    if (this.poInterfaceVer != null) {
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("poInterfaceVer = ");
      os.print(this.poInterfaceVer.toString());
      os.println();
    }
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
