/*
 * Wraps a list of QAsnAggService elements so it can be encoded, decoded and printed as one FStruct
 * SEQUENCE OF. Encoding walks the elements in stored order and lets each serialize itself inside
 * the sequence. Decoding creates and appends one QAsnAggService per encoded entry until the
 * decoder says the sequence is done. The text form nests each element's own print output two
 * spaces deeper than the list's braces.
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

public class QAsnAggServiceList extends Vector implements FStruct {

    //  ====  Constructors  =========================================================
    public QAsnAggServiceList() {
    }

    /**
     * Copies references only, so both lists share each QAsnAggService. Any element of another type
     * causes ClassCastException here.
     */
    public QAsnAggServiceList ( QAsnAggServiceList arg ) {
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnAggService) ((QAsnAggService)e.nextElement() ) );
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAggService)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        // The number from deserializeSequenceOf is handed to finishedBy on every pass to test for
        // the end of this particular sequence. The loop appends to existing contents.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( ! dec.finishedBy( seq_of_nr ) ) {
            QAsnAggService tmp = new QAsnAggService();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print ( PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        // The flag suppresses the separator before the first element. A list of three therefore
        // prints exactly two commas.
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            if ( ! nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent+2; ii ++ ) { os.print( ' ' ); }

            ((QAsnAggService)e.nextElement()).print( os, indent+2 );
            if ( ! e.hasMoreElements() ) {
                os.println();
            }
        }
        // The closing brace is indented to the caller's level and not followed by a newline,
        // leaving the line end to the enclosing print.
        for ( int ii = 0; ii < indent; ii ++ ) { os.print( ' ' ); }
        os.print( '}' );
    }

    @Override
    public void print ( PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString () {
        // Captures print output in a byte buffer so the text matches what print writes at indent
        // 0.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();

        return baos.toString();
    }

}
