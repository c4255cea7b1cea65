/*
 * Holds a list of primitive ints and moves it to and from an Encoder or Decoder as a SEQUENCE OF
 * integers, with an indented text dump. serialize writes values in index order between
 * serializeSequenceOf and finishedBy. deserialize appends integers until finishedBy reports the
 * end, so values already held stay in front.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTabExSeqOf extends TIntArrayList implements FStruct
{

	public AsnResourceTabExSeqOf() {
		super();
	}

	/**
	 * The values are primitives, so the copy is fully independent of arg.
	 */
	public AsnResourceTabExSeqOf( AsnResourceTabExSeqOf arg) {
		super();
		int j = arg.size();
		for( int i = 0; i < j; ++i)
			this.add( arg.get( i));
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		int j = this.size();
		for( int i = 0; i < j; ++i)
			enc.serializeInteger( this.get( i));
		enc.finishedBy( seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while( ! dec.finishedBy( seq_of_nr)) {
			int tmp;
			tmp = dec.deserializeIntegerAsInt();
			this.add( tmp);
		}
	}

	public void print( PrintStream os, int indent) {
		int ii;
		os.println( "-- asn file name: AsnResourceTabExSeqOf --");
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		int j = this.size();
		// With values 3 and 9 at indent 2 the body prints four spaces and "3", then ",", then four
		// spaces and "9" and a newline, then two spaces and "}".
		for( int i = 0; i < j; ++i) {
			if( ! nonePrinted)
				os.println( ',');
			else
				nonePrinted = false;
			for( ii=0; ii < indent+2; ++ii) os.print( ' ');
			os.print( this.get( i));
			if( i == this.size()-1) os.println();
		}
		for( ii=0; ii < indent; ++ii) os.print( ' ');
		os.print( '}');
	}
	public void print( PrintStream os) { print( os, 0);} ;
}
