/*
 * Holds QAsnFiberPort elements and encodes them as a sequence-of in list order, with each port
 * writing its own sequence. Decoding appends a newly built port per encoded entry until finishedBy
 * reports the end. print shows each port indented by depth_+2, with commas between them.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberPortList extends Vector implements FStruct {
    public QAsnFiberPortList() {
    }

    /**
     * Copies references only: both lists share the same QAsnFiberPort objects. Any element of
     * another type fails the cast with ClassCastException.
     */
    public QAsnFiberPortList(QAsnFiberPortList arg_) {
        Enumeration e = arg_.elements();
        while (e.hasMoreElements()) {
            addElement(((QAsnFiberPort)e.nextElement()));
        }
    }

    public void serialize( Encoder enc_) throws FStruException {
        int seq_of_nr = enc_.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnFiberPort)e.nextElement()).serialize( enc_ );

        enc_.finishedBy(seq_of_nr);
    }

    /**
     * Existing elements stay, and decoded ports are added after them.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_of_nr = dec_.deserializeSequenceOf();

        while (!dec_.finishedBy(seq_of_nr)) {
            QAsnFiberPort tmp = new QAsnFiberPort();
            tmp.deserialize( dec_ );
            addElement( tmp );
        }
    }

    /**
     * An empty list prints the header line and then the closing brace. Otherwise the last port
     * ends with a newline instead of a comma.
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
            ((QAsnFiberPort)e.nextElement()).print( os, depth_+2 );
            if (!e.hasMoreElements()) os.println();
        }

        for ( int ii = 0; ii < depth_; ii++ ) os.print(' ');

        os.print( '}' );
    }


    public void
    print( PrintStream os_ ) {
        print( os_, 0 );
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
