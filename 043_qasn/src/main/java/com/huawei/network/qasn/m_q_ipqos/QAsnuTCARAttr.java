/*
 * Pairs a CAR identifier with its CAR attribute record and encodes the two as one sequence, carID
 * first and carAttr second. deserialize reads them back in that same order, print gives indented
 * text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTCARAttr implements FStruct {
// variable elements
  public int carID = -1;
  /**
   * The attribute record is created eagerly, so it is present for encoding and printing even when
   * nothing has set it.
   */
  public QAsnCARAttr carAttr = new QAsnCARAttr();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnuTCARAttr() {
}

  /**
   * The copy constructor copies carID and builds a separate carAttr from that of arg through its
   * copy constructor.
   */
  public QAsnuTCARAttr(QAsnuTCARAttr arg) {
    carID = arg.carID;
    carAttr = new QAsnCARAttr(arg.carAttr);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // The sequence number links this opening to the finishedBy call after carAttr.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(carID));
carAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // A null integer keeps carID at its current value (-1 when fresh). intValue truncates larger
    // values to their low 32 bits.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      carID = bigInt.intValue();
    }
    carAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * Prints carID with a trailing comma and carAttr without one, each at indent+2 spaces, then the
   * brace at indent with no newline.
   */
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("carID = ");
    os.print(carID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("carAttr = ");
    carAttr.print(os, indent + 2);
    os.println();
    
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  
  
  public void print(PrintStream os) {
    print(os, 0);
  }

  
  
  /**
   * The text goes through print into a memory buffer, which close flushes before the
   * default-charset conversion.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
