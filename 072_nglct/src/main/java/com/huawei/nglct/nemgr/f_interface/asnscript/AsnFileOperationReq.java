/*
 * Packs a request of three int values and a byte array into one SEQUENCE, in the order userID,
 * operationType, operationObject, scriptFileType. deserialize reads it back in the same order
 * using the int-returning decoder calls. print writes a header line naming the structure, then the
 * fields, rendering the byte array through FormatedOutputStream.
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
public class AsnFileOperationReq implements FStruct 
{
  public int userID;
  public int operationType;
  public byte [ ] operationObject;
  public int scriptFileType;
  public AsnFileOperationReq() {
  }
  
  /**
   * Unlike the ints, the byte array is copied into a new array of the same length, so the copy can
   * change without touching arg. arg.operationObject must be non-null, or reading its length
   * throws NullPointerException.
   */
  public AsnFileOperationReq(AsnFileOperationReq arg) {
    this.userID = arg.userID;
    this.operationType = arg.operationType;
    this.operationObject = new byte [ arg.operationObject.length ];
    System.arraycopy(arg.operationObject, 0, this.operationObject, 0, arg.operationObject.length);
    this.scriptFileType = arg.scriptFileType;
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(this.userID);
    
    enc.serializeInteger(this.operationType);
    
    // The byte array goes out as an OCTET STRING between two integer fields, so the decoder must
    // read it at the same position.
    enc.serializeOctetString(this.operationObject);
    
    enc.serializeInteger(this.scriptFileType);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // deserializeIntegerAsInt returns a plain int to match the int fields, where the board
    // attribute structures keep BigInteger.
    this.userID = dec.deserializeIntegerAsInt();
    
    this.operationType = dec.deserializeIntegerAsInt();
    
    this.operationObject = dec.deserializeOctetString();
    
    this.scriptFileType = dec.deserializeIntegerAsInt();
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    // This header line is written on its own line before the opening brace, whatever the indent.
    os.println("-- asn file name: AsnFileOperationReq --");
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("userID = "); os.print(this.userID);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("operationType = "); os.print(this.operationType);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("operationObject = ");
        // If writing the bytes throws IOException, placeholder text is printed in their place and
        // printing carries on with the next field.
        try {
          new FormatedOutputStream(os).write(this.operationObject);
        } catch(IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("scriptFileType = "); os.print(this.scriptFileType);
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
