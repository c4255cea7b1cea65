/*
 * Keeps an ordered list of AsnIsolatedUserVID entries and encodes it as a SEQUENCE OF in which
 * each entry writes its own SEQUENCE. It decodes such a list into new entries, one per element, or
 * prints it as indented text. Elements are added with the Vector methods. Each must be an
 * AsnIsolatedUserVID, or the casts in serialize and print throw ClassCastException.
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

public class AsnIsolatedUserVIDList extends Vector implements FStruct
{
	/**
	 * constructor with no values
	 */
	public AsnIsolatedUserVIDList()
	{}
		
	/**
	 * copy constructor
	 */
	public AsnIsolatedUserVIDList(AsnIsolatedUserVIDList arg)
	{
		AsnIsolatedUserVID tmp;
		// Entries are shared, not cloned, so editing an entry's fields or byte array through one
		// list is visible through the other.
		for (Enumeration e=arg.elements();e.hasMoreElements();) {
			tmp = (AsnIsolatedUserVID)e.nextElement();
			addElement((AsnIsolatedUserVID)tmp);
		}
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		Object tmp;
		// The returned number is handed to finishedBy after the last element, so every element
		// SEQUENCE closes inside this SEQUENCE OF. An empty list writes only the opening and the
		// close.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements();e.hasMoreElements();) {
			tmp = e.nextElement();
			((AsnIsolatedUserVID)tmp).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		AsnIsolatedUserVID tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// A fresh AsnIsolatedUserVID is decoded on each pass, so earlier entries are never
		// overwritten. New entries are appended after any the list already holds.
		while ( ! dec.finishedBy (seq_of_nr) ) {			
			tmp = new AsnIsolatedUserVID();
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
			// The comma is printed before each entry after the first, so it follows the previous
			// entry's closing brace. With three entries, two commas appear, and only the last
			// entry gets a newline before the list's "}".
			if ( ! nonePrinted ) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0;ii < indent + 2 ;ii++) {
				os.print(' ');
			}
			tmp = e.nextElement();
			((AsnIsolatedUserVID)tmp).print(os,indent + 2);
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
