/*
 * Encodes a record of a trail key, a list of VSI keys and an operation type as one sequence, in
 * that fixed order, and decodes it back in the same order. The two key fields start as new objects
 * and are decoded in place, so they must be non-null whenever serialize or deserialize runs.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdjustVPLSTrailVsiReqInfo implements FStruct
{
  public QAsnUniResID vplstrailKey = new QAsnUniResID();
  public QAsnUniResIDList lstVPLSVsiKey = new QAsnUniResIDList();
  public int operType = -1;

  public QAsnAdjustVPLSTrailVsiReqInfo() {
  }
  public QAsnAdjustVPLSTrailVsiReqInfo(QAsnAdjustVPLSTrailVsiReqInfo arg) {
    // New key and list objects are built through their copy constructors rather than sharing the
    // source's references.
    this.vplstrailKey = new QAsnUniResID(arg.vplstrailKey);
    this.lstVPLSVsiKey = new QAsnUniResIDList(arg.lstVPLSVsiKey);
    this.operType = arg.operType;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.vplstrailKey.serialize(enc);
    this.lstVPLSVsiKey.serialize(enc);
    // operType is always written, even while it still holds its initial -1.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.operType));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.vplstrailKey.deserialize(dec);
    this.lstVPLSVsiKey.deserialize(dec);
    java.math.BigInteger bi = dec.deserializeInteger();
    // When the decoder returns no integer, operType keeps its current value.
    if (null != bi) {
      this.operType = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested fields print inline after their labels, each followed by a comma. The last line,
   * operType, has no comma. With indent 0 and operType 1, that line reads "  operType = 1", and
   * "}" follows on the next line.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vplstrailKey = ");
    this.vplstrailKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstVPLSVsiKey = ");
    this.lstVPLSVsiKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("operType = ");
    os.print(this.operType);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
