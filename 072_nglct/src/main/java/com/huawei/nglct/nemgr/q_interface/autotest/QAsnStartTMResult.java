package com.huawei.nglct.nemgr.q_interface.autotest;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnStartTMResult implements FStruct {
    
    //服务索引 
    public QAsnUniResID oSrvIndex = new QAsnUniResID();
    //结果返回 
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();

  /**
    *   constructor
    */  
  public QAsnStartTMResult( ) {
  }

  public QAsnStartTMResult( QAsnStartTMResult arg) {
    // Both members are copied through their copy constructors, so the copy shares no nested
    // objects with arg.
    oSrvIndex = new QAsnUniResID(arg.oSrvIndex);
    oReturn = new QAsnErrInfoReturn(arg.oReturn);
  }

  /**
    *   transform the structure to its octetString representation and writes the result
    *   into the encoder
    */  
  public void serialize( Encoder enc ) throws FStruException {
      // oSrvIndex precedes oReturn on the wire; deserialize reads them in the same order.
      int seq_nr = enc.serializeSequence();
      
      oSrvIndex.serialize(enc);
      oReturn.serialize(enc);

      enc.finishedBy(seq_nr);
  }

  /**
    *   reads the octetString and transforms it into this object
    *   also the length of the octetString is of interest
    */  
  public void deserialize( Decoder dec ) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      
      oSrvIndex.deserialize(dec);
      oReturn.deserialize(dec);

      dec.finishedBy(seq_nr);
  }

  /**
    *   print this object to the given OutputStream
    */  
  public void print( PrintStream os , int ind ) {
    os.println("{ -- SEQUENCE --");
    int ii; for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("oSrvIndex = ");
    oSrvIndex.print( os , ind+2);
    os.println(",");
    for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
    os.print("oReturn = ");
    // No newline is printed after oReturn, so the closing brace follows its output directly.
    oReturn.print( os , ind+2);
    for ( ii = 0; ii < ind; ++ii ) os.print(' ');
    os.print('}');
  }
  public void print( PrintStream os) {
      print(os,0);
  }
}
