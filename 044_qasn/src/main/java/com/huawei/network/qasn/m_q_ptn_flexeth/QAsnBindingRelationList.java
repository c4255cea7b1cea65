/*
 * Holds an ordered list of binding relations in a raw Vector and encodes it as a sequence-of,
 * writing each element through its own serialize in list order. deserialize keeps creating,
 * reading and appending new elements until the decoder's finishedBy reports that the sequence-of
 * is done, so an encoded list with no elements adds nothing. print brackets the elements and
 * separates them with commas.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBindingRelationList extends Vector implements FStruct
 {

	public QAsnBindingRelationList()
	  {
	  }

	/**
	 * Adds the same element objects that arg holds rather than copies, so both lists share them;
	 * every element must be a QAsnBindingRelation or the cast throws.
	 */
	public QAsnBindingRelationList(QAsnBindingRelationList arg)
	  {
	    Enumeration e = arg.elements();
	    while (e.hasMoreElements())
	      this.addElement((QAsnBindingRelation)e.nextElement());
	  }

	public void serialize(Encoder enc) throws FStruException
	  {
	    int seq_of_nr = enc.serializeSequenceOf();
	    Enumeration e = this.elements();
	    while (e.hasMoreElements())
	      ((QAsnBindingRelation)e.nextElement()).serialize(enc);
	    enc.finishedBy(seq_of_nr);
	  }

	public void deserialize(Decoder dec) throws FStruException
	  {
	    // Decoded elements are appended after any that are already in this list, because the list
	    // is not cleared first.
	    int seq_of_nr = dec.deserializeSequenceOf();
	    while (!dec.finishedBy(seq_of_nr))
	      {
	        QAsnBindingRelation tmp = new QAsnBindingRelation();
	        tmp.deserialize(dec);
	        this.addElement(tmp);
	      }
	  }

	public void print(PrintStream os, int indent)
	  {
	    boolean nonePrinted = true;
	    os.println("{ -- SEQUENCE OF --");
	    Enumeration e = this.elements();
	    while (e.hasMoreElements())
	      {
	        // A comma and newline go before every element except the first, and only the last
	        // element is followed by a plain newline; for example, two elements print as first,
	        // comma, newline, second, newline, then the closing brace.
	        if (!nonePrinted)
	          os.println(',');
	        nonePrinted = false;
	        for(int ii=0; ii<indent+2; ii++)
	          os.print(' ');
	        ((QAsnBindingRelation)e.nextElement()).print(os, indent+2);
	        if (!e.hasMoreElements())
	          os.println();
	      }
	    for(int ii=0; ii<indent; ii++)
	      os.print(' ');
	    os.print('}');
	  }

	public void print(PrintStream os)
	  {
	    this.print(os, 0);
	  }

	public String toString()
	  {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
	  }
}
