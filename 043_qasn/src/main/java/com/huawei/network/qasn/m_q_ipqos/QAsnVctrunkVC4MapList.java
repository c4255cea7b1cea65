/*
 * Holds an ordered, growable list of QAsnVctrunkVC4Map records and encodes it as one sequence-of,
 * with the elements serialized in list order between serializeSequenceOf and finishedBy.
 * deserialize reads elements until the decoder reports the sequence finished. print and toString
 * render the list as indented text.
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
* QAsnVctrunkVC4MapList type: QAsnVctrunkVC4MapList
**/
public class QAsnVctrunkVC4MapList extends Vector implements FStruct  {
/**
   * Constructors
   *  
   **/
  public QAsnVctrunkVC4MapList() {
    super();
  }
  
  
  /**
   * The same element references as arg are added, so both lists share their element objects. An
   * element of any other type raises a ClassCastException during the cast.
   */
  public QAsnVctrunkVC4MapList(QAsnVctrunkVC4MapList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
    addElement((QAsnVctrunkVC4Map) ((QAsnVctrunkVC4Map) e.nextElement()));
    }
  }
  
  
  /**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // An empty list still opens and closes the sequence-of, with no elements in between.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
    ((QAsnVctrunkVC4Map) e.nextElement()).serialize(enc);
    }
enc.finishedBy(seq_of_nr);
  }

  
  
  /**
   * finishedBy serves as the loop test, and each pass decodes one element. Decoded elements are
   * appended after any already in the list, so only a list that starts empty holds exactly the
   * stream's contents.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnVctrunkVC4Map tmp = new QAsnVctrunkVC4Map();
	  tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  
  /**
   * Before every element except the first, a comma ends the previous line. A newline follows only
   * the last element. With no elements, the output is the header line followed directly by the
   * closing brace.
   */
  public void print(PrintStream os, int indent) { 
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
      if(!none_printed) os.println(',');
      none_printed = false;
      
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((QAsnVctrunkVC4Map) e.nextElement()).print(os, indent+2);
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
