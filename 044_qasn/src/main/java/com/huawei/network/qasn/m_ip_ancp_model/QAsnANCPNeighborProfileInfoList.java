/*
 * Holds an ordered, repeated list of neighbor profile entries and moves it through the Encoder and
 * Decoder as one SEQUENCE OF. serialize opens the container, writes each element in Vector order,
 * then closes it with the number it was given. deserialize reads elements until the Decoder
 * reports that same container finished. print and toString render the entries in the same order as
 * indented text.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnANCPNeighborProfileInfoList extends Vector implements FStruct {

    public QAsnANCPNeighborProfileInfoList() {
        super();
    }

    /**
     * Copies element references, not the elements, so both lists share the same entry objects; an
     * element of any other type fails the cast with ClassCastException.
     */
    public QAsnANCPNeighborProfileInfoList( QAsnANCPNeighborProfileInfoList other ) {
        super();
        Enumeration e = other.elements();
        while( e.hasMoreElements()) {
            addElement((QAsnANCPNeighborProfileInfo)(QAsnANCPNeighborProfileInfo)e.nextElement());
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnANCPNeighborProfileInfo)(QAsnANCPNeighborProfileInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended to whatever the list already holds, so start from an empty
        // list to get only the decoded ones.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnANCPNeighborProfileInfo tmp = new QAsnANCPNeighborProfileInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print( PrintStream os, int indent ) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // With two entries at indent 0 the output is the header line, two spaces and the first
            // entry, a comma line, two spaces and the second entry, a newline, then the brace.
            if( !nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
            ((QAsnANCPNeighborProfileInfo)(QAsnANCPNeighborProfileInfo)e.nextElement()).print(os,indent+2);
            if( !e.hasMoreElements()) os.println();
        }
        for ( int ii = 0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    public void print( PrintStream os ) {
        print(os,0);
    }
    
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
