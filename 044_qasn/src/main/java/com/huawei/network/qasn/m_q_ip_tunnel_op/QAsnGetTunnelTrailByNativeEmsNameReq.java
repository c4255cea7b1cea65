/*
 * Holds a request made of a list of names, a user ID and an optional integer, and converts it to
 * and from the Encoder/Decoder format as one sequence. serialize and deserialize handle the list
 * first, then the user ID, then the optional field. The optional field is written only when
 * attrBit is non-null and read only when the decoder finds its tag. print and toString render an
 * indented text form that leaves out attrBit when it is null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelTrailByNativeEmsNameReq implements FStruct {

  public QAsnStrList lstTunnelTrailName;
  /**
   * Defaults to -1 and is overwritten only by a non-null decoded integer.
   */
  public int iUserID;

  /**
   * Optional field, encoded with an implicit tag when present.
   */
  public Integer attrBit;

  public QAsnGetTunnelTrailByNativeEmsNameReq() {
    lstTunnelTrailName = new QAsnStrList();
    iUserID = -1;
    attrBit = null;
  }

  public QAsnGetTunnelTrailByNativeEmsNameReq(
      QAsnGetTunnelTrailByNativeEmsNameReq arg) {
    lstTunnelTrailName = new QAsnStrList(arg.lstTunnelTrailName);
    iUserID = arg.iUserID;
    // When arg.attrBit is null, this field stays at its null default, so an absent value stays
    // absent in the copy.
    if (arg.attrBit != null) {
      attrBit = arg.attrBit;
    }
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'FStruct'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    lstTunnelTrailName.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    if (attrBit != null) {
      // The tag built from (2, 0) must match the one that deserialize passes to isNextOptional and
      // setNextImplicit, or the field is not picked up.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(attrBit));
    }
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    lstTunnelTrailName.deserialize(dec);
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    // attrBit is not reset to null first, so reusing an object for a message without this field
    // keeps the earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      attrBit = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        attrBit = bi.intValue();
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
    os.print("lstTunnelTrailName = ");
    lstTunnelTrailName.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    // Left out entirely when null, so the text form tells an absent attrBit apart from a zero one.
    if (attrBit != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("attrBit = ");
      os.print(attrBit.toString());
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
