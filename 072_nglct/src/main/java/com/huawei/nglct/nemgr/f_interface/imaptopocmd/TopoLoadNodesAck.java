/*
 * Holds one acknowledgement made of two integers, seqNo and totalNo, plus a NodeupdateRecordList,
 * and converts it to and from an encoded SEQUENCE through the FStruct Encoder and Decoder.
 * serialize and deserialize visit the fields in the same fixed order, seqNo, totalNo, nodeSet, so
 * the two methods must be changed together. The print pair renders the same fields as an indented
 * text block.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class TopoLoadNodesAck
    implements FStruct {

  public TopoLoadNodesAck() {
  }

  /**
   * The two BigInteger values are shared, which is harmless because BigInteger is immutable;
   * nodeSet is rebuilt as a new list from the argument's list rather than sharing its reference.
   */
  public TopoLoadNodesAck(TopoLoadNodesAck arg) {
    seqNo = arg.seqNo;
    totalNo = arg.totalNo;
    nodeSet = new NodeupdateRecordList(arg.nodeSet);
  }

  public void serialize(Encoder enc)
      throws FStruException {
    // serializeSequence returns a marker that finishedBy later takes to close this same sequence,
    // so every field written in between belongs to it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(seqNo);
    enc.serializeInteger(totalNo);
    nodeSet.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_nr = dec.deserializeSequence();
    seqNo = dec.deserializeInteger();
    totalNo = dec.deserializeInteger();
    nodeSet.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("seqNo = ");
    // seqNo and totalNo have no default, so they must be set or decoded before printing, or
    // toString throws NullPointerException.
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
    os.print("nodeSet = ");
    nodeSet.print(os, indent + 2);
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
   * Created up front because deserialize fills this existing list in place rather than assigning a
   * new one.
   */
  public NodeupdateRecordList nodeSet = new NodeupdateRecordList();
}
