/*
 * Carries a list of strings plus an optional integer through the fstru encoder. serialize writes
 * the list and, only when present, the integer inside one sequence, and deserialize reads them
 * back in that order. print produces an indented SEQUENCE listing and toString returns it as a
 * String, so all four methods must agree on the field order.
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

public class QAsnDeleteSncTunnelReq implements FStruct
{
  public QAsnStrList lstSncTunnel;
  public Integer poInterfaceVer;

  public QAsnDeleteSncTunnelReq()
  {
    this.lstSncTunnel = new QAsnStrList();

    this.poInterfaceVer = null;
  }

  public QAsnDeleteSncTunnelReq(QAsnDeleteSncTunnelReq arg)
  {
    // The list is rebuilt through its copy constructor; poInterfaceVer stays null when the source
    // has none.
    this.lstSncTunnel = new QAsnStrList(arg.lstSncTunnel);
    if (arg.poInterfaceVer != null)
      this.poInterfaceVer = arg.poInterfaceVer;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstSncTunnel.serialize(enc);
    if (this.poInterfaceVer != null) {
      // Tagged with the implicit tag from (2, 0), matching the check in deserialize; the null test
      // above is needed before intValue unboxes the field.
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
      // Preset to 0 so the field is non-null once the tagged value is judged present, even if the
      // decoder yields null.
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
