/*
 * Stores QAsonLspStateChg elements in a raw Vector. It writes them as a SEQUENCE OF with the
 * FStruct Encoder and rebuilds them with the Decoder in the same order. print and toString lay the
 * elements out one per indented line.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_notify;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* 
LspStateRpt ::= SEQUENCE OF LspStateChg
*/

public class QAsonLspStateRpt extends java.util.Vector implements FStruct 
{
	//constructors
	public QAsonLspStateRpt ()
	{
		super ();
	}
	public QAsonLspStateRpt (QAsonLspStateRpt arg)
	{
		super ();
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) 
		{
			// Elements are shared by reference with arg, so a change to a QAsonLspStateChg shows
			// in both lists.
			this.addElement((QAsonLspStateChg)(QAsonLspStateChg)e.nextElement ());
		}
	}
	// serialise and de-serialise functions
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsonLspStateChg)(QAsonLspStateChg)e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop continues until finishedBy reports the end of the sequence; new elements are
		// appended, so deserializing into a filled vector keeps the old entries first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsonLspStateChg tmp = new QAsonLspStateChg();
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
			if (!nonePrinted) { os.println (','); };
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ++ii) { os.print (' '); }
			((QAsonLspStateChg)(QAsonLspStateChg)e.nextElement ()).print (os, indent+2);
			// The trailing newline is printed only after the final element; for one element at
			// indent 2 the output is the header line, four spaces and the element, a newline, then
			// two spaces and "}".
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
