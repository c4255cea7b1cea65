/*
 * An ordered, growable list of QAsnSdnPwe3InfoEx records, built on the raw Vector, that is encoded
 * as a SEQUENCE OF. serialize writes each element in list order between an opening call and a
 * closing call on the encoder, deserialize reads elements until the decoder reports the end, and
 * print lists them with comma separators.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*************************************************************************
 *<br>
 *@brief  @SEQUENCE OF
 *         @QAsnSdnPwe3InfoExList 
 *************************************************************************/
public class QAsnSdnPwe3InfoExList extends Vector implements FStruct {

    public QAsnSdnPwe3InfoExList( ) {}
    
    /**
     * Copies only the list: the same element objects are added, so a change to an element shows
     * through both lists. Every element of arg must be a QAsnSdnPwe3InfoEx or the cast throws
     * ClassCastException.
     */
    public QAsnSdnPwe3InfoExList( QAsnSdnPwe3InfoExList arg ) {
        Enumeration e = arg.elements( );
        while ( e.hasMoreElements( ) ) {
            addElement( ( QAsnSdnPwe3InfoEx )e.nextElement( ) );
        }
    }
    
    @Override
    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf( );

        Enumeration e = elements( );
        while ( e.hasMoreElements( ) ) {
            ( ( QAsnSdnPwe3InfoEx )e.nextElement( ) ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf( );

        // Here finishedBy is a test: the loop reads one element per pass until the decoder says
        // the SEQUENCE OF is done, so an empty encoded list adds nothing. New elements are
        // appended after whatever the list already holds.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            QAsnSdnPwe3InfoEx tmp = new QAsnSdnPwe3InfoEx( );
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    @Override
    public void print( PrintStream os, int indent ) {
        // Tracks whether a separator is due, so the first element gets none.
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        Enumeration e = elements( );
        while ( e.hasMoreElements( ) ) {
            // if previous item was printed, print a seperator now
            if ( !nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;

            // print item
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }

            ( ( QAsnSdnPwe3InfoEx )e.nextElement( ) ).print( os, indent + 2 );

            // With an empty list no element line is printed, so the output is the header line
            // followed directly by the brace at the caller's indent.
            if ( !e.hasMoreElements( ) )
              { // if no more items in vector then also print carriage return
                os.println( );
              }
        }

        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }
    
    @Override
    public String toString( ) 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close( );
        return baos.toString( );
    }
}
