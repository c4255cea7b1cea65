/*
 * Keeps an ordered, growable list of QAsnAggSapInfo elements and converts it to and from the
 * FStruct encoding as a SEQUENCE OF. serialize writes the elements in list order between a
 * sequence-of start and its matching finishedBy call. deserialize reads elements until the decoder
 * reports that sequence finished. print and toString render an indented text form. Elements are
 * held untyped in the inherited Vector, so the methods cast them back to QAsnAggSapInfo.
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

public class QAsnAggSapInfoList extends Vector implements FStruct {

    //  ====  Constructors  =========================================================
    public QAsnAggSapInfoList() {
    }

    /**
     * Shallow copy: the same element objects are appended rather than new ones, so a change made
     * to an element through either list shows in both. A non-QAsnAggSapInfo element in arg makes
     * the cast throw ClassCastException.
     */
    public QAsnAggSapInfoList ( QAsnAggSapInfoList arg ) {
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement( (QAsnAggSapInfo) ((QAsnAggSapInfo)e.nextElement() ) );
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAggSapInfo)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        // New elements are appended to whatever the list already holds, so decode into an empty
        // list. An empty encoded sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( ! dec.finishedBy( seq_of_nr ) ) {
            QAsnAggSapInfo tmp = new QAsnAggSapInfo();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print ( PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        // With elements a and b at indent 0 the output is the header line, then "  a,", "  b",
        // then "}" with no trailing newline. An empty list prints the header and then the brace at
        // once.
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            if ( ! nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent+2; ii ++ ) { os.print( ' ' ); }

            ((QAsnAggSapInfo)e.nextElement()).print( os, indent+2 );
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();

        return baos.toString();
    }

}
