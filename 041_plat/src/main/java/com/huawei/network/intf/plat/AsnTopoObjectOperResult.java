/*
 * Holds the result of one topology object operation: two required integers followed by up to four
 * optional fields. Each optional field is marked with its own context tag, buildTag(2, n), where n
 * runs from 0 to 3. serialize writes only the non-null optional fields, and deserialize checks
 * each tag in the same order to decide whether to read that field. The tag numbers and the field
 * order in the two methods must therefore stay in step. print lists the fields that are set as
 * indented text, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTopoObjectOperResult implements FStruct { 
  public BigInteger iTopoObjType; 
  public BigInteger iErrorCode; 
  /**
   * A null optional field means absent: it is left out of both the encoding and the printout.
   */
  public byte[] strObjectID = null; 
  public byte[] strObjectParentID = null; // optional 
  public BigInteger iView = null; // optional 
  public byte[] strObjectName = null; // optional 
  
  public AsnTopoObjectOperResult() { 
  } 
  
  /**
   * The byte arrays are copied into fresh arrays, while iView and the two required integers are
   * shared references, which is fine for immutable BigInteger values. Optional fields that are
   * null in arg stay null in the copy.
   */
  public AsnTopoObjectOperResult(AsnTopoObjectOperResult arg) { 
    iTopoObjType = arg.iTopoObjType; 
    iErrorCode = arg.iErrorCode; 
    if (arg.strObjectID != null) { 
      strObjectID = new byte[arg.strObjectID.length]; 
      System.arraycopy(arg.strObjectID, 0, strObjectID, 0, arg.strObjectID.length); 
    } 
    if (arg.strObjectParentID != null) { 
      strObjectParentID = new byte[arg.strObjectParentID.length]; 
      System.arraycopy(arg.strObjectParentID, 0, strObjectParentID, 0, arg.strObjectParentID.length); 
    } 
    if (arg.iView != null) { 
      iView = arg.iView; 
    } 
    if (arg.strObjectName != null) { 
      strObjectName = new byte[arg.strObjectName.length]; 
      System.arraycopy(arg.strObjectName, 0, strObjectName, 0, arg.strObjectName.length); 
    } 
  } 
  
  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 
    enc.serializeInteger(iTopoObjType); 
    enc.serializeInteger(iErrorCode); 
    if (strObjectID != null) { 
      // The context tag marks which optional field comes next. Without it, a decoder could not
      // tell strObjectID from strObjectParentID or strObjectName, since all three are octet
      // strings.
      enc.setNextImplicit(Encoder.buildTag(2, 0)); 
      enc.serializeOctetString(strObjectID); 
    } 
    if (strObjectParentID != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 1)); 
      enc.serializeOctetString(strObjectParentID); 
    } 
    if (iView != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 2)); 
      enc.serializeInteger(iView); 
    } 
    if (strObjectName != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 3)); 
      enc.serializeOctetString(strObjectName); 
    } 
    enc.finishedBy(seq_nr); 
  } 
  
  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 
    iTopoObjType = dec.deserializeInteger(); 
    iErrorCode = dec.deserializeInteger(); 
    // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps its
    // current value: null on a freshly built object, or the earlier value if this object is
    // decoded into again.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { 
      dec.setNextImplicit(Decoder.buildTag(2, 0)); 
      strObjectID = dec.deserializeOctetString(); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { 
      dec.setNextImplicit(Decoder.buildTag(2, 1)); 
      strObjectParentID = dec.deserializeOctetString(); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { 
      dec.setNextImplicit(Decoder.buildTag(2, 2)); 
      iView = dec.deserializeInteger(); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { 
      dec.setNextImplicit(Decoder.buildTag(2, 3)); 
      strObjectName = dec.deserializeOctetString(); 
    } 
    dec.finishedBy(seq_nr); 
  } 
  
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --"); 
    int ii; 
    for (ii=0; ii<indent+2; ii++) { 
      os.print(' '); 
    } 
    os.print("iTopoObjType = "); 
    // iTopoObjType and iErrorCode are printed through toString, so both must be set before print
    // is called.
    os.print(iTopoObjType.toString()); 
    os.println(','); 
    for (ii=0; ii<indent+2; ii++) { 
      os.print(' '); 
    } 
    os.print("iErrorCode = "); 
    os.print(iErrorCode.toString()); 
    os.println(','); 
    if (strObjectID != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("strObjectID = "); 
      os.print(FStruFormat.convertToString(strObjectID)); 
      os.println(','); 
    } 
    if (strObjectParentID != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("strObjectParentID = "); 
      os.print(FStruFormat.convertToString(strObjectParentID)); 
      os.println(','); 
    } 
    if (iView != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("iView = "); 
      os.print(iView.toString()); 
      os.println(','); 
    } 
    if (strObjectName != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("strObjectName = "); 
      os.print(FStruFormat.convertToString(strObjectName)); 
      os.println(); 
    } 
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
