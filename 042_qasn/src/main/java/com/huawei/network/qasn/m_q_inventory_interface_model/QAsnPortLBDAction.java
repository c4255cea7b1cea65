/*
 * Holds a port action with two required integers, iAction and iOperType, and an optional integer
 * mask. serialize writes the two integers untagged, then the mask only when it is set, tagged
 * buildTag(2, 0). deserialize reads the same fields in the same order, so both methods must keep
 * that order.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLBDAction implements FStruct {

  /**
   * -1 means unset: deserialize leaves iAction and iOperType at -1 when the decoder returns no
   * integer for them.
   */
  public int iAction = -1;
  public int iOperType = -1;
  /**
   * null means absent: the mask is then left out of the encoding and the printout.
   */
  public Integer poCompOperMask = null;

  public QAsnPortLBDAction(QAsnPortLBDAction arg) {
    iAction = arg.iAction;
    iOperType = arg.iOperType;
    if (arg.poCompOperMask != null) poCompOperMask = arg.poCompOperMask;
  }

  public QAsnPortLBDAction() {}

  /**
   * Example: iAction 1, iOperType 2 and a null mask give a sequence of just two integers. With a
   * mask of 5, a third integer tagged (2, 0) follows them.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iAction));
    enc.serializeInteger(BigInteger.valueOf(iOperType));
    if (poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) iAction = bi.intValue();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) iOperType = bi1.intValue();
    // The mask is read only when isNextOptional reports false for tag (2, 0). Otherwise it stays
    // at its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0, so that a null result from the decoder leaves the mask at 0 and still marks
      // it as present.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) poCompOperMask = bi2.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * iAction and iOperType are always printed, each followed by a comma. The mask line appears only
   * when it is non-null and ends with a plain newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iAction = ");
    os.print(iAction);
    os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iOperType = ");
    os.print(iOperType);
    os.println(',');
    if (poCompOperMask != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
      os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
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
