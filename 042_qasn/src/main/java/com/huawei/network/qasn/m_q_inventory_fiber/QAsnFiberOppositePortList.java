/*
 * Holds QAsnFiberOppositePort elements and encodes them as a sequence-of, with each element
 * writing itself in list order. Decoding creates one new element per encoded entry until
 * finishedBy reports the end of the sequence. print shows each element at depth_+2, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberOppositePortList extends Vector implements FStruct {
    public QAsnFiberOppositePortList() {
    }


    /**
     * The new list holds the same element objects as arg_, not copies, so a change to an element
     * through one list shows in the other. A non-QAsnFiberOppositePort element makes the cast
     * throw ClassCastException.
     */
    public QAsnFiberOppositePortList(QAsnFiberOppositePortList arg_) {
        Enumeration e = arg_.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnFiberOppositePort)e.nextElement()));
        }
    }


    public void serialize( Encoder enc_) throws FStruException {
        int seq_of_nr = enc_.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnFiberOppositePort)e.nextElement()).serialize( enc_ );

        enc_.finishedBy(seq_of_nr);
    }


    /**
     * Appends to the current contents. An empty encoded sequence adds nothing.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_of_nr = dec_.deserializeSequenceOf();

        while (!dec_.finishedBy(seq_of_nr)) {
            QAsnFiberOppositePort tmp = new QAsnFiberOppositePort();
            tmp.deserialize( dec_ );
            addElement( tmp );
        }

    }


    /**
     * Example at depth 0 with two elements: the header line, two spaces and the first element, a
     * comma and newline, two spaces and the second element, a newline, then "}" with no newline
     * after it.
     */
    public void
    print( PrintStream os, int depth_ ) {
        boolean noneYet = true;

        os.println( "{ -- SEQUENCE OF --" );

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!noneYet) os.println(',');
            noneYet = false;
            for ( int ii = 0; ii < depth_+2; ii++ ) os.print(' ');
            ((QAsnFiberOppositePort)e.nextElement()).print( os, depth_+2 );
            if (!e.hasMoreElements()) os.println();
        }

        for ( int ii = 0; ii < depth_; ii++ ) os.print(' ');

        os.print( '}' );
    }


    public void
    print( PrintStream os_ ) {
        print( os_, 0 );
    }

    public String
    toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
