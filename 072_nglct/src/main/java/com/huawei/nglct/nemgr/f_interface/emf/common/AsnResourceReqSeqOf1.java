/*
 * Holds an ordered list of AsnDevMaintenanceInfo elements, moves it to and from an Encoder or
 * Decoder as a SEQUENCE OF, and prints an indented text dump. serialize opens a sequence-of and
 * lets each element write itself in list order. It then hands the returned handle back to
 * finishedBy. deserialize mirrors this, building one element per pass until the decoder's
 * finishedBy reports the end.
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
public class AsnResourceReqSeqOf1 extends Vector implements FStruct
{

	public AsnResourceReqSeqOf1() {
		super();
	}

	/**
	 * Shallow copy: the new vector holds the same element objects as arg. An element that is not
	 * an AsnDevMaintenanceInfo makes the cast throw ClassCastException.
	 */
	public AsnResourceReqSeqOf1( AsnResourceReqSeqOf1 arg) {
		super();
		Enumeration e = arg.elements();
		while( e.hasMoreElements()) {
			this.addElement(
				(AsnDevMaintenanceInfo) (AsnDevMaintenanceInfo) e.nextElement()
			);
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while( e.hasMoreElements()) {
			((AsnDevMaintenanceInfo) (AsnDevMaintenanceInfo) e.nextElement())
				.serialize( enc);
		}
		enc.finishedBy( seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended after any already held, so only a fresh instance ends up
		// with exactly the decoded list.
		while( ! dec.finishedBy( seq_of_nr)) {
			AsnDevMaintenanceInfo tmp = new AsnDevMaintenanceInfo();
			tmp.deserialize( dec);
			this.addElement( tmp);
		}
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceReqSeqOf1 --");
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while( e.hasMoreElements()) {
			if( ! nonePrinted)
				os.println( ',');
			else
				nonePrinted = false;
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			((AsnDevMaintenanceInfo) (AsnDevMaintenanceInfo) e.nextElement())
				.print( os, indent+2);
			if( ! e.hasMoreElements()) os.println();
		}
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
