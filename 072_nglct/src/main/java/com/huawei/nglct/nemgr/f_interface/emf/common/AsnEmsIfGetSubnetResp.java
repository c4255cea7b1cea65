/*
 * Carries a response holding a return code, a sequence number, a total count and a list of
 * AsnSubmapTab entries. These are written as one SEQUENCE, with the three integers first and the
 * list last. Decoding fills the existing aSubmapSet in place, and print passes the list an indent
 * two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetSubnetResp implements FStruct {

  public int iReturnCode;
  public int iSeqNO;
  public int iTotalNum;
  /**
   * Created up front because deserialize appends decoded entries to this list rather than
   * replacing it. Decoding twice into the same object therefore accumulates entries.
   */
  public AsnEmsIfGetSubnetRespSeqOf aSubmapSet = new AsnEmsIfGetSubnetRespSeqOf();

  public AsnEmsIfGetSubnetResp() {
  }

  /**
   * The copied list is a new container, but it holds the same AsnSubmapTab objects as arg's list.
   */
  public AsnEmsIfGetSubnetResp(AsnEmsIfGetSubnetResp arg) {
    this.iReturnCode = arg.iReturnCode;
    this.iSeqNO = arg.iSeqNO;
    this.iTotalNum = arg.iTotalNum;
    this.aSubmapSet = new AsnEmsIfGetSubnetRespSeqOf(arg.aSubmapSet);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iReturnCode = dec.deserializeIntegerAsInt();
    this.iSeqNO = dec.deserializeIntegerAsInt();
    this.iTotalNum = dec.deserializeIntegerAsInt();
    this.aSubmapSet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iReturnCode);
    enc.serializeInteger(this.iSeqNO);
    enc.serializeInteger(this.iTotalNum);
    this.aSubmapSet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfGetSubnetResp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iReturnCode = ");
    os.print(this.iReturnCode);
    os.println(',');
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
    os.print("aSubmapSet = ");
    // The nested print ends with its closing brace and no newline, so the println that follows
    // ends that line.
    this.aSubmapSet.print(os, indent + 2);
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
