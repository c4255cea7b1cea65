/*
 * Keeps an ordered list of QAsnAggSapKey elements and carries it through the FStruct encoder and
 * decoder as a SEQUENCE OF. serialize and deserialize bracket the elements with a sequence-of
 * start and a finishedBy call that receives the number the start returned. print and toString give
 * a nested text dump in which each element prints itself two spaces deeper than the list. The
 * inherited Vector is untyped, so elements are cast to QAsnAggSapKey wherever they are read.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAggSapKeyList extends Vector implements FStruct {

    //  ====  Constructors  =========================================================
    public QAsnAggSapKeyList() {
    }

    /**
     * Only references are copied: both lists end up sharing the same QAsnAggSapKey objects.
     */
    public QAsnAggSapKeyList ( QAsnAggSapKeyList arg ) {
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnAggSapKey) ((QAsnAggSapKey)e.nextElement() ) );
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAggSapKey)e.nextElement()).serialize( enc );
        }
        // Closes the sequence opened above. Pairing it with the same number keeps nested sequences
        // from element serialize calls apart.
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh key, lets it consume its own encoding, then appends it.
        // Existing contents are kept, not cleared.
        while ( ! dec.finishedBy( seq_of_nr ) ) {
            QAsnAggSapKey tmp = new QAsnAggSapKey();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print ( PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            if ( ! nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent+2; ii ++ ) { os.print( ' ' ); }

            ((QAsnAggSapKey)e.nextElement()).print( os, indent+2 );
            // Only the last element is followed by a bare newline. Earlier ones get a comma and
            // newline at the start of the next pass, so no trailing comma appears.
            if ( ! e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indent; ii ++ ) { os.print( ' ' ); }
        os.print( '}' );
    }

    @Override
    public void print ( PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString () {
        // The text is produced by print into an in-memory buffer. Both the PrintStream and
        // toString use the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();

        return baos.toString();
    }

}
