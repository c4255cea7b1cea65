/*
 * Carries a request with a single integer field, which is encoded and decoded as a one-element
 * fstru SEQUENCE and printed as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfLinkReq implements FStruct {

  public int iReserved;

  public AsnEmsIfLinkReq() {
  }

  public AsnEmsIfLinkReq(AsnEmsIfLinkReq arg) {
    this.iReserved = arg.iReserved;
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iReserved = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iReserved);
    enc.finishedBy(seq_nr);
  }

  /**
   * The header line and opening brace print at column zero and the field is indented by indent +
   * 2. The closing brace is indented by indent with no newline after it, so a caller nesting this
   * output can follow it with a comma or a newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfLinkReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iReserved = ");
    os.print(this.iReserved);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
