/*
 * A Vector of QAsnBfdSessionStatus elements that encodes as an fstru SEQUENCE OF, decodes back by
 * appending one new element per entry, and prints a text form inside braces. The sequence number
 * returned at the start is what serialize and deserialize use to close the loop, so elements keep
 * their Vector order.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

public class QAsnBfdSessionStatusList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnBfdSessionStatusList ()
	{
	}

		/** Creates a copy of <i>arg</i> */
	public QAsnBfdSessionStatusList (QAsnBfdSessionStatusList arg)
	{
		// References are copied, not elements, so the new list and arg share every
		// QAsnBfdSessionStatus.
		java.util.Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) 
		{
			addElement ((QAsnBfdSessionStatus) ((QAsnBfdSessionStatus)e.nextElement ()));
		}
	}

	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		java.util.Enumeration e = elements ();
		while (e.hasMoreElements ()) 
		{
			((QAsnBfdSessionStatus) ((QAsnBfdSessionStatus)e.nextElement ())).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf ();
		// The loop ends only when finishedBy reports the end, and decoded elements go after any
		// existing contents.
		while (! dec.finishedBy (seq_of_nr)) 
		{
			QAsnBfdSessionStatus tmp = new QAsnBfdSessionStatus();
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
			((QAsnBfdSessionStatus) ((QAsnBfdSessionStatus)e.nextElement ())).print (os,indent+2);
			// The newline after the last element puts the closing brace, indented by indent, on
			// its own line.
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
