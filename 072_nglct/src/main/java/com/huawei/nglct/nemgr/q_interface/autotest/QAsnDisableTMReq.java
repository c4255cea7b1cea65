/*
 * Carries a request made of three resource identifiers, a user number and an optional integer, and
 * encodes it as one sequence. The three identifier fields start as fresh objects, so serialize,
 * deserialize and print can call into them on a new instance, while iUserID must be set before
 * serialize or print. The optional integer is written only when non-null and under a replacing
 * tag, which is how deserialize detects its presence; both methods must keep the same field order.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnDisableTMReq implements FStruct {
    
    //服务索引 
    public QAsnUniResID oSrvIndex = new QAsnUniResID();
    //源节点索引 
    public QAsnUniResID oSrcSapKey = new QAsnUniResID();
    //目的结点索引 
    public QAsnUniResID oSinkSapKey = new QAsnUniResID();
    //用户ID 
    public BigInteger iUserID;
    //尽力而为（可选）
    public BigInteger poBestEffort = null;

  /**
    *   constructor
    */  
  public QAsnDisableTMReq( ) {
  }

  /**
   * The identifiers are copied through their own copy constructors; the two integers are shared,
   * which BigInteger's immutability allows.
   */
  public QAsnDisableTMReq( QAsnDisableTMReq arg) {
    oSrvIndex = new QAsnUniResID(arg.oSrvIndex);
    oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);
    oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);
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
      
      oSrvIndex.serialize(enc);
      oSrcSapKey.serialize(enc);
      oSinkSapKey.serialize(enc);
      enc.serializeInteger(iUserID);
      if ( poBestEffort != null ) {
        // Tagging the optional integer with the tag built from 2 and 0 sets it apart from iUserID,
        // which is also an integer, so the decoder can tell whether it was sent.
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
      
      // The nested identifiers decode into the objects already held, in the same order serialize
      // wrote them.
      oSrvIndex.deserialize(dec);
      oSrcSapKey.deserialize(dec);
      oSinkSapKey.deserialize(dec);
      iUserID = dec.deserializeInteger();
      // deserialize all optional types
      if ( !dec.isNextOptional( Decoder.buildTag(2,0) ) ) {
        // The integer is read only when isNextOptional reports false for the same tag; if it is
        // absent, poBestEffort keeps whatever value it had before, null on a fresh object.
        dec.setNextImplicit( Decoder.buildTag(2,0) );
        poBestEffort = dec.deserializeInteger();
      }

      dec.finishedBy(seq_nr);
  }

  /**
    *   print this object to the given OutputStream
    */  
  public void print( PrintStream os , int ind ) {
    // Nested identifiers print at ind+2 so their braces line up under this structure's fields;
    // poBestEffort appears only when set.
    os.println("{ -- SEQUENCE --");
    int ii; for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("oSrvIndex = ");
    oSrvIndex.print( os , ind+2);
    os.println(',');
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("oSrcSapKey = ");
    oSrcSapKey.print( os , ind+2);
    os.println(',');
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("oSinkSapKey = ");
    oSinkSapKey.print( os , ind+2);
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
