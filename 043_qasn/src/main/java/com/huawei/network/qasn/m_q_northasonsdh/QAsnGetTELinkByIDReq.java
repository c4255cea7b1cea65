package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * Request carrying a user number and an identifier, encoded as a two-field SEQUENCE in the order
 * userID, then uniqueID. deserialize reads them in the same order.
 */
public class QAsnGetTELinkByIDReq implements net.quarania.fstru.FStruct {
  
     /**
      * Stays -1 until set or decoded. deserialize leaves it unchanged when the decoder returns no
      * integer.
      */
     public int userID = -1;
     public byte[] uniqueID;

  public QAsnGetTELinkByIDReq() {
  }

  public QAsnGetTELinkByIDReq(QAsnGetTELinkByIDReq arg) {
    this.userID = arg.userID;
    // Copies the bytes so the new request does not share the array with arg. arg.uniqueID must be
    // non-null.
    this.uniqueID = new byte[arg.uniqueID.length];
    System.arraycopy(arg.uniqueID, 0, this.uniqueID, 0, arg.uniqueID.length);
  }

  /**
   * serialize using specified Encoder.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();  
        
    enc.serializeInteger(java.math.BigInteger.valueOf(userID)); 
    enc.serializeOctetString(uniqueID); 
        
    enc.finishedBy(seq_nr);
  }

  /**
   * deserialize using specified Decoder.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue() keeps only the low 32 bits, so a larger decoded number comes out as a different
      // int.
      this.userID = bi.intValue();
    }
    
    this.uniqueID = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
  }

  /**
   * print the value to the PrintStream using indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("uniqueID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.uniqueID));
    os.println();
    
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * print the value to the PrintStream making use of the indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * turn value into a String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

} // 'QAsnGetTELinkByIDReq'
