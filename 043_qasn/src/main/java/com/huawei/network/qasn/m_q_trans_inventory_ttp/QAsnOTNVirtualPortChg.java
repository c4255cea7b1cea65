/*
 * Models one virtual-port change: an integer actionType, a required newTTP pair and an optional
 * oldTTP pair. serialize writes them inside one sequence in a fixed order: actionType, then
 * newTTP, then oldTTP under an implicit tag, and oldTTP only when it is non-null. deserialize
 * reads them back in that same order, so the field order in the two methods must stay in step.
 * print shows the fields as indented text and leaves oldTTP out when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNVirtualPortChg implements FStruct {
  public int actionType/*INT*/;
  public QAsnOTNTTPVirtualPortPair newTTP;
  public QAsnOTNTTPVirtualPortPair oldTTP=null;

  public QAsnOTNVirtualPortChg() {
    super();
    // -1 marks an actionType never set; deserialize keeps it when the decoder yields no integer.
    this.actionType=-1;
    this.newTTP = new QAsnOTNTTPVirtualPortPair();
  }

  public QAsnOTNVirtualPortChg(final QAsnOTNVirtualPortChg arg) {
    super();
    this.actionType = arg.actionType;
    // Here the pairs get new objects through the pair copy constructor instead of being shared
    // with arg.
    this.newTTP = new QAsnOTNTTPVirtualPortPair(arg.newTTP);
    if (arg.oldTTP != null) {
      this.oldTTP = new QAsnOTNTTPVirtualPortPair(arg.oldTTP);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(actionType));
      newTTP.serialize(enc);
      if (oldTTP!=null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        oldTTP.serialize(enc);
      }
      enc.finishedBy(seq_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.actionType = bi.intValue();
      }
      newTTP.deserialize(dec);
      // Unless isNextOptional returns true for the tag that serialize uses for oldTTP, a fresh
      // pair is read under that same implicit tag; otherwise oldTTP keeps its prior value, which
      // is null on a new object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        oldTTP=new QAsnOTNTTPVirtualPortPair();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        oldTTP.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("actionType = ");
      os.print(actionType);
      os.println(',');
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("newTTP = ");
      newTTP.print(os, indent + 2);
      // This comma is printed even when oldTTP is null, so newTTP can then be followed by a
      // trailing comma.
      os.println(',');
      if (oldTTP!=null) {
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("oldTTP = ");
        oldTTP.print(os, indent + 2);
        os.println();
      }
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
