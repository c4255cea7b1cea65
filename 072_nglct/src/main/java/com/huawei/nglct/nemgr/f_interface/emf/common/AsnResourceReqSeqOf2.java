/*
 * Holds a list of primitive ints and moves it to and from an Encoder or Decoder as a SEQUENCE OF
 * integers, with an indented text dump. serialize writes each value in index order between
 * serializeSequenceOf and finishedBy. deserialize reads integers and appends them until finishedBy
 * reports the end.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceReqSeqOf2 extends TIntArrayList implements FStruct
{

	public AsnResourceReqSeqOf2() {
		super();
	}

	/**
	 * The values are primitives, so the copy is fully independent of arg.
	 */
	public AsnResourceReqSeqOf2( AsnResourceReqSeqOf2 arg) {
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
		os.println( "-- asn file name: AsnResourceReqSeqOf2 --");
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		int j = this.size();
		// With values 5 and 7 at indent 0 the body prints "  5", then ",", then "  7" and a
		// newline, then "}". An empty list prints "}" right after the brace line.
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
