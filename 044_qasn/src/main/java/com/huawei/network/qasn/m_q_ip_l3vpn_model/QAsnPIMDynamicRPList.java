/*
 * Keeps an ordered, growable list of QAsnPIMDynamicRP records on java.util.Vector and encodes it
 * as a SEQUENCE OF, with each element written, read and printed by the element itself.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPIMDynamicRPList extends java.util.Vector implements FStruct
{
	public QAsnPIMDynamicRPList()
	{
	}


	/**
	 * Adds the same element objects as arg, not copies, so a change to an element through one list
	 * is visible through the other.
	 */
	public QAsnPIMDynamicRPList(QAsnPIMDynamicRPList arg)
	{
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			this.addElement((QAsnPIMDynamicRP)e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf ();
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); )
			((QAsnPIMDynamicRP)e.nextElement()).serialize (enc);
		enc.finishedBy (seq_of_nr);
	}


	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf ();
		// Loops until finishedBy reports the end of the SEQUENCE OF, decoding one fresh record per
		// pass and appending it after any elements already held.
		while (!dec.finishedBy (seq_of_nr))
		{
			QAsnPIMDynamicRP tmp = new QAsnPIMDynamicRP ();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}
	}

    /**
     * An empty list prints "{ -- SEQUENCE OF --" and a newline, then "}". Otherwise elements are
     * joined by a comma and newline, and the last one is followed by a newline.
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
    		((QAsnPIMDynamicRP)e.nextElement()).print (os, indent+2);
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
