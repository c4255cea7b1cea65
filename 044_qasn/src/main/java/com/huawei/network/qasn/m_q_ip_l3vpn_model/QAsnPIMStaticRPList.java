/*
 * Wraps a java.util.Vector of QAsnPIMStaticRP records as a SEQUENCE OF, delegating each element's
 * encoding, decoding and printing to the record itself.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPIMStaticRPList extends java.util.Vector implements FStruct
{
	public QAsnPIMStaticRPList()
	{
	}


	/**
	 * Shallow: the new list refers to the very same QAsnPIMStaticRP objects as arg.
	 */
	public QAsnPIMStaticRPList(QAsnPIMStaticRPList arg)
	{
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			this.addElement((QAsnPIMStaticRP)e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf ();
		// Elements are written in Vector order, and deserialize appends them back in that same
		// order.
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); )
			((QAsnPIMStaticRP)e.nextElement()).serialize (enc);
		enc.finishedBy (seq_of_nr);
	}


	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf ();
		// Each pass until finishedBy signals the end decodes one new record and appends it after
		// whatever the list already holds.
		while (!dec.finishedBy (seq_of_nr))
		{
			QAsnPIMStaticRP tmp = new QAsnPIMStaticRP ();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}
	}

    /**
     * Elements appear at indent+2, joined by a comma and newline, and the closing brace has no
     * newline after it.
     */
    public void print (java.io.PrintStream os, int indent)
    {
    	boolean nonePrinted = true;
    	os.println ("{ -- SEQUENCE OF --");
    	for (java.util.Enumeration e = this.elements(); e.hasMoreElements();)
    	{
    		if (!nonePrinted)
    			os.println (',');
    		nonePrinted = false;
			for (int ii=0; ii<(indent+2); ii++) os.print (' ');
    		((QAsnPIMStaticRP)e.nextElement()).print (os, indent+2);
    		if (!e.hasMoreElements ())
    			os.println ();
    	}
		for (int ii=0; ii<indent; ii++) os.print (' ');
		os.print ('}');
    }

    public void print (java.io.PrintStream os)
    {
    	this.print (os,0);
    }

    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    	java.io.PrintStream ps = new java.io.PrintStream (baos);
    	this.print (ps);
    	ps.close ();
    	return baos.toString ();
    }
};
