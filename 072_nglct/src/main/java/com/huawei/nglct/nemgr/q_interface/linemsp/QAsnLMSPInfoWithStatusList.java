/*
 * Holds an ordered list of QAsnLMSPInfoWithStatus records and encodes it as one sequence-of,
 * delegating each element's encoding to the element itself. Decoding appends one new record per
 * entry until the decoder signals the end. print writes the elements comma-separated and indented
 * inside braces.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPInfoWithStatusList
extends java.util.Vector
implements FStruct
{
    public QAsnLMSPInfoWithStatusList() {
    }

    /**
     * The copy holds the same element objects as arg, not new ones.
     */
    public QAsnLMSPInfoWithStatusList( QAsnLMSPInfoWithStatusList arg ) {
        for( Enumeration ee = arg.elements(); ee.hasMoreElements(); ) {
            addElement( (QAsnLMSPInfoWithStatus) ee.nextElement() );
        }
    }

    @Override
    public void serialize( Encoder enc )
    throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration ee = elements(); ee.hasMoreElements(); ) {
            ( (QAsnLMSPInfoWithStatus) ee.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec )
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each iteration decodes one record. The loop ends only when finishedBy reports the
        // sequence consumed, and each new element is added after the existing ones.
        while( !dec.finishedBy( seq_of_nr ) ) {
            QAsnLMSPInfoWithStatus tmp = new QAsnLMSPInfoWithStatus();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    @Override
    public void print( java.io.PrintStream os, int indent ) {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for( Enumeration ee = elements(); ee.hasMoreElements(); ) {
            // Adds a separator line before every element except the first.
            if( !nonePrinted ) { os.println( ',' ); }
            nonePrinted = false;
            for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
            ((QAsnLMSPInfoWithStatus) ee.nextElement()).print( os, indent+2 );
            // The last element ends with a newline, so the closing brace below starts a fresh line
            // at the outer indent. With indent 0 the brace sits at column 0.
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
