/*
 * Wraps a list of AsnEmsIfCreateDevReq requests as one ASN/BER SEQUENCE OF, so a batch is encoded
 * or decoded in a single pass. Each element serializes and deserializes itself between the open
 * and close calls on the fstru Encoder or Decoder. Those two calls are tied together by the
 * sequence number that the open call returns. print and toString give an indented text view of the
 * same elements.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE OF <i>AsnBatchCreateDevReq</i>.
 **/

@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnBatchCreateDevReq extends Vector implements FStruct {
	/**
	 * (Default) Constructor.
	 **/
	public AsnBatchCreateDevReq () { }

	/**
	 * Copy constructor.
	 **/
	public AsnBatchCreateDevReq (AsnBatchCreateDevReq arg) {
		// Shallow copy: the new list holds the same AsnEmsIfCreateDevReq objects as arg.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((AsnEmsIfCreateDevReq)e.nextElement());
		}
	}

	/**
	 * Implements ASN/BER serialisation.
	 **/
	public void serialize (Encoder enc)
		throws FStruException
	{
		// SEQUENCE OF ...
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnEmsIfCreateDevReq)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Implements ASN/BER deserialisation.
	 **/
	public void deserialize (Decoder dec)
		throws FStruException
	{
		// SEQUENCE OF ...
		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops when the Decoder says the sequence opened above is done, so a sequence with zero
		// elements leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnEmsIfCreateDevReq tmp = new AsnEmsIfCreateDevReq();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints a representation to the stream.
	 **/
	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (none_printed==false) os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((AsnEmsIfCreateDevReq)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Prints a representation to the stream.
	 **/
	public void print (PrintStream os) {
		print(os,0);
	}

	public String toString(){
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    // The PrintStream writes into the byte buffer; closing it flushes output before the buffer
	    // is turned into a String with the platform default charset.
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
    }
}
