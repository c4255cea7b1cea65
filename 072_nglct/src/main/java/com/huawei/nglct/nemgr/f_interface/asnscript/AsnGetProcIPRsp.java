/*
 * Holds a byte array address and an int result, written as one SEQUENCE with the address first and
 * read back in the same order. print writes a header line, then the two fields, with the byte
 * array rendered through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetProcIPRsp implements FStruct 
{
  public byte [ ] ipAddress;
  public int result;
  public AsnGetProcIPRsp() {
  }
  
  /**
   * Both fields are assigned directly, so the copy and arg hold the same byte array and a change
   * to its bytes shows in both.
   */
  public AsnGetProcIPRsp(AsnGetProcIPRsp arg) {
    this.ipAddress = arg.ipAddress;
    this.result = arg.result;
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeOctetString(this.ipAddress);
    
    enc.serializeInteger(this.result);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // The octet string comes first in the encoding, so it is read before the integer result.
    this.ipAddress = dec.deserializeOctetString();
    
    this.result = dec.deserializeIntegerAsInt();
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("ipAddress = ");
        // An IOException while writing the bytes prints placeholder text instead and does not stop
        // the rest of the output.
        try {
          new FormatedOutputStream(os).write(this.ipAddress);
        } catch(IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
      os.println(',');
      
      os.print("result = "); os.print(this.result);
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
