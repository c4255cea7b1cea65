/*
 * Holds an ordered list of QAsnuTCARAttr records and maps it to a sequence-of in the
 * Encoder/Decoder stream, one element after another in list order. deserialize appends elements
 * until finishedBy reports the end. print and toString produce the indented text form.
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
* QAsnuTCARAttrList type: QAsnuTCARAttrList
**/
public class QAsnuTCARAttrList extends Vector implements FStruct  {
/**
   * Constructors
   *  
   **/
  public QAsnuTCARAttrList() {
    super();
  }
  
  
  /**
   * Adds the same QAsnuTCARAttr objects that arg holds, without copying them, so a change to an
   * element is seen through both lists.
   */
  public QAsnuTCARAttrList(QAsnuTCARAttrList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
    addElement((QAsnuTCARAttr) ((QAsnuTCARAttr) e.nextElement()));
    }
  }
  
  
  /**
   * (De-)serialisation. 
   *  
   **/
  public void serialize(Encoder enc) throws FStruException {
    // Elements are encoded in enumeration order, and an empty list yields an opened and closed
    // sequence-of with nothing inside.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
    ((QAsnuTCARAttr) e.nextElement()).serialize(enc);
    }
enc.finishedBy(seq_of_nr);
  }

  
  
  /**
   * Each loop pass asks the decoder whether the sequence-of has ended before decoding one more
   * element. Existing contents are kept, and new elements go after them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnuTCARAttr tmp = new QAsnuTCARAttr();
	  tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  
  /**
   * With two elements, the output is the header, then the first element followed by ",", then the
   * second element followed by a newline, then the brace at indent spaces. An empty list prints
   * only the header and the brace.
   */
  public void print(PrintStream os, int indent) { 
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    
    Enumeration e = elements();
    
    while(e.hasMoreElements()) {
      if(!none_printed) os.println(',');
      none_printed = false;
      
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((QAsnuTCARAttr) e.nextElement()).print(os, indent+2);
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
