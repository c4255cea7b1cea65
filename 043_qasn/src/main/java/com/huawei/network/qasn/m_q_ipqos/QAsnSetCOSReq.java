/*
 * Holds a request of two integer IDs, a COS index record and a COS attribute record, and encodes
 * it as one sequence. serialize and deserialize visit the fields in the same fixed order (userID,
 * emsID, cosIndex, cosAttr), so the two methods must change together and must match the peer's
 * layout. Each nested record encodes itself inside the outer sequence. print renders the same
 * fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetCOSReq implements FStruct {
// variable elements
  public int userID = -1;
  /**
   * Like userID, emsID starts at -1 and keeps that value unless it is assigned or decoded.
   */
  public int emsID = -1;
  public QAsnCOSIndex cosIndex = new QAsnCOSIndex();
  public QAsnCOSAttr cosAttr = new QAsnCOSAttr();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnSetCOSReq() {
}

  /**
   * The two IDs are copied by value and the nested records are rebuilt through their copy
   * constructors, so the copy holds its own cosIndex and cosAttr objects rather than those of arg.
   */
  public QAsnSetCOSReq(QAsnSetCOSReq arg) {
    userID = arg.userID;
    emsID = arg.emsID;
    cosIndex = new QAsnCOSIndex(arg.cosIndex);
    cosAttr = new QAsnCOSAttr(arg.cosAttr);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // Keep the number returned here and pass it to finishedBy after the last field to close this
    // sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
enc.serializeInteger(BigInteger.valueOf(emsID));
cosIndex.serialize(enc);
cosAttr.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // If the decoder yields null, the field keeps its current value, which is -1 on a fresh
    // object. Otherwise intValue keeps only the low 32 bits, so 4294967301 (2^32+5) becomes 5.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      userID = bigInt.intValue();
    }
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      emsID = bigInt.intValue();
    }
    cosIndex.deserialize(dec);
    cosAttr.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * Prints the header line, then one line per field indented by indent+2 spaces with a comma after
   * every field but the last, then the closing brace at indent spaces with no newline after it. At
   * indent 0, a userID of 7 prints as "  userID = 7,".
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
    os.print("cosIndex = ");
    cosIndex.print(os, indent + 2);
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
   * Writes through print into an in-memory buffer. Closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
