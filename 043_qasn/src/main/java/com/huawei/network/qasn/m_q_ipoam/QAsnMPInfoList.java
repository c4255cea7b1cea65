/*
 * Holds an ordered, growable list of QAsnMPInfo records and encodes it as an fstru sequence-of,
 * each element written and read through its own serialize and deserialize. Every method casts
 * elements to QAsnMPInfo, so storing anything else makes them throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnMPInfoList extends java.util.Vector implements FStruct
{

	public QAsnMPInfoList() {
  }
  


	/**
	 * Adds the same element objects rather than copies, so a change to a shared element shows in
	 * both lists.
	 */
	public QAsnMPInfoList(QAsnMPInfoList arg){
    Enumeration e = arg.elements();
    while (e.hasMoreElements()){
      addElement((QAsnMPInfo)(((QAsnMPInfo)e.nextElement())));
  }
  }
  

	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    int seq_of_nr = enc.serializeSequenceOf();
    for (int i=0; i<size(); i++) {
      ((QAsnMPInfo)(this.elementAt((i)))).serialize(enc);
     }
    enc.finishedBy(seq_of_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports the sequence closed, appending each to whatever the
    // list already held; an immediately closed sequence adds nothing.
    while(!dec.finishedBy(seq_of_nr)){
      QAsnMPInfo tmp = new QAsnMPInfo();
      tmp.deserialize(dec);
      addElement(tmp);
     }
  }

	public void print(PrintStream os, int indent){
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
      
    // A separator goes before every element but the first, and a newline after the last. An empty
    // list prints only the header line and the closing brace.
    for(Enumeration e=elements(); e.hasMoreElements(); ){
      if(!nonePrinted)
        os.println(',');
      nonePrinted = false;
        {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
      ((QAsnMPInfo)(e.nextElement())).print(os, indent+2);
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
