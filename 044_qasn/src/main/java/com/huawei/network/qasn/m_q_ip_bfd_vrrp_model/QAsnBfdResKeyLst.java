/*
 * A Vector of QAsnBfdResKey elements that writes itself to an fstru Encoder as a SEQUENCE OF,
 * rebuilds itself from a Decoder, and prints a text form inside braces. serialize and deserialize
 * both wrap the element loop in the number returned when the sequence is opened, and elements
 * travel in Vector order.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnBfdResKeyLst extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnBfdResKeyLst ()
	{
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnBfdResKeyLst (QAsnBfdResKeyLst arg)
	{
		// Only references are copied, so the new list holds the same QAsnBfdResKey objects as arg.
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) 
		{
			addElement ((QAsnBfdResKey) ((QAsnBfdResKey)e.nextElement ()));
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		java.util.Enumeration e = elements ();
		while (e.hasMoreElements ()) 
		{
			((QAsnBfdResKey) ((QAsnBfdResKey)e.nextElement ())).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf ();
		// Decoded elements are appended after any elements already in the list, and an empty
		// sequence adds nothing.
		while (! dec.finishedBy (seq_of_nr)) 
		{
			QAsnBfdResKey tmp = new QAsnBfdResKey();
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		os.println ("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements ();
		while (e.hasMoreElements ()) 
		{
			if (nonePrinted == false)
			{
				os.println (',');
			}
			nonePrinted = false;
			int ii;
			for (ii=0;ii<indent+2;ii++) 
				os.print (' ');
			((QAsnBfdResKey) ((QAsnBfdResKey)e.nextElement ())).print (os,indent+2);
			// The last element gets a bare newline, so the closing brace starts on its own line.
			if (! e.hasMoreElements ()) os.println ();
		}
		for (int ii=0;ii<indent;ii++) os.print (' ');
		os.print ('}');

	}

	public void print (java.io.PrintStream os)
	{
		print (os,0);
	}

	public String toString ()
	{
		java.io.ByteArrayOutputStream	baos = new java.io.ByteArrayOutputStream ();
		java.io.PrintStream ps   = new java.io.PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
