/*
 * Pairs a mandatory AsnDiagGeneralFlow with an optional AsnDiagReflector and encodes both as one
 * sequence. The inner record is written untagged first. The reflector follows under buildTag(2, 0)
 * only when non-null, and the decoder checks for that tag at the same position. Tag numbering here
 * is separate from the numbering inside AsnDiagGeneralFlow, because the inner record closes its
 * own sequence before this tag is reached.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagGeneralFlowConfInfo implements FStruct {
  public AsnDiagGeneralFlow oAdminConfInfo; /* SEQUENCE */
  public AsnDiagReflector oReflectorConfInfo; /* OPTIONAL */

  /**
   * oAdminConfInfo is allocated up front because deserialize fills it in place and never creates
   * it.
   */
  public AsnDiagGeneralFlowConfInfo() {
    oAdminConfInfo = new AsnDiagGeneralFlow();
    oReflectorConfInfo = null;
  }

  /**
   * Deep copies through the nested copy constructors; arg.oAdminConfInfo must be non-null, or the
   * AsnDiagGeneralFlow copy constructor throws.
   */
  public AsnDiagGeneralFlowConfInfo(AsnDiagGeneralFlowConfInfo arg) {
    this.oAdminConfInfo = new AsnDiagGeneralFlow(arg.oAdminConfInfo);
    if (arg.oReflectorConfInfo != null) this.oReflectorConfInfo = new AsnDiagReflector(arg.oReflectorConfInfo);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.oAdminConfInfo.serialize(enc);
    if (this.oReflectorConfInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.oReflectorConfInfo.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.oAdminConfInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.oReflectorConfInfo = new AsnDiagReflector();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.oReflectorConfInfo.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("oAdminConfInfo = ");
    // The inner print stops at its closing brace without a newline, so the comma and line break
    // are added here.
    this.oAdminConfInfo.print(os, indent + 2);
    os.println(',');
    if (this.oReflectorConfInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oReflectorConfInfo = ");
      this.oReflectorConfInfo.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
