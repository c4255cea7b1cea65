/*
 * Holds an ordered list of BigInteger values and converts it to and from an encoded SEQUENCE OF
 * integers with the FStruct Encoder and Decoder, or to indented text. The class is itself a
 * Vector, so callers fill it with addElement and each method walks it with an Enumeration. Every
 * element is cast to BigInteger, so any other element type makes serialize and print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ASNINTList extends Vector implements FStruct
{
	/**
	 * constructor with no values
	 */
	public ASNINTList()
	{}
		
	/**
	 * copy constructor
	 */
	public ASNINTList(ASNINTList arg)
	{
		BigInteger tmp;
		// Elements are shared with arg rather than cloned; BigInteger is immutable, so neither
		// list can change the other's values.
		for (Enumeration e=arg.elements();e.hasMoreElements();) {
			tmp = (BigInteger)e.nextElement();
			addElement((BigInteger)tmp);
		}
	}

	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		Object tmp;
		// The number returned here names the open SEQUENCE OF and is passed back to finishedBy
		// once every element is written.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements();e.hasMoreElements();) {
			tmp = e.nextElement();
			enc.serializeInteger((BigInteger)tmp);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		BigInteger tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded integers are appended after any elements the list already holds, and reading
		// stops when the decoder reports that the SEQUENCE OF opened above is done.
		while ( ! dec.finishedBy (seq_of_nr) ) {			
			tmp = dec.deserializeInteger();		
			addElement (tmp);
		}
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// A comma goes before every element but the first and a newline after the last. With
		// indent 0 and elements 1 and 2 the lines are "{ -- SEQUENCE OF --", "  1,", "  2", "}".
		// An empty list prints only the header line and "}".
		boolean nonePrinted = true;
		Object tmp;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements();e.hasMoreElements();) {
			if ( ! nonePrinted ) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0;ii < indent + 2 ;ii++) {
				os.print(' ');
			}
			tmp = e.nextElement();
			os.print(((BigInteger)tmp).toString());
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
		// Closing flushes the PrintStream so baos holds all printed text; baos.toString then
		// decodes it with the platform default charset.
		ps.close();
		
		return baos.toString();
	}
	
}
