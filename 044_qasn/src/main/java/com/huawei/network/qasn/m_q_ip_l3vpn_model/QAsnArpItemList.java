/*
 * Keeps an ordered raw Vector of QAsnArpItem entries and encodes it as a sequence-of, with each
 * entry serialized in turn. Decoding appends new entries until the decoder reports the end of the
 * sequence. Printing shows the entries as a comma-separated block. Every method casts elements to
 * QAsnArpItem, so other element types cause a ClassCastException.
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

/** This class represents ASN.1 type QAsnArpItemList.
 */
public class QAsnArpItemList extends Vector implements FStruct {

    public QAsnArpItemList() {
    }

    /**
     * Shares the QAsnArpItem objects of arg rather than copying them.
     */
    public QAsnArpItemList ( QAsnArpItemList arg ) {
        for ( final Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement ( (QAsnArpItem) e.nextElement() );
        }
    }

    public void serialize ( Encoder enc ) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        for ( final Enumeration e = elements(); e.hasMoreElements(); ) {
            ( (QAsnArpItem) e.nextElement() ).serialize ( enc );
        }

        enc.finishedBy ( seq_of_nr );
    }

    /**
     * Adds to the existing contents rather than replacing them; finishedBy, checked before each
     * item, lets an empty sequence add nothing.
     */
    public void deserialize ( Decoder dec ) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        while ( !dec.finishedBy ( seq_of_nr ) ) {
            final QAsnArpItem tmp = new QAsnArpItem();
            tmp.deserialize ( dec );

            addElement ( tmp );
        }

    }

    /**
     * For two items at indent 0, the output is the header, then each item after 2 spaces, a comma
     * and newline between them, a newline after the second, and then the brace.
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

            ( (QAsnArpItem) e.nextElement() ).print ( os, indent + 2 );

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
