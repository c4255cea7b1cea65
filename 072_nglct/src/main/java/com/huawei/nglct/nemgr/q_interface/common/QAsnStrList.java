/*
 * Holds byte arrays in a raw Vector and encodes them as a SEQUENCE OF octet strings in element
 * order; deserialize appends each decoded string and print writes them through a formatter. Every
 * element must be a byte[], as each method casts to it.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnStrList extends Vector implements FStruct{

	public QAsnStrList(){
	}

	public QAsnStrList(QAsnStrList other){
		Enumeration e = other.elements();
		while ( e.hasMoreElements() ){
			// The arrays themselves are added, not copied, so writing into one array changes both
			// lists.
			this.addElement(((byte[])e.nextElement()));
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			enc.serializeOctetString((byte[])e.nextElement());
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
			int seq_of_nr = dec.deserializeSequenceOf();
			// Decoded strings are appended after any current elements until finishedBy reports the
			// end of the sequence.
			while ( !dec.finishedBy(seq_of_nr) ) {
				byte[] tmp = dec.deserializeOctetString();
				this.addElement(tmp);
			}
		}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnStrList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while ( e.hasMoreElements() ){
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			// An IOException from the formatter is turned into placeholder text, so one bad value
			// does not stop the dump.
			try
				{
				new FormatedOutputStream( os ).write( ((byte[])e.nextElement()) );
				}
			catch ( IOException ex )
				{
				os.print( "( unprintable OCTET STRING value )" );
				}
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
