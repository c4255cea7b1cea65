/*
 * Holds an int error code followed by a string list, encoded as one SEQUENCE with the error code
 * first and decoded back in the same order. The list is created with the object and filled in
 * place by deserialize. print writes a header line and then both fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFileOperationRsp implements FStruct 
{
  public int errorCode;
  public AsnFileOperationRsp() {
  }
  
  /**
   * The error code is copied by value and the list is rebuilt through the AsnStrList copy
   * constructor.
   */
  public AsnFileOperationRsp(AsnFileOperationRsp arg) {
    this.errorCode = arg.errorCode;
    this.resultList = new AsnStrList(arg.resultList);
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(this.errorCode);
    
    this.resultList.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    this.errorCode = dec.deserializeIntegerAsInt();
    
    // The nested list reads its own bounded section, so it must follow errorCode here just as it
    // does in serialize.
    this.resultList.deserialize(dec);
    
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Created with the object so deserialize can fill it without a setup step; if it is set to null,
   * serialize, deserialize and print throw NullPointerException.
   */
  public AsnStrList resultList = new AsnStrList();
  
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnFileOperationRsp --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("errorCode = "); os.print(this.errorCode);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("resultList = "); this.resultList.print(os,indent+2);
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
