/*
 * Request made of a string list followed by an optional integer, converted to and from the fstru
 * encoding inside one sequence. The integer travels under an implicit tag built from (2, 0) and is
 * included only when non-null. deserialize mirrors serialize step by step, and print, print with
 * indent 0, and toString render the same fields as indented text.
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

public class QAsnGetSncLspRouteReq implements FStruct
{
  public QAsnStrList lstSncTunnel;
  /**
   * Null leaves the value out of both the encoding and the printout.
   */
  public Integer poInterfaceVer;

  public QAsnGetSncLspRouteReq()
  {
    this.lstSncTunnel = new QAsnStrList();

    this.poInterfaceVer = null;
  }

  public QAsnGetSncLspRouteReq(QAsnGetSncLspRouteReq arg)
  {
    this.lstSncTunnel = new QAsnStrList(arg.lstSncTunnel);
    if (arg.poInterfaceVer != null)
      this.poInterfaceVer = arg.poInterfaceVer;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstSncTunnel.serialize(enc);
    // Unboxing through intValue needs this null check. The implicit tag is set just before the
    // integer call, an order that deserialize repeats.
    if (this.poInterfaceVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poInterfaceVer.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.lstSncTunnel.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The field starts at 0 here so that a null from deserializeInteger still yields a value;
      // when isNextOptional returns true, the field is not touched.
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
    os.print("lstSncTunnel = ");
    this.lstSncTunnel.print(os, indent + 2);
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
