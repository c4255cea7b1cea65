/*
 * Holds a request made of resource keys, a user ID and an optional integer, and converts it to and
 * from the Encoder/Decoder format as one sequence. serialize and deserialize visit the members in
 * the same order, and the decoder depends on that order, so the two methods must change together.
 * The optional integer is written only when it is non-null and read only when the decoder finds
 * its tag. print builds an indented text form, and toString captures that form as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRouterReq implements FStruct {

  public QAsnUniResIDList lstTunnelKey;
  /**
   * Defaults to -1, and deserialize keeps that value when the decoder returns no integer.
   */
  public int iUserID;

  /**
   * Optional field, encoded with an implicit tag when present.
   */
  public Integer bestEffort;

  public QAsnGetRouterReq() {
    lstTunnelKey = new QAsnUniResIDList();
    iUserID = -1;
    bestEffort = null;
  }

  /**
   * If arg's bestEffort is null, this field stays at its null default. A non-null Integer is
   * immutable, so sharing the reference is enough.
   */
  public QAsnGetRouterReq(QAsnGetRouterReq arg) {
    lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
    iUserID = arg.iUserID;
    if (arg.bestEffort != null) {
      bestEffort = arg.bestEffort;
    }
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'FStruct'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    lstTunnelKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (bestEffort != null) {
      // Tags the integer written next with the tag built from (2, 0). deserialize looks for the
      // same tag, so the two values must stay equal.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(bestEffort));
    }
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    lstTunnelKey.deserialize(dec);
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    // Reads the field only when isNextOptional returns false for that tag. Otherwise bestEffort
    // keeps its earlier value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        bestEffort = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTunnelKey = ");
    lstTunnelKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    if (bestEffort != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'toString'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
