/*
 * Holds a request made of trail keys, a user ID and a mandatory integer, and converts it to and
 * from the Encoder/Decoder format as a three-member sequence. Unlike the optional-field requests
 * beside it, bestEffort here is a plain int that is always written and read, with no tag check.
 * Both integers default to -1 and keep that value when the decoder yields nothing.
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

public class QAsnGetTnlTrailSectionReq implements FStruct {

  public QAsnUniResIDList lstTnlTrailKey;
  public int iUserID;
  public int bestEffort;

  public QAsnGetTnlTrailSectionReq() {
    lstTnlTrailKey = new QAsnUniResIDList();
    iUserID = -1;
    bestEffort = -1;
  }

  public QAsnGetTnlTrailSectionReq(QAsnGetTnlTrailSectionReq arg) {
    lstTnlTrailKey = new QAsnUniResIDList(arg.lstTnlTrailKey);
    iUserID = arg.iUserID;
    bestEffort = arg.bestEffort;
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'FStruct'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    lstTnlTrailKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    // Written untagged after iUserID. deserialize reads the two integers back only by position, so
    // swapping these two lines would swap the values on decoding.
    enc.serializeInteger(BigInteger.valueOf(bestEffort));
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    lstTnlTrailKey.deserialize(dec);
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits and raises no error. For example, a decoded 4294967301
      // (2^32 + 5) becomes 5.
      bestEffort = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    // With indent 0, the member lines start with 2 spaces and the closing brace with none. The
    // nested list is handed indent + 2 for its own lines.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTnlTrailKey = ");
    lstTnlTrailKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bestEffort = ");
    os.print(bestEffort);
    os.println();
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
