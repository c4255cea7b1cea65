/*
 * Holds an ordered list of QAsnLMSPNOPair records and encodes it as one sequence-of, writing the
 * elements in list order. Decoding creates a fresh pair per entry until the decoder marks the end.
 * print writes the pairs comma-separated inside braces.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPNOPairList
extends java.util.Vector
implements FStruct
{
	public QAsnLMSPNOPairList() {
		
	}
    /**
     * The new list shares its pair objects with arg.
     */
    public QAsnLMSPNOPairList( QAsnLMSPNOPairList arg ) {
        for( Enumeration ee = arg.elements(); ee.hasMoreElements(); ) {
            addElement( (QAsnLMSPNOPair) ee.nextElement() );
        }
    }
	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnLMSPNOPair, or the cast fails.
		for( Enumeration ee = elements(); ee.hasMoreElements(); )
			((QAsnLMSPNOPair) ee.nextElement()).serialize( enc );
		enc.finishedBy( seq_of_nr );
	}
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are appended to the current contents, so decoding into a non-empty list keeps
        // the old pairs in front.
        while( !dec.finishedBy( seq_of_nr ) ) {
            QAsnLMSPNOPair tmp = new QAsnLMSPNOPair();
            tmp.deserialize( dec );
            addElement( tmp );
        }
	}
	@Override
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for( Enumeration ee = elements(); ee.hasMoreElements(); )
        {
            // With one pair the output is the header line, the pair, a newline and then "}", with
            // no comma at all.
            if( !nonePrinted ) { os.println( ',' ); }
            nonePrinted = false;
            for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
            ((QAsnLMSPNOPair) ee.nextElement()).print( os, indent+2 );
            if( !ee.hasMoreElements() ) { os.println(); }
        }
        for( int ii=0; ii<indent; ++ii ) { os.print( ' ' ); }
        os.print( '}' );
	}
	
    @Override
    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
}
