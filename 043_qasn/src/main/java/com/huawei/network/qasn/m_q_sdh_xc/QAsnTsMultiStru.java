/*
 * Combines a port index with a high-order and a low-order time slot number, encoded as one
 * sequence in that order. The slot numbers are kept as BigInteger values and passed to and from
 * the encoder unchanged, so no 32-bit truncation happens. print and toString show all three fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  时隙与端口的复合结构
 */


public class QAsnTsMultiStru implements FStruct {
  public QAsnTsMultiStru() {
  }

  /**
   * Rebuilds the port index through its copy constructor. The two BigInteger references are
   * shared, which is enough because BigInteger is immutable.
   */
  public QAsnTsMultiStru(QAsnTsMultiStru  arg) {
    portIndex = new QAsnPortIndex(arg.portIndex);
    highOrderTs = arg.highOrderTs;
    lowOrderTs = arg.lowOrderTs;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence(); //sequence
    {
      portIndex.serialize(enc);
    }
    {
      enc.serializeInteger(highOrderTs); //integer
    }
    {
      enc.serializeInteger(lowOrderTs); //integer
    }
    enc.finishedBy(seq_nr); //sequence
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence(); //sequence
    {
      portIndex.deserialize(dec);
    }
    {
      // Assigns the decoder's result directly, with no null check, so a null from the decoder
      // replaces the previous value.
      highOrderTs = dec.deserializeInteger(); //integer
    }
    {
      lowOrderTs = dec.deserializeInteger(); //integer
    }
    dec.finishedBy(seq_nr); //sequence
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("portIndex = ");
      portIndex.print(os, indent + 2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("highOrderTs = ");
      // Calls toString directly, so print needs both slot numbers to be non-null. A fresh object
      // has them null until they are assigned or decoded.
      os.print(highOrderTs.toString());
      os.println(',');
    }
    {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("lowOrderTs = ");
      os.print(lowOrderTs.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream           ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public QAsnPortIndex portIndex = new QAsnPortIndex();
  public java.math.BigInteger highOrderTs;
  public java.math.BigInteger lowOrderTs;
}
