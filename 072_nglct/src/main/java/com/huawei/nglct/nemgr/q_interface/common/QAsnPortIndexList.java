/*
 * Keeps QAsnPortIndex entries in a raw Vector and encodes them as a SEQUENCE OF those structures
 * in index order, with a matching decoder and an indented dump. Every element must be a
 * QAsnPortIndex, since each method casts to it and any other type raises ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortIndexList extends Vector implements FStruct{

	public QAsnPortIndexList(){
	}

	/**
	 * Adds the same element objects, so both lists share the QAsnPortIndex instances and changing
	 * one entry's fields shows in both.
	 */
	public QAsnPortIndexList(QAsnPortIndexList other){
		Enumeration e = other.elements();
		while ( e.hasMoreElements() ){
			this.addElement(((QAsnPortIndex)e.nextElement()));
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			((QAsnPortIndex)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
			int seq_of_nr = dec.deserializeSequenceOf();
			// Each pass decodes one full QAsnPortIndex into a new object and appends it; elements
			// already present are kept.
			while ( !dec.finishedBy(seq_of_nr) ) {
				QAsnPortIndex tmp = new QAsnPortIndex();
				tmp.deserialize(dec);
				this.addElement(tmp);
			}
		}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnPortIndexList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			((QAsnPortIndex)e.nextElement()).print( os, indent + 2 );
			// A newline only after the last element puts the closing brace on its own line.
			if ( !e.hasMoreElements() )
				os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ){
		print( os, 0 );
	}





}
