package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of QAsnDLCI elements, encoded as one sequence-of whose entries appear in vector
 * order.
 */
public class QAsnDLCIList extends Vector<QAsnDLCI> implements FStruct{


  /**
   * Create a new empty object
   */
  public QAsnDLCIList() {
  }

  /** create a shallow copy of arg; the elements are shared
   * @param arg the object to copy
   */
  public QAsnDLCIList(QAsnDLCIList arg) {
    Enumeration<QAsnDLCI> e=arg.elements();
    
    while (e.hasMoreElements()) {
      addElement(e.nextElement());
    }
  }

 
  /* encode this structure using the FStruct-encoder.
   * @param enc the encoder to use. Wrong use will result in invalid
   *            encoding without warning.
   */
  public void serialize(Encoder enc) 
    throws FStruException {
    int seq_of_nr=enc.serializeSequenceOf();
    Enumeration<QAsnDLCI> e=elements();
    
    while (e.hasMoreElements()) {
      (e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  

 /** method to recover the data from the ByteArray using
   * the FStruct-decoder.
   * @param dec to decoder to use. Wrong use will result in exception
   *            or bad decoding
   * @exception FStruException if the data in the bytestream 
   *            does not correspond to encoding rules
   */
  public  void deserialize(Decoder dec)
    throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    // Reads until the decoder reports the end of this sequence-of, so an empty encoding leaves the
    // list unchanged; decoded elements are appended after any already present.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnDLCI tmp=new QAsnDLCI();
      tmp.deserialize(dec);
      addElement(tmp);
    } 
  }
  
  /**
   * Prints one element per indented line, commas between them; an empty list prints only the
   * header line and the closing brace.
   */
  public void print(PrintStream os,int indent) {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");    
    
    Enumeration<QAsnDLCI> e=elements();
    
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted=false;
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      (e.nextElement()).print(os, indent+2);
      // A newline follows only the last element, so the closing brace starts on its own line.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }


}
