/*
 * Wraps a nested QAsnBgpPeerPgIpv6Unicast record together with an optional operation mask and an
 * optional attribute list, and moves them through the fstru Encoder/Decoder as one sequence. The
 * nested record is created at construction, serialized first and decoded in place. Setting it to
 * null therefore makes serialize and print throw a NullPointerException. The optional elements
 * follow under the implicit tags (2,0) and (2,1), and print and toString render the same order as
 * readable text.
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

public class QAsnBgpPeerIpv6Unicast implements FStruct {
  public QAsnBgpPeerPgIpv6Unicast peerPgIpv6Unicast = new QAsnBgpPeerPgIpv6Unicast();

  /** OPTIONAL element */
  public Integer poOperMask = null;

  /** OPTIONAL element */
  public QAsnNVSList poExAttrList = null;

  public QAsnBgpPeerIpv6Unicast() {
  }

  /**
   * Deep-copies the nested record and the attribute list through their copy constructors; the
   * immutable Integer mask is shared.
   */
  public QAsnBgpPeerIpv6Unicast(final QAsnBgpPeerIpv6Unicast arg) {
    peerPgIpv6Unicast = new QAsnBgpPeerPgIpv6Unicast(arg.peerPgIpv6Unicast);

    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }

    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    peerPgIpv6Unicast.serialize(enc);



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

    // The nested record is decoded into the instance that already exists, and optional fields that
    // are absent in the input are never reset to null. deserialize therefore expects a freshly
    // constructed object.
    peerPgIpv6Unicast.deserialize(dec);











    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      final BigInteger bi = dec.deserializeInteger();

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

  /**
   * Prints the nested record with indent+2. For example, with indent 0 each field line starts
   * after two spaces and the closing } is written at column 0 with no newline, which leaves the
   * caller to end the line.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    int ii = 0;

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("peerPgIpv6Unicast = ");
    peerPgIpv6Unicast.print(os, indent + 2);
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
