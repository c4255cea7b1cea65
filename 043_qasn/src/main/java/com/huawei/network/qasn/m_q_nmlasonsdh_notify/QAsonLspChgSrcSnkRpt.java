/*
 * Holds QAsonLspChgSrcSnk elements in a raw Vector and encodes them as a SEQUENCE OF through the
 * FStruct Encoder and Decoder. Elements are written in vector order, and decoding appends them
 * until the decoder reports the end of the sequence. print renders the list as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_notify;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* 
LspChgSrcSnkRpt ::= SEQUENCE OF LspChgSrcSnk
*/

public class QAsonLspChgSrcSnkRpt extends java.util.Vector implements FStruct 
{
	//constructors
	public QAsonLspChgSrcSnkRpt ()
	{
		super ();
	}
	public QAsonLspChgSrcSnkRpt (QAsonLspChgSrcSnkRpt arg)
	{
		super ();
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ())
		{
			// Only the vector is new; each element is the same object that arg holds, and a
			// foreign element type makes the cast fail.
			this.addElement((QAsonLspChgSrcSnk)(QAsonLspChgSrcSnk)e.nextElement ());
		}
	}
	// serialise and de-serialise functions
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsonLspChgSrcSnk)(QAsonLspChgSrcSnk)e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one QAsonLspChgSrcSnk and adds it at the end, after anything already
		// in the vector.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsonLspChgSrcSnk tmp = new QAsonLspChgSrcSnk();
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
			// The comma goes before every element except the first, so no comma is left after the
			// last one.
			if (!nonePrinted) { os.println (','); };
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ++ii) { os.print (' '); }
			((QAsonLspChgSrcSnk)(QAsonLspChgSrcSnk)e.nextElement ()).print (os, indent+2);
			// A newline follows only the last element, so the closing brace starts on its own
			// line.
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
