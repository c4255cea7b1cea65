/*
 * Holds one XC entry, an integer ID plus a nested attribute structure, and converts it to and from
 * an encoded sequence through the shared Encoder and Decoder. serialize and deserialize must visit
 * xcID and then xcAttr in the same order, because the decoder reads fields by position. print
 * renders the same fields as indented text, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMXCInfo implements FStruct {
  /**
   * 必须字段<br>
   * XC ID
   */
  public int xcID;
  /**
   * 必须字段<br>
   * XC属性
   */
  public QAsnNWATMXCAttr xcAttr;

  /** <br>
   * SEQUENCE
   */
  public QAsnNWATMXCInfo() {
    // -1 marks an ID that was never set or decoded. xcAttr starts non-null so that deserialize can
    // fill it in place.
    xcID = -1;
    xcAttr = new QAsnNWATMXCAttr();
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnNWATMXCInfo(QAsnNWATMXCInfo arg) {
    xcID = arg.xcID;
    xcAttr = new QAsnNWATMXCAttr(arg.xcAttr);
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    enc.serializeInteger(BigInteger.valueOf(xcID)); 
    xcAttr.serialize(enc); 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    BigInteger bi; 
    bi =dec.deserializeInteger(); 
    // A null result leaves the previous xcID in place. A value outside int range keeps only its
    // low 32 bits.
    if (null != bi) xcID = bi.intValue(); 
    xcAttr.deserialize(dec); 

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("xcID = ");
    os.print(xcID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("xcAttr = ");
    xcAttr.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
