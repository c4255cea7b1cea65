/*
 * Keeps an ordered list of QAsnAggServieStatus records and encodes, decodes and prints it as an
 * FStruct SEQUENCE OF. serialize writes each record in list order between a sequence-of start and
 * its finishedBy close. deserialize appends newly decoded records until the decoder signals the
 * end of that sequence. print delegates each record's body to the record's own print with two more
 * spaces of indent. toString captures that output.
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

public class QAsnAggServieStatusList extends Vector implements FStruct {

    //  ====  Constructors  =========================================================
    public QAsnAggServieStatusList() {
    }

    /**
     * Records are shared, not cloned: editing a status through the copy also changes it in arg.
     */
    public QAsnAggServieStatusList ( QAsnAggServieStatusList arg ) {
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnAggServieStatus) ((QAsnAggServieStatus)e.nextElement() ) );
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        // The elements are written in Vector order, and deserialize rebuilds them in that same
        // order.
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAggServieStatus)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        // The loop test runs before each element, so an empty encoded sequence creates no records.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( ! dec.finishedBy( seq_of_nr ) ) {
            QAsnAggServieStatus tmp = new QAsnAggServieStatus();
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

            ((QAsnAggServieStatus)e.nextElement()).print( os, indent+2 );
            // Only after the final element is the line ended, so the brace starts on its own line.
            // The empty case skips this entirely.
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
        // The platform default charset is used both to encode into and decode out of the buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();

        return baos.toString();
    }

}
