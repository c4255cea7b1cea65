/*
 * Holds an ordered list of QAsnLMSPInfo records and encodes it as one sequence-of, with each
 * element encoding itself in list order. Decoding creates a fresh record per entry until the
 * decoder reports the sequence finished. print lists the elements separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPInfoList
extends java.util.Vector
implements FStruct
{
    public QAsnLMSPInfoList() {
    }

    /**
     * Only element references are copied. Both lists hold the same QAsnLMSPInfo objects.
     */
    public QAsnLMSPInfoList( QAsnLMSPInfoList arg ) {
        for( Enumeration ee = arg.elements(); ee.hasMoreElements(); ) {
            addElement( (QAsnLMSPInfo) ee.nextElement() );
        }
    }

    @Override
    public void serialize( Encoder enc )
    throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration ee = elements(); ee.hasMoreElements(); ) {
            ( (QAsnLMSPInfo) ee.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec )
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is both the loop test and the end marker, so no separate finishedBy call
        // follows the loop.
        while( !dec.finishedBy( seq_of_nr ) ) {
            QAsnLMSPInfo tmp = new QAsnLMSPInfo();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    @Override
    public void print( java.io.PrintStream os, int indent ) {
        os.println( "-- asn file name: QAsnPGInfoList --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for( Enumeration ee = elements(); ee.hasMoreElements(); ) {
            // The flag is false after the first element, so every later element is preceded by a
            // comma line.
            if( !nonePrinted ) { os.println( ',' ); }
            nonePrinted = false;
            for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
            ((QAsnLMSPInfo) ee.nextElement()).print( os, indent+2 );
            // Only the last element gets a trailing newline. An empty list goes straight from the
            // header line to the indented closing brace.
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
