/*
 * Holds an ordered list of QAsnL3vpnFIB records as a Vector. It encodes the list as a sequence-of,
 * one element after another, and decodes it by repeating element decodes until the decoder reports
 * the end. print and toString render the list as indented text through each element's own print.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 <SEQUENCE OF>
   QAsnL3vpnFIBList  ::= SEQUENCE OF QAsnL3vpnFIB
END 
*/

public class QAsnL3vpnFIBList extends Vector implements FStruct{

  public QAsnL3vpnFIBList(){}
  /**
   * Copies only the element references, so both lists share the same record objects; an element
   * that is not a QAsnL3vpnFIB fails the cast.
   */
  public QAsnL3vpnFIBList(final QAsnL3vpnFIBList arg){
  Enumeration e=arg.elements();
  while(e.hasMoreElements()){
  addElement((QAsnL3vpnFIB)e.nextElement());
  }
  }
  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e=elements();
    while(e.hasMoreElements()){
  ((QAsnL3vpnFIB)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws
  FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
  // Loops until finishedBy reports the end, so an empty sequence adds nothing; decoded records are
  // appended after any the list already holds.
  while(!dec.finishedBy(seq_of_nr)){
    QAsnL3vpnFIB tmp=new QAsnL3vpnFIB();
    tmp.deserialize(dec);
    addElement(tmp);
  }
  }
  public void print(PrintStream os, int indent){
  boolean nonePrinted=true;
  os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    while(e.hasMoreElements()){
      // Commas go only between elements and a newline follows the last one; an empty list prints
      // just the header line and the closing brace.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
      ((QAsnL3vpnFIB)e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    {for(int ii=0;ii<indent;++ii) os.print(' ');}
    os.print('}');
  }
  public void print(PrintStream os){
    print(os,0);
  }
  public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
