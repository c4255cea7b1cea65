/*
 * Holds an ordered, growable list of QAsnLMSPCPMapInfo records and encodes it as one sequence-of.
 * Each element encodes and decodes itself, and print writes the elements between braces with one
 * more level of indent.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPCPMapInfoList
extends java.util.Vector
implements FStruct
{
	public QAsnLMSPCPMapInfoList() {
	}

    public QAsnLMSPCPMapInfoList( QAsnLMSPCPMapInfoList arg ) {
        // The same element objects are added, not copies, so a change to an element shows in both
        // lists.
        for( Enumeration ee = arg.elements(); ee.hasMoreElements(); ) {
            addElement( (QAsnLMSPCPMapInfo) ee.nextElement() );
        }
    }

	@Override
	public void serialize( Encoder enc )
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for( Enumeration ee = elements(); ee.hasMoreElements(); ) {
			( (QAsnLMSPCPMapInfo) ee.nextElement() ).serialize( enc );
		}
		enc.finishedBy( seq_of_nr );
	}

	@Override
	public void deserialize( Decoder dec )
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded records are appended to whatever the list already holds. An empty sequence adds
		// nothing.
		while( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnLMSPCPMapInfo tmp = new QAsnLMSPCPMapInfo();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	@Override
	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "-- asn file name: QAsnCPMapInfoList --" );
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		for( Enumeration ee = elements(); ee.hasMoreElements(); )
		{
			// Puts a comma between elements. With two elements the output is the header line,
			// element one followed by ",", then element two followed by a newline, then "}".
			if( !nonePrinted )
				os.println( ',' );
			nonePrinted = false;
			for( int ii=0; ii<indent+2; ++ii )
				os.print( ' ' );
			((QAsnLMSPCPMapInfo) ee.nextElement()).print( os, indent+2 );
			if( !ee.hasMoreElements() )
				os.println();
		}
		for( int ii=0; ii<indent; ++ii )
			os.print( ' ' );
		os.print( '}' );
	}

	@Override
	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}
}
