/*
 * A Vector of QAsnEthXCInfo elements that encodes, decodes and prints as a SEQUENCE OF, delegating
 * each element to its own methods.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCInfoList extends Vector implements FStruct
{
	 public QAsnEthXCInfoList() 
	  {
	      super();
	  }
	 /**
	  * The new list holds the same element objects as arg, not copies of them; an element that is
	  * not a QAsnEthXCInfo makes the cast throw.
	  */
	 public QAsnEthXCInfoList(QAsnEthXCInfoList arg) 
	    {
	      Enumeration e = arg.elements();
	      while (e.hasMoreElements())
	      {
	        addElement((QAsnEthXCInfo) e.nextElement());
	      }
	    }
	 
	 public void serialize(Encoder enc) throws FStruException {
		    int seq_of_nr = enc.serializeSequenceOf();
		    Enumeration e = elements();
		    while (e.hasMoreElements())
		    {
		      ((QAsnEthXCInfo) e.nextElement()).serialize(enc);
		    }
		    enc.finishedBy(seq_of_nr);
		}
	 
	 /**
	  * Appends decoded elements until finishedBy signals the end of the SEQUENCE OF; zero elements
	  * is valid, and existing contents are kept ahead of the new ones.
	  */
	 public void deserialize(Decoder dec) throws FStruException {
		      int seq_of_nr = dec.deserializeSequenceOf();
		      while (! dec.finishedBy(seq_of_nr))
		      {
		        QAsnEthXCInfo tmp = new QAsnEthXCInfo();
		        tmp.deserialize(dec);
		        addElement(tmp);
		      }
		    }

	 /**
	  * The comma goes before each element after the first and a newline after the last, so there
	  * is no trailing comma. An empty list prints the header line followed by the brace at indent.
	  */
	 public void print(PrintStream os, int indent) {
		      boolean nonePrinted = true;
		      os.println("{ -- SEQUENCE OF --");
		      Enumeration e = elements();
		      while (e.hasMoreElements())
		      {
		        if (!nonePrinted) {
					os.println(',');
				}
		        nonePrinted = false;
		        int ii;
		        for (ii = 0; ii < indent + 2; ii++)
		           os.print(' ');
		        ((QAsnEthXCInfo) e.nextElement()).print(os, indent + 2);
		        if (! e.hasMoreElements()) {
					os.println();
				}
		      }
		      int ii;
		      for (ii = 0; ii < indent; ii++)
		         os.print(' ');
		      os.print('}');
		    }
	 
	 public void print(PrintStream os) {
		      print(os, 0);
		    }
	 public String toString()
	    {
	      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	      java.io.PrintStream ps = new java.io.PrintStream(baos);
	      print(ps);
	      ps.close();
	      return baos.toString();
	    }

	}
