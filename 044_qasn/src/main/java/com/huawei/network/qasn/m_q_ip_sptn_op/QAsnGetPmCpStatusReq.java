/*
 * Request pairing a string list with a mandatory int, written to and read from the fstru encoding
 * as one sequence, with an indented text form through print and toString.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPmCpStatusReq implements FStruct
{
  public QAsnStrList lstTrafficId;
  /**
   * Defaults to -1 and is always encoded, since as a primitive it has no absent state.
   */
  public int type;

  public QAsnGetPmCpStatusReq()
  {
    this.lstTrafficId = new QAsnStrList();

    this.type = -1;
  }

  public QAsnGetPmCpStatusReq(QAsnGetPmCpStatusReq arg)
  {
    this.lstTrafficId = new QAsnStrList(arg.lstTrafficId);
    this.type = arg.type;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.lstTrafficId.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.type));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.lstTrafficId.deserialize(dec);
    // If the decoder yields null, type keeps its current value, which is -1 on a new object.
    // Larger values are cut to their low 32 bits by intValue, so 4294967301 becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.type = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstTrafficId = ");
    this.lstTrafficId.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(this.type);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * print writes into an in-memory stream. Closing the PrintStream flushes it before the bytes are
   * turned into a String using the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
