/*
 * Combines a required base part, a required parameter part and an optional result into one encoded
 * sequence. base and para start as new objects and are written and read in that order with no tag
 * of their own, so they are always present in the encoding. poOperResult is written under implicit
 * tag (2, 0) only when non-null, and read only when the decoder finds that tag next. print nests
 * each part's own text inside this sequence's braces.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2L3LBTest implements FStruct {
  /**
   * Base test info.
   */
  public QAsnL2L3TestBase base = new QAsnL2L3TestBase();
  /**
   * Parameters.
   */
  public QAsnL2L3LBTestPara para = new QAsnL2L3LBTestPara();
  /**
   * Test result
   */
  public QAsnSingleReturn poOperResult = null;

  public QAsnL2L3LBTest() {
    super();
  }

  /**
   * base and para are rebuilt through their own copy constructors rather than shared; poOperResult
   * is copied only when set and otherwise stays null.
   */
  public QAsnL2L3LBTest(QAsnL2L3LBTest arg) {
    super();
    base = new QAsnL2L3TestBase(arg.base);
    para = new QAsnL2L3LBTestPara(arg.para);
    if (arg.poOperResult != null) {
      poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    base.serialize(enc);
    para.serialize(enc);
    if (poOperResult != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poOperResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the existing base and para objects, in the same order serialize wrote them. The
   * result object is created only when its tag is next, so on a fresh object an absent result
   * leaves poOperResult null.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    base.deserialize(dec);
    para.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poOperResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("base = ");
    base.print(os, indent + 2);
    os.println(',');
    for (int ii = 0 ; ii < indent + 2 ; ii++) {
      os.print(' ');
    }
    os.print("para = ");
    para.print(os, indent + 2);
    os.println(',');
    // When present, the result is the last line and ends with a plain line break instead of a
    // comma.
    if (poOperResult != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poOperResult = ");
      poOperResult.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * toString() can be useful for debugging
   * @return a readable display
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    
    print(ps);
    ps.close();
    return baos.toString();
  }
}
