/*
 * Pairs an LSP status integer with a required QAsnSdnTunnelKeyEx and encodes both, in that order,
 * as one SEQUENCE; deserialize reads them back in the same order. print and toString render the
 * two fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBfdVrrpBfdBindTeLsp
  implements FStruct
{
  /**
   * Stays -1 if the decoder returns no integer for this position.
   */
  public int iLspStatus = -1;

  /**
   * Created eagerly so that deserialize can decode straight into it. It is written without a tag
   * or null check, so it must be set whenever serialize runs.
   */
  public QAsnSdnTunnelKeyEx oTnlKeyEx = new QAsnSdnTunnelKeyEx();

  public QAsnSdnBfdVrrpBfdBindTeLsp()
  {
  }

  public QAsnSdnBfdVrrpBfdBindTeLsp(QAsnSdnBfdVrrpBfdBindTeLsp arg)
  {
    this.iLspStatus = arg.iLspStatus;
    // Builds a new key from arg's key through its copy constructor, so arg.oTnlKeyEx must not be
    // null.
    this.oTnlKeyEx = new QAsnSdnTunnelKeyEx(arg.oTnlKeyEx);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iLspStatus));
    this.oTnlKeyEx.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iLspStatus = bi.intValue();
    }
    // Decodes into the existing instance rather than a new one, so a reused object has its old key
    // overwritten in place.
    this.oTnlKeyEx.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iLspStatus = ");
    os.print(this.iLspStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("oTnlKeyEx = ");
    this.oTnlKeyEx.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ++ii) {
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
