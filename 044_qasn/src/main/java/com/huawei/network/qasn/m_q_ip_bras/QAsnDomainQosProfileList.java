/*
 * Keeps an ordered list of profile records that encodes as a sequence-of: serialize opens the
 * container, writes each element in Vector order and closes it, and deserialize keeps decoding
 * fresh records until the decoder reports the container finished. Elements are stored untyped in
 * the Vector and cast on use, so any element of another type makes serialize or print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDomainQosProfileList extends Vector implements FStruct 
{
	 public QAsnDomainQosProfileList() {
	    super();
	  }

	  /**
	   * The new list holds the same element objects as arg rather than copies, so a change to an
	   * element shows in both lists.
	   */
	  public QAsnDomainQosProfileList(QAsnDomainQosProfileList arg) {
	    super();
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements()) {
	      addElement((QAsnDomainQosProfile)e.nextElement());
	    }
	  }

	  public void serialize(Encoder enc) throws FStruException {
	    int seq_of_nr = enc.serializeSequenceOf();
	    for (Enumeration e = elements();e.hasMoreElements();) {
	      ((QAsnDomainQosProfile)e.nextElement()).serialize(enc);
	    }
	    enc.finishedBy(seq_of_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException {
	    int seq_of_nr = dec.deserializeSequenceOf();
	    // finishedBy is checked before each element, so an empty encoded list adds nothing;
	    // decoded records are appended after any elements already held.
	    while(!dec.finishedBy(seq_of_nr)) {
	      QAsnDomainQosProfile tmp = new QAsnDomainQosProfile();
	      tmp.deserialize(dec);
	      addElement(tmp);
	    }
	  }

	  public void print(PrintStream os,int indent) {
	    boolean nonePrinted = true;
	    int ii;
	    os.println("{ -- SEQUENCE OF --");
	    for (Enumeration e = elements();e.hasMoreElements();) {
	      // A comma line goes before every element but the first; with three elements, commas
	      // follow the first two and a newline follows the last, while an empty list prints only
	      // the header and the closing brace.
	      if(!nonePrinted) os.println(',');
	      nonePrinted = false;
	      for(ii=0;ii<indent+2;ii++) os.print(' ');
	      ((QAsnDomainQosProfile)e.nextElement()).print(os,indent+2);
	      if(!e.hasMoreElements()) os.println();
	    }
	    for(ii=0;ii<indent;ii++) os.print(' ');
	    os.print('}');
	  }

	  public void print(PrintStream os) {
	    print(os,0);
	  }

	  public String toString() {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	  }
}
