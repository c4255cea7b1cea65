/*
 * Encodes a request that pairs two integer IDs with a port index record and a port shape queue
 * record, all written as one sequence. Through the Encoder and Decoder, the fields travel in a
 * fixed order: userID, emsID, portIndex, portshapeQueue. The port index type is defined in another
 * package and is used here only through its copy constructor, serialize, deserialize and print.
 * print lays the fields out as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_inventory_ipbase.QAsnMstpPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetFlowShapeReq implements FStruct {
// variable elements
  public int userID = -1;
  /**
   * emsID defaults to -1 and is overwritten only by assignment or by a non-null decoded integer.
   */
  public int emsID = -1;
  /**
   * The port index type is imported from the inventory package; this record only nests it and
   * delegates its encoding to it.
   */
  public QAsnMstpPortIndex portIndex = new QAsnMstpPortIndex();
  public QAsnPortShapeQueueInfo portshapeQueue = new QAsnPortShapeQueueInfo();
  
  
/**
   * Constructors
   *  
   **/
  public QAsnSetFlowShapeReq() {
}

  /**
   * The copy constructor copies the IDs and builds fresh portIndex and portshapeQueue objects from
   * those of arg through their copy constructors.
   */
  public QAsnSetFlowShapeReq(QAsnSetFlowShapeReq arg) {
    userID = arg.userID;
    emsID = arg.emsID;
    portIndex = new QAsnMstpPortIndex(arg.portIndex);
    portshapeQueue = new QAsnPortShapeQueueInfo(arg.portshapeQueue);
  }

/**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here identifies this sequence and must be handed to finishedBy once
    // portshapeQueue has been written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
enc.serializeInteger(BigInteger.valueOf(emsID));
portIndex.serialize(enc);
portshapeQueue.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  
  public void deserialize(Decoder dec) throws 
FStruException {
    BigInteger bigInt;
    int seq_nr = dec.deserializeSequence();
    
    // Each integer is optional on input. When the decoder gives null, the previous value
    // (initially -1) stays. When the value is larger than an int, only its low 32 bits remain.
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      userID = bigInt.intValue();
    }
    bigInt = dec.deserializeInteger();
    if (null != bigInt) {
      emsID = bigInt.intValue();
    }
    // portIndex must be read before portshapeQueue, matching the write order in serialize.
    portIndex.deserialize(dec);
    portshapeQueue.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  
  
  /**
   * Prints one field per line at indent+2 spaces, comma-terminated except for portshapeQueue. The
   * nested records receive indent+2 so that their own inner lines sit deeper. With indent 4, the
   * fields start at column 6 and the closing brace sits at column 4.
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
    os.print("portIndex = ");
    portIndex.print(os, indent + 2);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("portshapeQueue = ");
    portshapeQueue.print(os, indent + 2);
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
   * Renders the text form into memory through print. close flushes the stream, and the bytes are
   * turned into a string with the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
 }
