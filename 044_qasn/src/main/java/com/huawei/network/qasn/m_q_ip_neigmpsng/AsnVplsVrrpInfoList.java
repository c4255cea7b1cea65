/*
 * Holds an ordered list of AsnVplsVrrpInfo elements and writes or reads it as one SEQUENCE OF
 * through the Encoder and Decoder, with each element handling its own fields in list order.
 * Printing nests each element two spaces deeper, and toString captures that printed text.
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

public class AsnVplsVrrpInfoList extends Vector  implements FStruct {
  public AsnVplsVrrpInfoList () {
  }
  
  /**
   * This is a shallow copy: both lists share the same element objects. Any element that is not an
   * AsnVplsVrrpInfo makes the cast throw ClassCastException.
   */
  public AsnVplsVrrpInfoList (AsnVplsVrrpInfoList arg) {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
       addElement((AsnVplsVrrpInfo)( (AsnVplsVrrpInfo)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here is passed back to finishedBy, which pairs the opening and closing
    // of this sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while (e.hasMoreElements()) {
      ((AsnVplsVrrpInfo)(AsnVplsVrrpInfo)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reading stops when the decoder reports that the sequence is closed, so an empty sequence
    // adds nothing, and decoded elements are appended after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnVplsVrrpInfo tmp = new AsnVplsVrrpInfo();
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
      ((AsnVplsVrrpInfo)(AsnVplsVrrpInfo)e.nextElement()).print(os, indent +2);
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
