/*
 * A Vector of QAsnBfdResult elements that writes itself as an fstru SEQUENCE OF, reads itself back
 * from a Decoder, and prints a text form inside braces. The number returned by serializeSequenceOf
 * or deserializeSequenceOf is what closes the sequence, so each element sits between the open and
 * finishedBy calls in Vector order.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnBfdResultList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnBfdResultList ()
	{
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnBfdResultList (QAsnBfdResultList arg)
	{
		// The copy shares its elements with arg, because each reference is added without building
		// a new QAsnBfdResult.
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) 
		{
			addElement ((QAsnBfdResult) ((QAsnBfdResult)e.nextElement ()));
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		java.util.Enumeration e = elements ();
		while (e.hasMoreElements ()) 
		{
			((QAsnBfdResult) ((QAsnBfdResult)e.nextElement ())).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf ();
		// Decoding appends to the current contents, so a reused list keeps its old elements ahead
		// of the decoded ones.
		while (! dec.finishedBy (seq_of_nr)) 
		{
			QAsnBfdResult tmp = new QAsnBfdResult();
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		// With no elements, the output is the header line followed by indent spaces and "}".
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
			((QAsnBfdResult) ((QAsnBfdResult)e.nextElement ())).print (os,indent+2);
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
