/*
 * Keeps an ordered list of QAsnMstpTPIndex records and encodes it as an fstru sequence-of whose
 * elements each encode and decode themselves. Every method casts elements to QAsnMstpTPIndex, so
 * the Vector must hold only that type.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnMstpTPIndexList extends java.util.Vector implements FStruct
{

	public QAsnMstpTPIndexList() {
  }
  


	/**
	 * The new list receives the same QAsnMstpTPIndex objects as arg, not copies of them.
	 */
	public QAsnMstpTPIndexList(QAsnMstpTPIndexList arg){
    Enumeration e = arg.elements();
    while (e.hasMoreElements()){
      addElement((QAsnMstpTPIndex)(((QAsnMstpTPIndex)e.nextElement())));
  }
  }
  

	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    // An empty list still writes an opened and closed sequence-of containing no elements.
    int seq_of_nr = enc.serializeSequenceOf();
    for (int i=0; i<size(); i++) {
      ((QAsnMstpTPIndex)(this.elementAt((i)))).serialize(enc);
     }
    enc.finishedBy(seq_of_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the end of the sequence. Each decoded record starts from the
    // -1 defaults and is appended after any elements already present.
    while(!dec.finishedBy(seq_of_nr)){
      QAsnMstpTPIndex tmp = new QAsnMstpTPIndex();
      tmp.deserialize(dec);
      addElement(tmp);
     }
  }

	public void print(PrintStream os, int indent){
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
      
    // Commas are printed before each element except the first, and a newline follows only the last
    // one.
    for(Enumeration e=elements(); e.hasMoreElements(); ){
      if(!nonePrinted)
        os.println(',');
      nonePrinted = false;
        {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
      ((QAsnMstpTPIndex)(e.nextElement())).print(os, indent+2);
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
