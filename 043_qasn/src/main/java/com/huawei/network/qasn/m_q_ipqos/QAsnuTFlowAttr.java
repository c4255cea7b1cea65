/*
 * Joins a flow identifier with its flow attribute record and encodes them as one sequence, flowID
 * first and flowAttr second. deserialize reads the same order back, print renders indented text,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTFlowAttr implements FStruct {
// variable elements
  public int flowID = -1;
  /**
   * The nested attribute record is built at construction, so a new object can be encoded or
   * printed without further setup.
   */
  public QAsnFlowAttr flowAttr = new QAsnFlowAttr();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnuTFlowAttr() {
}

  /**
   * The copy constructor copies flowID and gives the new object its own flowAttr, built from that
   * of arg.
   */
  public QAsnuTFlowAttr(QAsnuTFlowAttr arg) {
    flowID = arg.flowID;
    flowAttr = new QAsnFlowAttr(arg.flowAttr);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // The sequence number ties this opening call to the finishedBy call that closes the sequence
    // after flowAttr.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(flowID));
flowAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // A null integer leaves flowID as it was (-1 on a new object). intValue keeps only the low 32
    // bits, so 2^31 reads as -2147483648.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      flowID = bigInt.intValue();
    }
    flowAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * flowID prints with a comma and flowAttr without one, both at indent+2 spaces, and the final
   * brace at indent spaces ends with no newline.
   */
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("flowID = ");
    os.print(flowID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("flowAttr = ");
    flowAttr.print(os, indent + 2);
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
   * The result is collected from print in memory and flushed by close before being converted with
   * the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
