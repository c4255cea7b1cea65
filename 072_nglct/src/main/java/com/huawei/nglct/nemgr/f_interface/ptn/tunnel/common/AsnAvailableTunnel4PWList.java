/*
 * Keeps an ordered list of AsnAvailableTunnel4PW records in a raw Vector and encodes them as one
 * sequence-of, with each element encoding itself inside it. Decoding appends elements until the
 * decoder reports the sequence-of finished.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAvailableTunnel4PWList extends Vector implements FStruct{

	public AsnAvailableTunnel4PWList() {
		super();
	}

	/**
	 * Shallow copy: the new list holds the same element objects as arg0, and any element of
	 * another type makes the cast throw ClassCastException.
	 */
	public AsnAvailableTunnel4PWList( AsnAvailableTunnel4PWList arg0 ) {
		super();

		Enumeration e = arg0.elements();
		while (e.hasMoreElements()) {
			addElement((AsnAvailableTunnel4PW)e.nextElement());
		}
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnAvailableTunnel4PW)e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are appended after any already present, so decoding into a non-empty list keeps
		// the old entries in front.
		while ( ! dec.finishedBy( seq_of_nr ) ) {
			AsnAvailableTunnel4PW tmp = new AsnAvailableTunnel4PW();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Separates elements with a comma line and ends the last with a newline; an empty list prints
	 * only the header line and the brace.
	 */
	public void print( PrintStream os, int indent ) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if ( ! nonePrinted ) { os.println(','); }
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); }
			((AsnAvailableTunnel4PW)e.nextElement()).print( os, indent + 2 );
			if ( ! e.hasMoreElements() ) { os.println(); }
		}
		for ( int ii = 0; ii < indent; ii += 1) { os.print(' '); }
		os.print('}');
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}
}
