/*
 * Holds a request made of trail keys, a user ID and an optional integer, and converts it to and
 * from the Encoder/Decoder format as one sequence. Unlike the int user IDs in the other requests,
 * iUserID here is a BigInteger that is passed to the encoder and taken from the decoder unchanged,
 * so this class narrows nothing. The optional integer follows the same pattern as the other
 * requests: written only when non-null, read only when its tag is found.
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

public class QAsnGetTunnelTrailReq implements FStruct {

  public QAsnUniResIDList lstTunnelTrailKey;
  /**
   * The default constructor leaves this null. print calls toString on it and serialize passes it
   * on as it is, so it must be set before either runs.
   */
  public BigInteger iUserID;

  /**
   * Optional field, encoded with an implicit tag when present.
   */
  public Integer attrBit;

  public QAsnGetTunnelTrailReq() {
    lstTunnelTrailKey = new QAsnUniResIDList();
    attrBit = null;
  }

  public QAsnGetTunnelTrailReq(QAsnGetTunnelTrailReq arg) {
    lstTunnelTrailKey = new QAsnUniResIDList(arg.lstTunnelTrailKey);
    iUserID = arg.iUserID;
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
    lstTunnelTrailKey.serialize(enc);
    enc.serializeInteger(iUserID);
    if (attrBit != null) {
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
    lstTunnelTrailKey.deserialize(dec);
    // Stored exactly as the decoder returns it, with no null check and no default to fall back on.
    iUserID = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      attrBit = new Integer(0);
      // Sets the (2, 0) tag for the next read, matching the tag that serialize writes.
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
    os.print("lstTunnelTrailKey = ");
    lstTunnelTrailKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    // Printed in full decimal through BigInteger.toString, with no int truncation.
    os.print(iUserID.toString());
    os.println(',');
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
    // ps is closed before baos is read, so everything that print wrote has been flushed into it.
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
