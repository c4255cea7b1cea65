/*
 * Keeps QAsonDegradeLsp elements in a raw Vector and moves them through the FStruct coder.
 * serialize opens a SEQUENCE OF, writes each element in order and closes it with the same number.
 * deserialize reads elements until the decoder reports that the sequence has ended. print lays the
 * elements out one per line for toString.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_notify;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* 
DegradeLspRpt ::= SEQUENCE OF DegradeLsp
*/

public class QAsonDegradeLspRpt extends java.util.Vector implements FStruct 
{
	//constructors
	public QAsonDegradeLspRpt ()
	{
		super ();
	}
	public QAsonDegradeLspRpt (QAsonDegradeLspRpt arg)
	{
		super ();
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ())
		{
			// Elements are added by reference, so the copy shares each QAsonDegradeLsp object with
			// arg; an element of another type makes the cast throw ClassCastException.
			this.addElement((QAsonDegradeLsp)(QAsonDegradeLsp)e.nextElement ());
		}
	}
	// serialise and de-serialise functions
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsonDegradeLsp)(QAsonDegradeLsp)e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended after any that are already held, because the vector is not
		// cleared first; an empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsonDegradeLsp tmp = new QAsonDegradeLsp();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	// print functions
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println ("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements ();
		while (e.hasMoreElements ())
		{
			// For two elements at indent 0 the output is the header line, then "  a,", then "  b"
			// followed by a newline, then "}". An empty list prints only the header line and "}".
			if (!nonePrinted) { os.println (','); };
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ++ii) { os.print (' '); }
			((QAsonDegradeLsp)(QAsonDegradeLsp)e.nextElement ()).print (os, indent+2);
			if (!e.hasMoreElements ()) { os.println (); };
		}
		for (int ii=0; ii<indent; ++ii) { os.print (' '); }
		os.print ('}');
	}
	public void print(java.io.PrintStream os)
	{
		this.print (os, 0);
	}
	@Override
	public String toString ()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		this.print (ps);
		ps.close ();
		return baos.toString ();
	}
}
