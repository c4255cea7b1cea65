/*
 * Keeps an ordered list of AsnResSubTypeTab entries in a Vector and encodes, decodes and prints it
 * as a SEQUENCE OF. It is the list type used for lstResSubType in the registration request. Each
 * entry does its own encoding, decoding and printing, so the list order is the wire order.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTopoRegisterStaticInfoExReqSeqOf1 extends Vector implements FStruct { 
  
  public AsnTopoRegisterStaticInfoExReqSeqOf1() { 
  } 
  
  /**
   * This is a shallow copy: the new list holds the same AsnResSubTypeTab objects as arg, so a
   * change to an entry's fields shows in both lists.
   */
  public AsnTopoRegisterStaticInfoExReqSeqOf1(AsnTopoRegisterStaticInfoExReqSeqOf1 arg) { 
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
      addElement((AsnResSubTypeTab)((AsnResSubTypeTab)e.nextElement())); 
    } 
  } 
  
  public void serialize(Encoder enc) throws FStruException { 
    int seq_of_nr = enc.serializeSequenceOf(); 
    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      ((AsnResSubTypeTab)e.nextElement()).serialize(enc); 
    } 
    enc.finishedBy(seq_of_nr); 
  } 
  
  public void deserialize(Decoder dec) throws FStruException { 
    int seq_of_nr = dec.deserializeSequenceOf(); 
    // Entries are decoded until finishedBy reports the end of this sequence. Each one is appended
    // after any the list already holds, so a list that is decoded into twice keeps its old
    // entries.
    while (!dec.finishedBy(seq_of_nr)) { 
      AsnResSubTypeTab tmp = new AsnResSubTypeTab(); 
      tmp.deserialize(dec); 
      addElement(tmp); 
    } 
  } 
  
  public void print(PrintStream os, int indent) { 
    boolean nonePrinted = true; 
    os.println("{ -- SEQUENCE OF --"); 
    int ii; 
    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      // Commas go only between entries, and the last entry gets a newline instead. With indent 0,
      // two entries print as the header, the first entry plus a comma, the second, then a closing
      // brace. An empty list prints only the header and the brace.
      if (!nonePrinted) { 
        os.println(','); 
      } 
      nonePrinted = false; 
      for (ii=0; ii<indent+2; ii++) { 
        os.print(' '); 
      } 
      ((AsnResSubTypeTab)e.nextElement()).print(os, indent+2); 
      if (!e.hasMoreElements()) { 
        os.println(); 
      } 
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
