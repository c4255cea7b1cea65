/*
 * Carries a flow-setting request (two integer IDs, a flow index record and a flow attribute
 * record) and converts it to and from the Encoder/Decoder stream as a single sequence. Fields are
 * written and read in one fixed order: userID, emsID, flowIndex, flowAttr. Changing that order on
 * only one side, or on only this side and not the peer's, breaks decoding. print gives an indented
 * text view, and toString returns that view as a string.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetFlowReq implements FStruct {
// variable elements
  public int userID = -1;
  /**
   * Starts at -1, and that value stays in place when no integer is decoded for it.
   */
  public int emsID = -1;
  public QAsnFlowIndex flowIndex = new QAsnFlowIndex();
  public QAsnFlowAttr flowAttr = new QAsnFlowAttr();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnSetFlowReq() {
}

  /**
   * The copy constructor copies the IDs directly and gives the new object its own flowIndex and
   * flowAttr instances, built from those of arg.
   */
  public QAsnSetFlowReq(QAsnSetFlowReq arg) {
    userID = arg.userID;
    emsID = arg.emsID;
    flowIndex = new QAsnFlowIndex(arg.flowIndex);
    flowAttr = new QAsnFlowAttr(arg.flowAttr);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // This call opens the sequence, and the returned number ties it to the finishedBy call that
    // closes it once all four fields are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
enc.serializeInteger(BigInteger.valueOf(emsID));
flowIndex.serialize(enc);
flowAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // A null integer from the decoder leaves userID unchanged. Values outside the int range are
    // cut to their low 32 bits by intValue; for example, 2^31 decodes as -2147483648.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      userID = bigInt.intValue();
    }
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      emsID = bigInt.intValue();
    }
    // The nested records read their own parts and must come after the two integers, because that
    // is the order serialize writes them in.
    flowIndex.deserialize(dec);
    flowAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * The nested records are printed with indent+2, so each deeper level indents two more spaces.
   * Every field line but the last ends with a comma, and the closing brace has no trailing
   * newline, which leaves the caller to place what follows.
   */
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("emsID = ");
    os.print(emsID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("flowIndex = ");
    flowIndex.print(os, indent + 2);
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
   * The buffer is flushed by close before its bytes are decoded with the default charset into the
   * returned string.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
