/*
 * Keeps an ordered list of QAsnuTCOSAttr records and moves it through the Encoder/Decoder as a
 * sequence-of whose elements appear in list order. Decoding runs until the decoder signals the end
 * of the sequence. print and toString give the list an indented text form.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* QAsnuTCOSAttrList type: QAsnuTCOSAttrList
**/
public class QAsnuTCOSAttrList extends Vector implements FStruct  {
/**
   * Constructors
   *  
   **/
  public QAsnuTCOSAttrList() {
    super();
  }
  
  
  /**
   * The elements of arg are added as the same references rather than copies, and a
   * non-QAsnuTCOSAttr element fails the cast.
   */
  public QAsnuTCOSAttrList(QAsnuTCOSAttrList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
    addElement((QAsnuTCOSAttr) ((QAsnuTCOSAttr) e.nextElement()));
    }
  }
  
  
  /**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // Encoding walks the elements in order, and with no elements the sequence-of is still opened
    // and closed.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
    ((QAsnuTCOSAttr) e.nextElement()).serialize(enc);
    }
enc.finishedBy(seq_of_nr);
  }

  
  
  /**
   * finishedBy is checked before every element, so an empty sequence-of adds nothing. Anything
   * already in the list remains ahead of the decoded elements.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnuTCOSAttr tmp = new QAsnuTCOSAttr();
	  tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  
  /**
   * A comma and newline separate consecutive elements, and a single newline follows the last. Each
   * element starts at indent+2 spaces and prints its own nested lines from there.
   */
  public void print(PrintStream os, int indent) { 
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
      if(!none_printed) os.println(',');
      none_printed = false;
      
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((QAsnuTCOSAttr) e.nextElement()).print(os, indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    
    for(int ii = 0; ii < indent; ++ii) os.print(' ');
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
