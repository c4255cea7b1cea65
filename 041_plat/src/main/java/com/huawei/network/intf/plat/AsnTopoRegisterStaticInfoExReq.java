/*
 * Carries a registration request made of eight optional lists, each a separate SEQUENCE OF type
 * holding one kind of static type entry. The request is encoded as a sequence in which every
 * present list is marked with the context tag buildTag(2, n), with n running from 0 for
 * lstResMainType to 7 for lstLKType. serialize skips null lists, and deserialize checks the tags
 * in the same fixed order, creating and filling a list only when its tag is present. The copy
 * constructor and print walk the same eight fields in that order, passing each list to its own
 * copy constructor or print.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTopoRegisterStaticInfoExReq implements FStruct { 
  /**
   * Null means the list is absent from the encoding. A non-null list is still written even when it
   * is empty, as a tagged sequence with no elements.
   */
  public AsnTopoRegisterStaticInfoExReqSeqOf lstResMainType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf1 lstResSubType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf2 lstNodeType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf3 lstDevTypeAndNodeType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf4 lstResTmpl = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf5 lstNEType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf6 lstSNType = null; // optional 
  public AsnTopoRegisterStaticInfoExReqSeqOf7 lstLKType = null; // optional 
  
  public AsnTopoRegisterStaticInfoExReq() { 
  } 
  
  /**
   * Each present list is rebuilt through its own copy constructor, so the copy gets new list
   * objects. For lstResMainType and lstResSubType, those constructors place the same element
   * objects in the new lists, so the elements themselves are shared between original and copy.
   */
  public AsnTopoRegisterStaticInfoExReq(AsnTopoRegisterStaticInfoExReq arg) { 
    if (arg.lstResMainType != null) { 
      lstResMainType = new AsnTopoRegisterStaticInfoExReqSeqOf(arg.lstResMainType); 
    } 
    if (arg.lstResSubType != null) { 
      lstResSubType = new AsnTopoRegisterStaticInfoExReqSeqOf1(arg.lstResSubType); 
    } 
    if (arg.lstNodeType != null) { 
      lstNodeType = new AsnTopoRegisterStaticInfoExReqSeqOf2(arg.lstNodeType); 
    } 
    if (arg.lstDevTypeAndNodeType != null) { 
      lstDevTypeAndNodeType = new AsnTopoRegisterStaticInfoExReqSeqOf3(arg.lstDevTypeAndNodeType); 
    } 
    if (arg.lstResTmpl != null) { 
      lstResTmpl = new AsnTopoRegisterStaticInfoExReqSeqOf4(arg.lstResTmpl); 
    } 
    if (arg.lstNEType != null) { 
      lstNEType = new AsnTopoRegisterStaticInfoExReqSeqOf5(arg.lstNEType); 
    } 
    if (arg.lstSNType != null) { 
      lstSNType = new AsnTopoRegisterStaticInfoExReqSeqOf6(arg.lstSNType); 
    } 
    if (arg.lstLKType != null) { 
      lstLKType = new AsnTopoRegisterStaticInfoExReqSeqOf7(arg.lstLKType); 
    } 
  } 
  
  public void serialize(Encoder enc) throws FStruException { 
    // The lists are written in tag order 0 to 7 to match deserialize, which checks each tag once,
    // in that order.
    int seq_nr = enc.serializeSequence(); 
    if (lstResMainType != null) { 
      // The tag is set just before the nested serialize call so that list's SEQUENCE OF carries
      // it. This lets a decoder tell the eight lists apart, since every one of them is a sequence.
      enc.setNextImplicit(Encoder.buildTag(2, 0)); 
      lstResMainType.serialize(enc); 
    } 
    if (lstResSubType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 1)); 
      lstResSubType.serialize(enc); 
    } 
    if (lstNodeType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 2)); 
      lstNodeType.serialize(enc); 
    } 
    if (lstDevTypeAndNodeType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 3)); 
      lstDevTypeAndNodeType.serialize(enc); 
    } 
    if (lstResTmpl != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 4)); 
      lstResTmpl.serialize(enc); 
    } 
    if (lstNEType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 5)); 
      lstNEType.serialize(enc); 
    } 
    if (lstSNType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 6)); 
      lstSNType.serialize(enc); 
    } 
    if (lstLKType != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 7)); 
      lstLKType.serialize(enc); 
    } 
    enc.finishedBy(seq_nr); 
  } 
  
  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 
    // Suppose only tags 2 and 5 are present. The checks for 0 and 1 fail, lstNodeType is built and
    // filled, and the checks for 3 and 4 fail. Then lstNEType is filled, and the remaining lists
    // stay as they were: null on a new object, or their earlier values if this object is decoded
    // into again.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { 
      lstResMainType = new AsnTopoRegisterStaticInfoExReqSeqOf(); 
      dec.setNextImplicit(Decoder.buildTag(2, 0)); 
      lstResMainType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { 
      lstResSubType = new AsnTopoRegisterStaticInfoExReqSeqOf1(); 
      dec.setNextImplicit(Decoder.buildTag(2, 1)); 
      lstResSubType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { 
      lstNodeType = new AsnTopoRegisterStaticInfoExReqSeqOf2(); 
      dec.setNextImplicit(Decoder.buildTag(2, 2)); 
      lstNodeType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { 
      lstDevTypeAndNodeType = new AsnTopoRegisterStaticInfoExReqSeqOf3(); 
      dec.setNextImplicit(Decoder.buildTag(2, 3)); 
      lstDevTypeAndNodeType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) { 
      lstResTmpl = new AsnTopoRegisterStaticInfoExReqSeqOf4(); 
      dec.setNextImplicit(Decoder.buildTag(2, 4)); 
      lstResTmpl.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) { 
      lstNEType = new AsnTopoRegisterStaticInfoExReqSeqOf5(); 
      dec.setNextImplicit(Decoder.buildTag(2, 5)); 
      lstNEType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) { 
      lstSNType = new AsnTopoRegisterStaticInfoExReqSeqOf6(); 
      dec.setNextImplicit(Decoder.buildTag(2, 6)); 
      lstSNType.deserialize(dec); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) { 
      lstLKType = new AsnTopoRegisterStaticInfoExReqSeqOf7(); 
      dec.setNextImplicit(Decoder.buildTag(2, 7)); 
      lstLKType.deserialize(dec); 
    } 
    dec.finishedBy(seq_nr); 
  } 
  
  public void print(PrintStream os, int indent) { 
    os.println("{ -- SEQUENCE --"); 
    int ii; 
    if (lstResMainType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstResMainType = "); 
      // Nested lists get indent+2, so their elements and closing brace sit two spaces deeper than
      // this object's own braces.
      lstResMainType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstResSubType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstResSubType = "); 
      lstResSubType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstNodeType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstNodeType = "); 
      lstNodeType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstDevTypeAndNodeType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstDevTypeAndNodeType = "); 
      lstDevTypeAndNodeType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstResTmpl != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstResTmpl = "); 
      lstResTmpl.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstNEType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstNEType = "); 
      lstNEType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstSNType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstSNType = "); 
      lstSNType.print(os, indent+2); 
      os.println(','); 
    } 
    if (lstLKType != null) { 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      os.print("lstLKType = "); 
      lstLKType.print(os, indent+2); 
      os.println(); 
    } 
    // Absent lists print nothing, so an all-null request prints only the header line and the
    // closing brace.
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
