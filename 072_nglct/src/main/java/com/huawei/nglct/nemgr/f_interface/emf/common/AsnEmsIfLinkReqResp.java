/*
 * Carries a response made of a sequence number, a total count and a list of AsnLinkTab entries
 * held in AsnEmsIfLinkReqRespSeqOf, written as one SEQUENCE in that order. The list is decoded,
 * encoded and printed by its own methods. This class writes the surrounding framing and the two
 * integers.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfLinkReqResp implements FStruct {

  public int iSeqNO;
  public int iTotalNum;
  /**
   * Decoding appends into this existing list, so reusing one instance for several decodes keeps
   * the earlier entries.
   */
  public AsnEmsIfLinkReqRespSeqOf oLinkSet = new AsnEmsIfLinkReqRespSeqOf();

  public AsnEmsIfLinkReqResp() {
  }

  public AsnEmsIfLinkReqResp(AsnEmsIfLinkReqResp arg) {
    this.iSeqNO = arg.iSeqNO;
    this.iTotalNum = arg.iTotalNum;
    // Builds a new list object whose entries are the same AsnLinkTab instances as those in
    // arg.oLinkSet.
    this.oLinkSet = new AsnEmsIfLinkReqRespSeqOf(arg.oLinkSet);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iSeqNO = dec.deserializeIntegerAsInt();
    this.iTotalNum = dec.deserializeIntegerAsInt();
    this.oLinkSet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iSeqNO);
    enc.serializeInteger(this.iTotalNum);
    this.oLinkSet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfLinkReqResp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iSeqNO = ");
    os.print(this.iSeqNO);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iTotalNum = ");
    os.print(this.iTotalNum);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oLinkSet = ");
    this.oLinkSet.print(os, indent + 2);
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
