/*
 * Holds a return block followed by byte array content, encoded as one SEQUENCE with the return
 * block first and decoded in the same order. The return block is created with the object and
 * filled in place by deserialize, while each decode replaces the content array.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetRemoteFileRsp implements FStruct 
{
  public AsnGetRemoteFileRsp() {
  }
  
  /**
   * Both fields are assigned by reference, so the copy and arg share one AsnSingleReturn and one
   * content array. A change made through one object shows through the other.
   */
  public AsnGetRemoteFileRsp(AsnGetRemoteFileRsp arg) {
    this.result = arg.result;
    this.fileContent = arg.fileContent;
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    // The return block encodes itself before the content octet string, and deserialize relies on
    // that order.
    this.result.serialize(enc);
    
    enc.serializeOctetString(this.fileContent);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // Decoding into result in place requires it to be non-null.
    this.result.deserialize(dec);
    
    this.fileContent = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  public byte [ ] fileContent;
  
  /**
   * Prints the header, then result two spaces deeper, then the content, falling back to
   * placeholder text if writing the bytes throws IOException.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      os.print("result = "); this.result.print(os,indent+2);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("ipAddress = ");
        try {
          new FormatedOutputStream(os).write(this.fileContent);
        } catch(IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
