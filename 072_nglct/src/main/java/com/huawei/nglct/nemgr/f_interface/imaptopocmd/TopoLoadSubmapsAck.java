/*
 * Holds one acknowledgement made of seqNo, totalNo and a SubmapupdateRecordList, and converts it
 * to and from an encoded SEQUENCE through the FStruct Encoder and Decoder. The encode and decode
 * methods use the same field order, seqNo, totalNo, submapSet, and must stay in step. The print
 * pair renders the fields as an indented text block, handing nested indentation to the list.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class TopoLoadSubmapsAck
    implements FStruct {

  public TopoLoadSubmapsAck() {
  }

  /**
   * The BigInteger values are shared, which is harmless since they are immutable, while submapSet
   * is rebuilt as a new list from the argument's list.
   */
  public TopoLoadSubmapsAck(TopoLoadSubmapsAck arg) {
    seqNo = arg.seqNo;
    totalNo = arg.totalNo;
    submapSet = new SubmapupdateRecordList(arg.submapSet);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    // The marker from serializeSequence is passed to finishedBy to close this sequence once all
    // three fields are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(seqNo);
    enc.serializeInteger(totalNo);
    submapSet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    seqNo = dec.deserializeInteger();
    totalNo = dec.deserializeInteger();
    submapSet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("seqNo = ");
    // Both integers start out null, so printing before they are assigned or decoded throws
    // NullPointerException.
    os.print(seqNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("totalNo = ");
    os.print(totalNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("submapSet = ");
    submapSet.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public BigInteger seqNo;
  public BigInteger totalNo;
  /**
   * Created eagerly because deserialize fills this list in place instead of replacing it.
   */
  public SubmapupdateRecordList submapSet = new SubmapupdateRecordList();
}
