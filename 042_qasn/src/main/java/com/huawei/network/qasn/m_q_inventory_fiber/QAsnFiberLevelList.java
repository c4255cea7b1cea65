/*
 * Keeps a growable list of Integer values and encodes it as a sequence-of, writing each element as
 * an integer through a BigInteger. Decoding appends one Integer per encoded entry until finishedBy
 * reports the end. print lists the values comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberLevelList extends Vector implements FStruct {
    public QAsnFiberLevelList() {
    }


    /**
     * Adds the same Integer objects from arg_, in order. Every element must be an Integer, or the
     * cast throws ClassCastException.
     */
    public QAsnFiberLevelList(QAsnFiberLevelList arg_) {
        Enumeration e = arg_.elements();
        while (e.hasMoreElements()) {
            addElement(((java.lang.Integer)e.nextElement()));
        }
    }


    public void serialize( Encoder enc_) throws FStruException {
        int seq_of_nr = enc_.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            enc_.serializeInteger(java.math.BigInteger.valueOf( ((java.lang.Integer)e.nextElement()).intValue() ));

        enc_.finishedBy(seq_of_nr);
    }


    /**
     * Appends to any elements already present rather than replacing them. An entry the decoder
     * returns as null is stored as -1. BigInteger.intValue keeps only the low 32 bits, so an
     * encoded 4294967301 (2^32+5) is stored as 5.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_of_nr = dec_.deserializeSequenceOf();

        while (!dec_.finishedBy(seq_of_nr)) {
            java.lang.Integer tmp = new java.lang.Integer(-1);
            java.math.BigInteger bi = dec_.deserializeInteger();
            if ( null != bi ){ tmp = bi.intValue(); };
            addElement( tmp );
        }

    }


    /**
     * Example at depth 0 holding 3 and 7: the header line, "  3,", "  7", then "}". An empty list
     * prints the header line and then "}".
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
            os.print( ((java.lang.Integer)e.nextElement()).toString() );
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
