/*
 * Keeps an ordered raw Vector of QAsnArea items and encodes it as a sequence-of, serializing each
 * element in turn. Decoding appends new items until the decoder reports the end. Printing lays the
 * items out as a comma-separated block. Every method casts elements to QAsnArea, so any other
 * element type stored in the Vector throws ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** This class represents ASN.1 type QAsnAreaList.
 */
public class QAsnAreaList extends Vector implements FStruct {

    public QAsnAreaList() {
    }

    /**
     * The new list holds the same QAsnArea objects as arg, not copies, so a change to an element
     * shows through both lists.
     */
    public QAsnAreaList ( QAsnAreaList arg ) {
        for ( final Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement ( (QAsnArea) e.nextElement() );
        }
    }

    public void serialize ( Encoder enc ) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        for ( final Enumeration e = elements(); e.hasMoreElements(); ) {
            ( (QAsnArea) e.nextElement() ).serialize ( enc );
        }

        enc.finishedBy ( seq_of_nr );
    }

    /**
     * Appends to whatever the list already holds, looping until finishedBy reports that the
     * sequence numbered by deserializeSequenceOf is done; an empty sequence adds nothing.
     */
    public void deserialize ( Decoder dec ) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        while ( !dec.finishedBy ( seq_of_nr ) ) {
            final QAsnArea tmp = new QAsnArea();
            tmp.deserialize ( dec );

            addElement ( tmp );
        }

    }

    /**
     * Separates elements with a comma and newline and ends the last one with a newline. An empty
     * list prints the header line followed directly by the indented brace.
     */
    public void print ( PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println ( "{ -- SEQUENCE OF --" );

        for ( final Enumeration e = elements(); e.hasMoreElements(); ) {
            if ( !nonePrinted ) {
                os.println ( ',' );
            }

            nonePrinted = false;

            for ( int ii = 0; ii < ( indent + 2 ); ++ii ) {
                os.print ( ' ' );
            }

            ( (QAsnArea) e.nextElement() ).print ( os, indent + 2 );

            if ( !e.hasMoreElements() ) {
                os.println();
            }
        }

        for ( int ii = 0; ii < indent; ++ii ) {
            os.print ( ' ' );
        }

        os.print ( '}' );

    }

    public void print ( PrintStream os ) {
        print ( os, 0 );
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream ( baos );

        print ( ps );
        ps.close();

        return baos.toString();
    }

}
