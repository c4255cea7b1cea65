/*
 * Holds QAsnSlotPorts entries in a raw Vector and encodes them as a SEQUENCE OF those structures
 * in element order, with a decoder that appends new entries and an indented dump. Each method
 * casts elements to QAsnSlotPorts, so storing any other type makes them throw ClassCastException.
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
public class QAsnSlotPortsList extends Vector implements FStruct{

	public QAsnSlotPortsList(){
	}

	/**
	 * The same QAsnSlotPorts objects end up in both lists, so their slot numbers and port lists
	 * are shared.
	 */
	public QAsnSlotPortsList(QAsnSlotPortsList other){
		Enumeration e = other.elements();
		while ( e.hasMoreElements() ){
			this.addElement(((QAsnSlotPorts)e.nextElement()));
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			((QAsnSlotPorts)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
			int seq_of_nr = dec.deserializeSequenceOf();
			// A new QAsnSlotPorts is decoded per pass until finishedBy reports the end of the
			// sequence; existing entries are kept.
			while ( !dec.finishedBy(seq_of_nr) ) {
				QAsnSlotPorts tmp = new QAsnSlotPorts();
				tmp.deserialize(dec);
				this.addElement(tmp);
			}
		}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnSlotPortsList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			((QAsnSlotPorts)e.nextElement()).print( os, indent + 2 );
			// Only the last element is followed by a newline, which keeps the brace on the next
			// line.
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
