/*
 * A Vector of QAsnEthXCIndex elements that encodes, decodes and prints as a SEQUENCE OF. Each
 * element handles its own nested sequence.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCIndexList extends Vector implements FStruct
{
	 public QAsnEthXCIndexList() 
	  {
	      super();
	  }
	 /**
	  * The new list holds the same element objects as arg, not copies of them; every element must
	  * be a QAsnEthXCIndex or the cast fails.
	  */
	 public QAsnEthXCIndexList(QAsnEthXCIndexList arg) 
	    {
	      Enumeration e = arg.elements();
	      while (e.hasMoreElements())
	      {
	        addElement((QAsnEthXCIndex) e.nextElement());
	      }
	    }
	 
	 public void serialize(Encoder enc) throws FStruException {
		    int seq_of_nr = enc.serializeSequenceOf();
		    Enumeration e = elements();
		    while (e.hasMoreElements())
		    {
		      ((QAsnEthXCIndex) e.nextElement()).serialize(enc);
		    }
		    enc.finishedBy(seq_of_nr);
		}
	 
	 /**
	  * Reads and appends elements until finishedBy reports that the SEQUENCE OF has ended, so an
	  * empty encoding yields an empty list; new items go after any elements already held.
	  */
	 public void deserialize(Decoder dec) throws FStruException {
		      int seq_of_nr = dec.deserializeSequenceOf();
		      while (! dec.finishedBy(seq_of_nr))
		      {
		        QAsnEthXCIndex tmp = new QAsnEthXCIndex();
		        tmp.deserialize(dec);
		        addElement(tmp);
		      }
		    }

	 /**
	  * Puts a comma before every element except the first and a newline after the last. With two
	  * elements at indent 0 the output is "{ -- SEQUENCE OF --", "  {e1},", "  {e2}", "}"; an
	  * empty list prints only the header and "}".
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
		        ((QAsnEthXCIndex) e.nextElement()).print(os, indent + 2);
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
