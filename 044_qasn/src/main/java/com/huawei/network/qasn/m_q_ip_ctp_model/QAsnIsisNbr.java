/*
 * Models one neighbour record with two octet strings, an integer state and an optional integer
 * mask, encoded as a SEQUENCE in a fixed order: neighbour, areaID, state, then the mask only when
 * it is set. serialize and deserialize must keep that order and use the same implicit tag for the
 * mask, or decoded values land in the wrong fields. print and toString render the same fields in
 * the same order.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisNbr implements FStruct {
  public byte[] neighbour;
  public byte[] areaID;
  public int state;
  public Integer poCompOperMask;
  public QAsnIsisNbr () {
    // -1 marks a state never set; deserialize leaves it unchanged when the decoder yields no
    // integer.
    state = -1;
    poCompOperMask = null;
  }
  /**
   * Both byte arrays are copied, so the new record does not share them with arg; arg.neighbour and
   * arg.areaID must be non-null because their lengths are read.
   */
  public QAsnIsisNbr (QAsnIsisNbr arg) {
    neighbour = new byte[arg.neighbour.length];
    System.arraycopy(arg.neighbour,0,neighbour,0,arg.neighbour.length);
    areaID = new byte[arg.areaID.length];
    System.arraycopy(arg.areaID,0,areaID,0,arg.areaID.length);
    state = arg.state;
    if (arg.poCompOperMask != null)
      poCompOperMask = arg.poCompOperMask;
  }
  public void serialize (Encoder enc)
         throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(neighbour);
    enc.serializeOctetString(areaID);
    enc.serializeInteger(java.math.BigInteger.valueOf(state));
    // A null mask writes nothing, which leaves the optional field out of the encoding; otherwise
    // it is tagged implicitly with buildTag(2,0), the same tag deserialize checks for.
    if (poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize (Decoder dec)
         throws FStruException {
    java.math.BigInteger bi;
    int seq_nr = dec.deserializeSequence();
    neighbour = dec.deserializeOctetString();
    areaID = dec.deserializeOctetString();
    bi = dec.deserializeInteger();
    if (null != bi) state = bi.intValue();
    // The mask is read only when isNextOptional returns false for that tag; otherwise
    // poCompOperMask keeps its current value, null on a freshly built record.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      bi = dec.deserializeInteger();
      if (null != bi) poCompOperMask = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neighbour = ");
    os.print(net.quarania.util.FStruFormat.convertToString(neighbour));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("areaID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(areaID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("state = ");
    os.print(state);
    os.println(',');
    if (poCompOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
