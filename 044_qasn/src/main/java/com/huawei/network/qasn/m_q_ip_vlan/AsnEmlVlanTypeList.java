/*
 * Keeps an ordered list of AsnEmlVlanType entries and encodes it as a SEQUENCE OF in which each
 * entry writes its own SEQUENCE. It decodes such a list by creating one new entry per element, or
 * prints it as indented text. As a Vector it is filled with addElement. Every element must be an
 * AsnEmlVlanType, or the casts in serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlVlanTypeList extends Vector implements FStruct
{
	/**
	 * constructor with no values
	 */
	public AsnEmlVlanTypeList()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnEmlVlanTypeList(AsnEmlVlanTypeList arg)
	{
		AsnEmlVlanType tmp;
		// The new list holds the same AsnEmlVlanType objects as arg, so changing a field of an
		// entry shows through both lists.
		for (Enumeration e=arg.elements();e.hasMoreElements();) {
			tmp = (AsnEmlVlanType)e.nextElement();
			addElement((AsnEmlVlanType)tmp);
		}
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		Object tmp;
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements();e.hasMoreElements();) {
			tmp = e.nextElement();
			((AsnEmlVlanType)tmp).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		AsnEmlVlanType tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh entry, so decoded values never overwrite an earlier element.
		// New entries are appended after any already present.
		while ( ! dec.finishedBy (seq_of_nr) ) {			
			tmp = new AsnEmlVlanType();
			tmp.deserialize(dec);		
			addElement (tmp);
		}
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		Object tmp;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements();e.hasMoreElements();) {
			// For two entries at indent 0, the output is the header, then the first entry's block
			// ending "},", the second block ending "}" plus a newline, and a final "}". Both entry
			// blocks start two spaces in. An empty list prints just the header and "}".
			if ( ! nonePrinted ) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0;ii < indent + 2 ;ii++) {
				os.print(' ');
			}
			tmp = e.nextElement();
			((AsnEmlVlanType)tmp).print(os,indent + 2);
			if (! e.hasMoreElements() ) {
				os.println();
			}
		}
		for (int ii=0;ii < indent;ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
