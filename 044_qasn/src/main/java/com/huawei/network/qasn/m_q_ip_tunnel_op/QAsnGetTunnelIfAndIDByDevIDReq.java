/*
 * Holds a request made of a user ID, a list of device-ID and number pairs, and an optional
 * integer, and converts it to and from the Encoder/Decoder format as one sequence. Here the user
 * ID comes before the list, unlike the list-first requests beside it, and serialize and
 * deserialize must keep that order. The optional integer is written only when it is non-null and
 * read only when the decoder finds its tag. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDevIDAndNumPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelIfAndIDByDevIDReq implements FStruct {

  public int iUserID;
  /**
   * The default constructor creates this list empty. deserialize fills it in place and never
   * reassigns it.
   */
  public QAsnDevIDAndNumPairList lstDevIDAndNumPair;

  /**
   * Optional field, encoded with an implicit tag when present.
   */
  public Integer bestEffort;

  public QAsnGetTunnelIfAndIDByDevIDReq() {
    iUserID = -1;
    lstDevIDAndNumPair = new QAsnDevIDAndNumPairList();
    bestEffort = null;
  }

  public QAsnGetTunnelIfAndIDByDevIDReq(QAsnGetTunnelIfAndIDByDevIDReq arg) {
    iUserID = arg.iUserID;
    lstDevIDAndNumPair = new QAsnDevIDAndNumPairList(arg.lstDevIDAndNumPair);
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
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    lstDevIDAndNumPair.serialize(enc);
    if (bestEffort != null) {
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
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    lstDevIDAndNumPair.deserialize(dec);
    // The optional integer follows the list. If isNextOptional returns true for the tag, nothing
    // is read and bestEffort keeps its earlier value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so that a null integer from the decoder still leaves the field marked present.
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
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstDevIDAndNumPair = ");
    lstDevIDAndNumPair.print(os, indent + 2);
    // This comma is printed even when bestEffort is null, so in that case the line before the
    // closing brace ends with a comma.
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
