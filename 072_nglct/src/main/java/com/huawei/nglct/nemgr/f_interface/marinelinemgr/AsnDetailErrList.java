/*
 * A growable list of AsnDetailErr entries that encodes as a sequence-of. serialize writes each
 * entry in list order between the open and close markers, and deserialize keeps reading entries
 * until the decoder reports the end. Every element must be an AsnDetailErr, since each is cast
 * back on the way out.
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
public class AsnDetailErrList extends Vector implements FStruct  {
	public AsnDetailErrList() { }
	/**
	 * Copies references only, so the new list holds the same AsnDetailErr objects as arg, and
	 * editing an entry through one list shows in the other.
	 */
	public AsnDetailErrList(AsnDetailErrList arg) { 
		for( Enumeration e = arg.elements() ; e.hasMoreElements() ; ) {
			addElement((AsnDetailErr)((AsnDetailErr)e.nextElement()));
		}
	}

	public void serialize( Encoder enc ) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
			((AsnDetailErr)e.nextElement()).serialize(enc);
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// No count is read up front; finishedBy is checked before each entry. An empty encoded
		// list adds nothing, and a list of three runs the body three times. Entries are appended,
		// so existing contents are kept.
		while( !(dec.finishedBy( seq_of_nr )) ) {
			AsnDetailErr tmp = new AsnDetailErr();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * With two entries the output is the header line, the first entry, a comma and newline, the
	 * second entry, a newline, then the closing brace. With no entries, only the header line and
	 * the indented brace appear.
	 */
	public void print( PrintStream os, int indent ) {
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
			((AsnDetailErr)e.nextElement()).print(os,indent+2);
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
