/*
 * Pairs a COS identifier with a COS attribute record and encodes the two as one sequence in the
 * order cosID, cosAttr. deserialize reads them in that order, print writes indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTCOSAttr implements FStruct {
// variable elements
  public int cosID = -1;
  /**
   * The attribute record exists from construction, so serialize and print can always reach it
   * unless it is replaced with null.
   */
  public QAsnCOSAttr cosAttr = new QAsnCOSAttr();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnuTCOSAttr() {
}

  /**
   * cosID is copied by value, and cosAttr becomes a new object built from that of arg.
   */
  public QAsnuTCOSAttr(QAsnuTCOSAttr arg) {
    cosID = arg.cosID;
    cosAttr = new QAsnCOSAttr(arg.cosAttr);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // Pass the number returned here to finishedBy after cosAttr to close this sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(cosID));
cosAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // When the decoder returns null, cosID keeps its current value. A value above the int range
    // keeps only its low 32 bits, so 2^32+1 becomes 1.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      cosID = bigInt.intValue();
    }
    cosAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * Each field sits at indent+2 spaces, only cosID carries a comma, and the closing brace is
   * printed at indent spaces without a newline.
   */
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("cosID = ");
    os.print(cosID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("cosAttr = ");
    cosAttr.print(os, indent + 2);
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
   * print writes into memory, close flushes the stream, and the bytes become a string in the
   * default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
