/*
 * Holds an ordered list of AsnVplsVsiSrvInfo elements and codes it as one SEQUENCE OF, with each
 * element serializing or deserializing itself in list order. print indents each element by indent
 * + 2 and separates elements with commas, and toString collects that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVplsVsiSrvInfoList extends Vector  implements FStruct {
  public AsnVplsVsiSrvInfoList () {
  }
  
  /**
   * The new list gets the same element references as arg, not copies. A foreign element type in
   * arg fails the cast with ClassCastException.
   */
  public AsnVplsVsiSrvInfoList (AsnVplsVsiSrvInfoList arg) {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
       addElement((AsnVplsVsiSrvInfo)( (AsnVplsVsiSrvInfo)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    // The handle from serializeSequenceOf must go back to finishedBy, which closes the sequence
    // opened here.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while (e.hasMoreElements()) {
      ((AsnVplsVsiSrvInfo)(AsnVplsVsiSrvInfo)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // An empty coded sequence ends the loop at once. The list is not cleared first, so decoding
    // into a non-empty list keeps its old elements ahead of the new ones.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnVplsVsiSrvInfo tmp = new AsnVplsVsiSrvInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    boolean noneprinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    
    while (e.hasMoreElements()) {
      if (!noneprinted)
        os.println(',');
      noneprinted = false;
      for (int _ii = 0; _ii < indent + 2; _ii++)
        os.print(' ');
      ((AsnVplsVsiSrvInfo)(AsnVplsVsiSrvInfo)e.nextElement()).print(os, indent +2);
      // The comma comes before every element except the first, and the newline follows only the
      // last element, so the closing "}" starts on its own line.
      if (!e.hasMoreElements())
        os.println();
    }
    
    for (int _ii = 0; _ii < indent; _ii++)
      os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
