/*
 * Holds an ordered list of QAsnXPICInfo records as a raw Vector and moves it to and from an
 * encoded sequence-of, handing each element's encoding, decoding and printing to QAsnXPICInfo
 * itself.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXPICInfoList extends Vector implements FStruct {

    public QAsnXPICInfoList()
    {
    }

    /**
     * Shallow copy: the new list holds the same QAsnXPICInfo objects as arg, so a change to one
     * element shows through both lists; any element of another type fails the cast.
     */
    public QAsnXPICInfoList( final QAsnXPICInfoList arg )
    {
        for( final Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (QAsnXPICInfo)e.nextElement() );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for( final Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ( (QAsnXPICInfo)e.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before every element and the loop stops when it returns true.
        // Decoded elements are appended after any already in the list rather than replacing them.
        while( !dec.finishedBy( seq_of_nr ) ) {
            final QAsnXPICInfo tmp = new QAsnXPICInfo();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    /**
     * Separates elements with a comma and newline and ends the last one with a newline; an empty
     * list prints only the header line and the closing brace at indent.
     */
    public void print( final PrintStream os, final int indent )
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for( final Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if( !nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;
            for( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }
            ( (QAsnXPICInfo)e.nextElement() ).print( os, indent + 2 );
            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
