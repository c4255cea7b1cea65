/*
 * Wraps a single byte array path in a one-field SEQUENCE for encoding and decoding, and prints it
 * as text. The field is declared after the methods but is the only state they use.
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
public class AsnGetRemoteFileReq implements FStruct 
{
  public AsnGetRemoteFileReq() {
  }
  
  /**
   * The path array is shared with arg, not copied, so changing its bytes through either object
   * affects both.
   */
  public AsnGetRemoteFileReq(AsnGetRemoteFileReq arg) {
    this.filePath = arg.filePath;
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeOctetString(this.filePath);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // The decoded array replaces any earlier one rather than being written into it.
    this.filePath = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
  }
  
  public byte [ ] filePath;
  
  /**
   * Prints a header line, then the bytes through FormatedOutputStream, and falls back to
   * placeholder text on IOException. With indent 0 the field sits two spaces in and the closing
   * brace at column zero.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("ipAddress = ");
        try {
          new FormatedOutputStream(os).write(this.filePath);
        } catch(IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
