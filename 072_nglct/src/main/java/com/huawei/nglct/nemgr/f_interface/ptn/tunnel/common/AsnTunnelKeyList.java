/*
 * Keeps AsnTunnelKey entries in a raw Vector and encodes them as one sequence-of, with each key
 * encoding itself inside it in list order.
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
public class AsnTunnelKeyList extends Vector implements FStruct{

	public AsnTunnelKeyList() {
		super();
	}

	/**
	 * Shallow copy: the entries are the same AsnTunnelKey objects as in arg0, not new keys.
	 */
	public AsnTunnelKeyList( AsnTunnelKeyList arg0 ) {
		super();

		Enumeration e = arg0.elements();
		while (e.hasMoreElements()) {
			addElement((AsnTunnelKey)e.nextElement());
		}
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnTunnelKey)e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes keys until finishedBy reports the end of the sequence-of, appending after any
		// existing entries; an empty sequence-of adds nothing.
		while ( ! dec.finishedBy( seq_of_nr ) ) {
			AsnTunnelKey tmp = new AsnTunnelKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With two keys at indent 0, the output is the header, then two spaces and the first key, then
	 * a comma line, then two spaces and the second key, then a newline, then the brace at column
	 * 0.
	 */
	public void print( PrintStream os, int indent ) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if ( ! nonePrinted ) { os.println(','); }
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii += 1) { os.print(' '); }
			((AsnTunnelKey)e.nextElement()).print( os, indent + 2 );
			if ( ! e.hasMoreElements() ) { os.println(); }
		}
		for ( int ii = 0; ii < indent; ii += 1) { os.print(' '); }
		os.print('}');
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}
}
