/*
 * Maintains an ordered list of QAsnNENodeInfo records and encodes it as an fstru sequence-of, each
 * record handling its own nested encoding. Every method casts elements to QAsnNENodeInfo, so the
 * Vector must hold only that type.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNENodeInfoList extends java.util.Vector implements FStruct
{

	public QAsnNENodeInfoList() {
  }
  


	/**
	 * Unlike QAsnNENodeInfo's copy constructor, this one shares element objects with arg rather
	 * than copying them.
	 */
	public QAsnNENodeInfoList(QAsnNENodeInfoList arg){
    Enumeration e = arg.elements();
    while (e.hasMoreElements()){
      addElement((QAsnNENodeInfo)(((QAsnNENodeInfo)e.nextElement())));
  }
  }
  

	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    int seq_of_nr = enc.serializeSequenceOf();
    for (int i=0; i<size(); i++) {
      ((QAsnNENodeInfo)(this.elementAt((i)))).serialize(enc);
     }
    enc.finishedBy(seq_of_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_of_nr = dec.deserializeSequenceOf();
    // Decodes records until finishedBy reports the sequence complete, appending each fresh record
    // to any existing contents; an empty sequence adds none.
    while(!dec.finishedBy(seq_of_nr)){
      QAsnNENodeInfo tmp = new QAsnNENodeInfo();
      tmp.deserialize(dec);
      addElement(tmp);
     }
  }

	public void print(PrintStream os, int indent){
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
      
    // Each element is indented by indent+2 and printed at that depth. Commas separate the
    // elements, and a newline follows the final one.
    for(Enumeration e=elements(); e.hasMoreElements(); ){
      if(!nonePrinted)
        os.println(',');
      nonePrinted = false;
        {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
      ((QAsnNENodeInfo)(e.nextElement())).print(os, indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    {for (int ii=0; ii<indent; ii++) os.print(' ');}
    os.print('}');
  }


	public void print(PrintStream os){
    print(os, 0);
  }


	public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
