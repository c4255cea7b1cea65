/*
 * Holds an ordered list of QAsnVplsIgmpSnpSSMMap items and moves it to and from an Encoder or
 * Decoder as one sequence-of, with each element encoding itself between the open and close calls.
 * print and toString render the list as an indented text block.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpSSMMapList extends Vector implements FStruct {
    public QAsnVplsIgmpSnpSSMMapList() {
    }

    /**
     * Adds arg's own element objects without copying them, so both lists share the same items. An
     * element of another type fails the cast with ClassCastException.
     */
    public QAsnVplsIgmpSnpSSMMapList( QAsnVplsIgmpSnpSSMMapList arg ) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement( (QAsnVplsIgmpSnpSSMMap)e.nextElement() );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        // The number returned here is handed to finishedBy after the last element so the encoder
        // can close this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnVplsIgmpSnpSSMMap)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports that the sequence-of numbered seq_of_nr is
        // done. New items are appended, so any existing contents stay in front of them.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            QAsnVplsIgmpSnpSSMMap tmp = new QAsnVplsIgmpSnpSSMMap();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        // Commas go only between elements, and a newline follows the last one. Example at indent 0
        // with two elements: the header line, two spaces and element one, a comma line, two spaces
        // and element two, a newline, then "}". An empty list prints the header and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            if ( !nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            ((QAsnVplsIgmpSnpSSMMap)e.nextElement()).print( os, indent +2  );
            if ( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
