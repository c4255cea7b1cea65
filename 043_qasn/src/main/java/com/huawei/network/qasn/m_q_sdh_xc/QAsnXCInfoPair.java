/*
 * Pairs a mandatory QAsnXCInfo, workXC, with an optional second one, relatedXC. It encodes them as
 * a SEQUENCE in that order, writing relatedXC under the implicit tag buildTag(2, 0) and only when
 * it is non-null. Decoding mirrors that order, and print shows the pair as an indented block.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCInfoPair implements FStruct {

  /**
   * Created eagerly so that deserialize can fill it in place; relatedXC stays null when absent.
   */
  public QAsnXCInfo workXC = new QAsnXCInfo();
  public QAsnXCInfo relatedXC = null;

  public QAsnXCInfoPair() {
  }

  /**
   * Both records are rebuilt through the QAsnXCInfo copy constructor rather than shared; a null
   * relatedXC stays null.
   */
  public QAsnXCInfoPair(QAsnXCInfoPair arg) {
    workXC = new QAsnXCInfo(arg.workXC);
    if (arg.relatedXC != null) {
      relatedXC = new QAsnXCInfo(arg.relatedXC);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    workXC.serialize(enc);
    if (relatedXC != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      relatedXC.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    workXC.deserialize(dec);
    // When isNextOptional returns true, relatedXC keeps its current value, which is null on a new
    // pair.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      relatedXC = new QAsnXCInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      relatedXC.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("workXC = ");
    workXC.print(os, indent + 2);
    os.println(',');
    // relatedXC is the last field, so its line ends with a plain newline instead of a comma.
    if (relatedXC != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("relatedXC = ");
      relatedXC.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
