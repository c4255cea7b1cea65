/*
 * Request holding two string lists and an optional integer. serialize encodes them as one sequence
 * of ingress list, egress list, then the integer when non-null, and deserialize decodes them in
 * exactly that order. Both lists are created by the constructors and filled in place by their own
 * deserialize, so the same objects persist across decodes. print shows each list indented two more
 * spaces and shows the integer only when it is set, and toString captures the print output as a
 * String.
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

public class QAsnGetSncEpElineReq implements FStruct
{
  public QAsnStrList lstIngressSnc;
  public QAsnStrList lstEgressSnc;
  public Integer poInterfaceVer;

  public QAsnGetSncEpElineReq()
  {
    this.lstIngressSnc = new QAsnStrList();

    this.lstEgressSnc = new QAsnStrList();

    this.poInterfaceVer = null;
  }

  public QAsnGetSncEpElineReq(QAsnGetSncEpElineReq arg)
  {
    // Both lists are duplicated through their copy constructors; poInterfaceVer is copied only
    // when set and otherwise stays null.
    this.lstIngressSnc = new QAsnStrList(arg.lstIngressSnc);

    this.lstEgressSnc = new QAsnStrList(arg.lstEgressSnc);
    if (arg.poInterfaceVer != null)
      this.poInterfaceVer = arg.poInterfaceVer;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstIngressSnc.serialize(enc);
    // The two lists are read back in the order they are written, so swapping either side swaps
    // them.
    this.lstEgressSnc.serialize(enc);
    if (this.poInterfaceVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poInterfaceVer.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.lstIngressSnc.deserialize(dec);
    this.lstEgressSnc.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The preset 0 ensures the field is non-null after this branch, even if the decoder returns
      // null for the integer.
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
    os.print("lstIngressSnc = ");
    this.lstIngressSnc.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstEgressSnc = ");
    this.lstEgressSnc.print(os, indent + 2);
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
