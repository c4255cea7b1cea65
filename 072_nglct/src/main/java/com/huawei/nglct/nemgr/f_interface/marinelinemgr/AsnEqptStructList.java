/*
 * A growable list of AsnEqptStruct entries encoded as a sequence-of. serialize writes the entries
 * in list order between the open and close markers. deserialize reads entries until the decoder
 * reports the end, appending each one. Every element must be an AsnEqptStruct, as each is cast on
 * the way out.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEqptStructList extends Vector implements FStruct  {
	public AsnEqptStructList() { }
	/**
	 * The new list shares the AsnEqptStruct objects of arg rather than copying them.
	 */
	public AsnEqptStructList(AsnEqptStructList arg) { 
		for( Enumeration e = arg.elements() ; e.hasMoreElements() ; ) {
			addElement((AsnEqptStruct)((AsnEqptStruct)e.nextElement()));
		}
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
			((AsnEqptStruct)e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// No count precedes the entries, and finishedBy is checked before each read. An empty
		// encoded list leaves this list unchanged, and existing entries are never cleared.
		while( !(dec.finishedBy( seq_of_nr )) ) {
			AsnEqptStruct tmp = new AsnEqptStruct();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * A comma goes before every entry except the first, and a newline follows only the last. An
	 * empty list prints the header line and then the indented closing brace.
	 */
	public void print( PrintStream os, int indent ) {
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
			((AsnEqptStruct)e.nextElement()).print(os,indent+2);
			if ( !(e.hasMoreElements()) ) os.println();
		}
		for( int ii = 0; ii < indent; ++ii ) os.print(' ');
		os.print( '}' );
}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	public String toString() {
		java.io.ByteArrayOutputStream bao =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}


}
