/*
 * Holds an ordered list of QAsnL3vpnRouteInfo records as a Vector. It encodes them as a
 * sequence-of in list order and decodes one record per loop until the decoder signals the end of
 * the sequence. print and toString produce indented text through each record's own print.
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
   QAsnL3vpnRouteInfoList                ::= SEQUENCE OF QAsnL3vpnRouteInfo
END 
*/

public class QAsnL3vpnRouteInfoList extends Vector implements FStruct{

  public QAsnL3vpnRouteInfoList(){}
  /**
   * Only the references are copied, so the new list and arg hold the same record objects; a
   * non-QAsnL3vpnRouteInfo element fails the cast.
   */
  public QAsnL3vpnRouteInfoList(final QAsnL3vpnRouteInfoList arg){
  Enumeration e=arg.elements();
  while(e.hasMoreElements()){
  addElement((QAsnL3vpnRouteInfo)e.nextElement());
  }
  }
  /**
   * Each element is cast and serialized in Vector order inside a single sequence-of, which
   * finishedBy closes with the number from serializeSequenceOf.
   */
  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e=elements();
    while(e.hasMoreElements()){
  ((QAsnL3vpnRouteInfo)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws
  FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
  // An empty sequence ends the loop at once; new records are added after any elements already in
  // the list, which is not cleared first.
  while(!dec.finishedBy(seq_of_nr)){
    QAsnL3vpnRouteInfo tmp=new QAsnL3vpnRouteInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
  }
  public void print(PrintStream os, int indent){
  boolean nonePrinted=true;
  os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    while(e.hasMoreElements()){
      // Writes a comma before every element but the first and a newline after the last one; with
      // no elements, only the header and the brace at indent appear.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      {for(int ii=0;ii<indent+2;++ii) os.print(' ');}
      ((QAsnL3vpnRouteInfo)e.nextElement()).print(os,indent+2);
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
