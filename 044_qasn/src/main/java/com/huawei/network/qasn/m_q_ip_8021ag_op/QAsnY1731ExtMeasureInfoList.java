/*
 * Keeps an ordered list of QAsnY1731ExtMeasureInfo records on top of Vector and encodes it as a
 * sequence-of, writing one element after another in index order. deserialize appends decoded
 * records until the decoder reports the sequence finished. print and toString give the same
 * bracketed text form as the element class.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1731ExtMeasureInfoList extends Vector implements FStruct {
	public QAsnY1731ExtMeasureInfoList() {
		super();
	}

	/**
	 * Adds the same element objects that arg holds, so a change made to an element is seen through
	 * both lists; only the list itself is new.
	 */
	public QAsnY1731ExtMeasureInfoList(QAsnY1731ExtMeasureInfoList arg) {
 	    super();
 	    Enumeration e = arg.elements(); 
 	    while (e.hasMoreElements()) {
 	      this.addElement((QAsnY1731ExtMeasureInfo)e.nextElement());
 	    }
	}

	public void serialize(Encoder enc)
		throws FStruException {
		
	      int seq_of_nr = enc.serializeSequenceOf();
	      Enumeration e = this.elements(); 
	      while (e.hasMoreElements()) {
			((QAsnY1731ExtMeasureInfo)e.nextElement()).serialize(enc);
	      }
	      enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
      throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is checked before each element, so an empty encoded list adds nothing. Decoded
      // records are appended after any elements already in this list.
      while (! dec.finishedBy(seq_of_nr)) {
		QAsnY1731ExtMeasureInfo tmp = new QAsnY1731ExtMeasureInfo();
		tmp.deserialize(dec);
		this.addElement(tmp);
      }
    }

     public void print(PrintStream os, int indent) {
     boolean nonePrinted = true;
 	os.println("{ -- SEQUENCE OF --");
 	Enumeration e = this.elements(); 
 	while (e.hasMoreElements()) {
 	      // A comma goes before every element except the first, and a newline only after the last.
 	      // Two elements print as the first, a comma and newline, the second, a newline, then the
 	      // closing brace. An empty list prints only the header line and the brace.
 	      if (!nonePrinted) os.println(',');
 	      nonePrinted = false;
 	      for (int ii=0;ii<indent+2;ii++)
 		os.print(' ');
 	      ((QAsnY1731ExtMeasureInfo)e.nextElement()).print(os,indent+2);
 	      if (!e.hasMoreElements())
 		os.println();
 	}
 	for (int ii=0;ii<indent;ii++)
 	      os.print(' ');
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
