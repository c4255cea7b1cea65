/*
 * Describes one ring entry with a ringKey, an integer ringType and an optional poResult, and
 * converts it to and from the fstru encoding as a sequence. serialize and deserialize walk the
 * fields in the same order (ringKey, ringType, then poResult), so the two must change together.
 * poResult is written under an implicit tag only when non-null, and it is read back only when the
 * Decoder finds that tag.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingType implements FStruct {

  public QAsnUniResID ringKey;
  public int ringType;
  public QAsnErrInfo poResult;

  /**
   * ringKey starts as an object because deserialize fills it in place and serialize calls it
   * unconditionally; ringType stays -1 when the decoder yields no integer.
   */
  public QAsnSPRingType() {
    this.ringKey = new QAsnUniResID();
    this.ringType = -1;
    this.poResult = null;
  }

  public QAsnSPRingType(QAsnSPRingType arg) {
    this.ringKey = new QAsnUniResID(arg.ringKey);
    this.ringType = arg.ringType;
    if (arg.poResult != null) {
      this.poResult = new QAsnErrInfo(arg.poResult);
    } else {
      this.poResult = null;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    ringKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.ringType));
    if (poResult != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 0));
      poResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    ringKey.deserialize(dec);
    final BigInteger ringTypeValue = dec.deserializeInteger();
    // A null value keeps the previous ringType; otherwise intValue keeps only the low 32 bits, so
    // a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != ringTypeValue) {
      this.ringType = ringTypeValue.intValue();
    }
    // When the tag is absent, poResult is left as it was, so a reused object keeps its old result.
    if (!dec.isNextOptional(Decoder.buildTag (2, 0))) {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag (2, 0));
      poResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ringKey = ");
    ringKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ringType = ");
    os.print(ringType);
    os.println(',');
    if (poResult != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
