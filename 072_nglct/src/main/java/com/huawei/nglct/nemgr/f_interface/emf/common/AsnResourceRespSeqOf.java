/*
 * Holds an ordered list of AsnResourceReturnCode elements, moves it to and from an Encoder or
 * Decoder as a SEQUENCE OF, and prints an indented dump. serialize lets each element write itself
 * in list order between serializeSequenceOf and finishedBy. deserialize builds and appends one
 * element per pass until finishedBy reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceRespSeqOf extends Vector implements FStruct
{

	public AsnResourceRespSeqOf() {
		super();
	}

	/**
	 * Shallow copy: elements are the same objects as in arg. A foreign element type throws
	 * ClassCastException at the cast.
	 */
	public AsnResourceRespSeqOf( AsnResourceRespSeqOf arg) {
		super();
		Enumeration e = arg.elements();
		while( e.hasMoreElements()) {
			this.addElement(
				(AsnResourceReturnCode) (AsnResourceReturnCode) e.nextElement()
			);
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while( e.hasMoreElements()) {
			((AsnResourceReturnCode) (AsnResourceReturnCode) e.nextElement())
				.serialize( enc);
		}
		enc.finishedBy( seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends after any existing elements, and an empty sequence leaves the list unchanged.
		while( ! dec.finishedBy( seq_of_nr)) {
			AsnResourceReturnCode tmp = new AsnResourceReturnCode();
			tmp.deserialize( dec);
			this.addElement( tmp);
		}
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceRespSeqOf --");
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while( e.hasMoreElements()) {
			if( ! nonePrinted)
				os.println( ',');
			else
				nonePrinted = false;
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			((AsnResourceReturnCode) (AsnResourceReturnCode) e.nextElement())
				.print( os, indent+2);
			// Only the last element gets a trailing newline. Earlier ones end with the comma line
			// printed before the next element.
			if( ! e.hasMoreElements()) os.println();
		}
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
