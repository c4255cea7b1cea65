/*
 * Holds an ordered list of the record type and converts it to and from a SEQUENCE OF, where each
 * element uses that type's own serialize, deserialize and print. It extends the raw Vector, so
 * every element is cast when read.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * MEG信息数组
 * QAsnTPOamMegCfgList ::= SEQUENCE OF QAsnTPOamMegCfg
 **/
public class QAsnTPOamMegCfgList extends Vector implements FStruct {
  public QAsnTPOamMegCfgList() {
    
  }
  
  /**
   * Copies only the list: the new list holds the same element objects, so changing an element
   * through one list is seen through the other.
   */
  public QAsnTPOamMegCfgList(QAsnTPOamMegCfgList inSrc) {
    Enumeration e = inSrc.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnTPOamMegCfg) e.nextElement());
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    // An element that is not a QAsnTPOamMegCfg fails this cast, and the same holds in print.
    while (e.hasMoreElements()) {
      ((QAsnTPOamMegCfg) e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  /**
   * Appends decoded elements after any elements the list already holds.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
  
    // The loop runs until finishedBy reports the end of the sequence, so an empty sequence adds
    // nothing.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnTPOamMegCfg tmp = new QAsnTPOamMegCfg();
      tmp.deserialize(dec);
      addElement((QAsnTPOamMegCfg) tmp);
    }
  }
  
  /**
   * Separates elements with "," plus a newline and ends the last one with a newline. An empty list
   * prints only the header line and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (! nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      
      ((QAsnTPOamMegCfg) e.nextElement()).
          print(os, indent+2);
      
      if (! e.hasMoreElements()) {
        os.println();
      }
    }
    
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * Renders print at indent 0 into a string.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
