/*
 * Holds one required integer plus two optional elements, an operation mask and an attribute list,
 * and moves them to and from the fstru Encoder/Decoder as one sequence; print and toString give a
 * readable dump. serialize always writes peerAddrEnable, then writes each optional element only
 * when it is non-null, under the implicit tag (2,0) or (2,1). deserialize reads them back in the
 * same order with the same tags, so any change to one method must be made to the other. The number
 * returned when the sequence opens is handed to finishedBy to close it.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPeerIpv4VpnTarget implements FStruct {
  /**
   * Starts at -1, and deserialize keeps that value when the decoder returns no integer.
   */
  public int peerAddrEnable = -1;

  /** OPTIONAL element */
  public Integer poOperMask = null;

  /** OPTIONAL element */
  public QAsnNVSList poExAttrList = null;

  public QAsnBgpPeerIpv4VpnTarget() {
  }

  /**
   * Copies field by field: the Integer mask is shared because Integer is immutable, while the
   * attribute list is rebuilt through its own copy constructor so the two objects do not share it.
   */
  public QAsnBgpPeerIpv4VpnTarget(final QAsnBgpPeerIpv4VpnTarget arg) {
    peerAddrEnable = arg.peerAddrEnable;

    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }

    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf((long) peerAddrEnable));

    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf((long) poOperMask.intValue()));
    }


    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();

    if (null != bi) {
      peerAddrEnable = bi.intValue();
    }



    // The mask is read only when isNextOptional returns false for tag (2,0). It is first set to 0,
    // so a null integer from the decoder still leaves the element present with value 0.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();

      if (null != bi) {
        poOperMask = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    int ii = 0;

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("peerAddrEnable = ");
    os.print(peerAddrEnable);
    os.println(',');



    if (poOperMask != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }





    if (poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
