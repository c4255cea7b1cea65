/*
 * Holds an int user identifier and a byte array directory name, encoded as one SEQUENCE in that
 * order and read back the same way. print gives a labelled, indented text form of both fields.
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

public class AsnGetSPDirAndFileReq implements FStruct 
{
  public int userID;
  public byte [ ] dirName;
  public AsnGetSPDirAndFileReq() {
  }
  
  /**
   * The directory name is copied into a new array of the same length, so later changes to arg's
   * bytes do not reach this object. arg.dirName must be non-null, or reading its length throws
   * NullPointerException.
   */
  public AsnGetSPDirAndFileReq(AsnGetSPDirAndFileReq arg) {
    this.userID = arg.userID;
    this.dirName = new byte [ arg.dirName.length ];
    System.arraycopy(arg.dirName, 0, this.dirName, 0, arg.dirName.length);
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(this.userID);
    
    enc.serializeOctetString(this.dirName);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    this.userID = dec.deserializeIntegerAsInt();
    
    // The decoded bytes replace the current array rather than overwrite it, so copies made earlier
    // keep their own data.
    this.dirName = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetSPDirAndFileReq --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("userID = "); os.print(this.userID);
      os.println(',');
      
      // An IOException from FormatedOutputStream prints placeholder text instead of the bytes. The
      // line then ends with no comma, since dirName is the last field.
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("dirName = ");
        try {
          new FormatedOutputStream(os).write(this.dirName);
        } catch(IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
