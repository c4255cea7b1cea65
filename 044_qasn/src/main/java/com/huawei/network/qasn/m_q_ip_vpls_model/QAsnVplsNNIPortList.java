/*
 * Holds an ordered list of QAsnVplsNNIPort entries and encodes it as one sequence-of, with each
 * port encoding itself between the open and close calls. print and toString give an indented text
 * form.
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

public class QAsnVplsNNIPortList extends Vector implements FStruct {
    public QAsnVplsNNIPortList() {
    }

    /**
     * Adds arg's own element objects without copying them, so both lists share the same ports. An
     * element of another type fails the cast with ClassCastException.
     */
    public QAsnVplsNNIPortList( QAsnVplsNNIPortList arg ) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement( (QAsnVplsNNIPort)e.nextElement() );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnVplsNNIPort)e.nextElement()).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        // Loops until finishedBy reports that the sequence-of is closed. Each port is created
        // through the no-argument constructor, decoded, and appended after any existing elements.
        int seq_of_nr = dec.deserializeSequenceOf();
        while ( !dec.finishedBy( seq_of_nr ) ) {
            QAsnVplsNNIPort tmp = new QAsnVplsNNIPort();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        // Commas go only between elements, and a newline follows the last one. Example: three
        // ports produce two comma lines and one final newline. An empty list prints just the
        // header line and "}".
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
            ((QAsnVplsNNIPort)e.nextElement()).print( os, indent +2  );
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

    /**
     * print writes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
     * are turned into text using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
