/*
 * Carries a start request: a nested list of parameters, a type integer, a session byte array, a
 * user integer and an optional integer, encoded as one sequence in that order. lstPara starts as
 * an empty list object, while iTMType, sessionID and iUserID must be set before serialize or
 * print. The optional integer is written only when non-null, under a replacing tag that lets
 * deserialize detect it.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class QAsnStartTMReq implements FStruct {
    
    //一个Session中所有性能参数集合
    public QAsnTMParaList lstPara = new QAsnTMParaList();
    //OAM or网元
    public BigInteger iTMType;
    //会话ID 
    public byte[] sessionID;
    //用户ID 
    public BigInteger iUserID;
    //尽力而为（可选）
    public BigInteger poBestEffort = null;

  /**
    *   constructor
    */  
  public QAsnStartTMReq( ) {
  }

  /**
   * The source must have sessionID set, since its length is read; the array is copied so the two
   * requests do not share it, and lstPara is rebuilt through QAsnTMParaList's copy constructor.
   */
  public QAsnStartTMReq( QAsnStartTMReq arg) {
    lstPara = new QAsnTMParaList(arg.lstPara);
    iTMType = arg.iTMType;
    sessionID = new byte[arg.sessionID.length];
    System.arraycopy( arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    iUserID = arg.iUserID;
    if ( arg.poBestEffort != null ) {
      poBestEffort = arg.poBestEffort;
    }
  }

  /**
    *   transform the structure to its octetString representation and writes the result
    *   into the encoder
    */  
  public void serialize( Encoder enc ) throws FStruException {
      int seq_nr = enc.serializeSequence();
      
      // The nested list comes first and encodes as its own inner structure inside this sequence.
      lstPara.serialize(enc);
      enc.serializeInteger(iTMType);
      enc.serializeOctetString(sessionID);
      enc.serializeInteger(iUserID);
      if ( poBestEffort != null ) {
        // The tag built from 2 and 0 sets the optional integer apart from iUserID, which precedes
        // it and is also an integer.
        enc.setNextImplicit( Encoder.buildTag(2,0) );
        enc.serializeInteger(poBestEffort);
      }

      enc.finishedBy(seq_nr);
  }

  /**
    *   reads the octetString and transforms it into this object
    *   also the length of the octetString is of interest
    */  
  public void deserialize( Decoder dec ) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      
      // Fields are read in the order serialize wrote them, starting with the nested list decoded
      // into the object already held.
      lstPara.deserialize(dec);
      iTMType = dec.deserializeInteger();
      sessionID = dec.deserializeOctetString();
      iUserID = dec.deserializeInteger();
      // deserialize all optional types
      if ( !dec.isNextOptional( Decoder.buildTag(2,0) ) ) {
        // Read only when isNextOptional reports false for that tag; otherwise poBestEffort keeps
        // its prior value, null on a fresh request.
        dec.setNextImplicit( Decoder.buildTag(2,0) );
        poBestEffort = dec.deserializeInteger();
      }

      dec.finishedBy(seq_nr);
  }

  /**
    *   print this object to the given OutputStream
    */  
  public void print( PrintStream os , int ind ) {
    os.println("{ -- SEQUENCE --");
    int ii; for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("lstPara = ");
    // The nested list prints at ind+2, so its elements land one level deeper than these fields.
    lstPara.print( os , ind+2);
    os.println(',');
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("iTMType = ");
    os.print(iTMType.toString());
    os.println(',');
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("sessionID = ");
    // The session bytes print in the form FStruFormat.convertToString produces.
    os.print(FStruFormat.convertToString(sessionID));
    os.println(',');
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID.toString());
    os.println(',');
    if ( poBestEffort != null ) {
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      os.println();
    }
    for ( ii = 0; ii < ind; ++ii ) os.print(' ');
    os.print('}');
  }
  public void print( PrintStream os) {
      print(os,0);
  }

  @Override
  public String toString() {
    // Closing flushes all printed text into the buffer before it becomes a string.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
