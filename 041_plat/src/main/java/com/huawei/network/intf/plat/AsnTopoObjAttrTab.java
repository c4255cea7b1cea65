/*
 * Holds one record of two big integers and a byte string, and writes it to an Encoder or reads it
 * from a Decoder as a three-field sequence. serialize and deserialize handle iUserID, iAttrID and
 * strValue in the same order, because the decoder takes the fields in the order they arrive. print
 * renders the record as indented text, and toString captures that text as a string.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTopoObjAttrTab implements FStruct { 
  public BigInteger iUserID; 
  public BigInteger iAttrID; 
  public byte[] strValue; 
  
  public AsnTopoObjAttrTab() { 
  } 
  
  /**
   * strValue is copied into a fresh array, so later edits to either byte array stay separate. The
   * BigIntegers are shared, which is harmless because BigInteger is immutable. arg.strValue must
   * not be null, or the length read throws NullPointerException.
   */
  public AsnTopoObjAttrTab(AsnTopoObjAttrTab arg) { 
    iUserID = arg.iUserID; 
    iAttrID = arg.iAttrID; 
    strValue = new byte[arg.strValue.length]; 
    System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length); 
  } 
  
  public void serialize(Encoder enc) throws FStruException { 
    // The number returned here is passed to finishedBy after the last field, which pairs the end
    // of the sequence with its start.
    int seq_nr = enc.serializeSequence(); 
    enc.serializeInteger(iUserID); 
    enc.serializeInteger(iAttrID); 
    enc.serializeOctetString(strValue); 
    enc.finishedBy(seq_nr); 
  } 
  
  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 
    iUserID = dec.deserializeInteger(); 
    iAttrID = dec.deserializeInteger(); 
    strValue = dec.deserializeOctetString(); 
    dec.finishedBy(seq_nr); 
  } 
  
  /**
   * All three fields must be set before printing, since toString and convertToString are called on
   * them directly.
   */
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --"); 
    int ii; 
    for (ii=0; ii<indent+2; ii++) { 
      os.print(' '); 
    } 
    os.print("iUserID = "); 
    os.print(iUserID.toString()); 
    os.println(','); 
    for (ii=0; ii<indent+2; ii++) { 
      os.print(' '); 
    } 
    os.print("iAttrID = "); 
    os.print(iAttrID.toString()); 
    os.println(','); 
    for (ii=0; ii<indent+2; ii++) { 
      os.print(' '); 
    } 
    os.print("strValue = "); 
    os.print(FStruFormat.convertToString(strValue)); 
    os.println(); 
    for (ii=0; ii<indent; ii++) { 
      os.print(' '); 
    } 
    os.print('}'); 
  } 
  
  public void print(PrintStream os) { 
    print(os, 0); 
  } 
  
  public String toString() { 
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(); 
    PrintStream ps = new PrintStream(baos); 
    print(ps); 
    
    ps.close(); 
    return baos.toString(); 
  } 
  
}
