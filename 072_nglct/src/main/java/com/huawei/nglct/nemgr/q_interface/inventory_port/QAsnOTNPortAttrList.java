/*
 * Holds a list of port attribute records and encodes, decodes and prints them as a SEQUENCE OF,
 * passing each element to that element's own serialize, deserialize or print. Elements are stored
 * untyped in the inherited Vector and cast on use, so anything other than a QAsnOTNPortAttr placed
 * in it causes a ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class QAsnOTNPortAttrList extends Vector implements FStruct {

    // OTN端口属性列表

    public QAsnOTNPortAttrList() {

    }

    /**
     * Adds arg's elements in order; the element objects themselves are shared with arg, not
     * copied.
     */
    public QAsnOTNPortAttrList(QAsnOTNPortAttrList arg ) {
        Enumeration e= arg.elements();
        while ( e.hasMoreElements() ) {
            this.addElement( (QAsnOTNPortAttr)e.nextElement() );
        }
    }

    public void serialize( Encoder enc )
            throws FStruException {
        int seq_of_nr= enc.serializeSequenceOf();
        Enumeration e= elements();
        while ( e.hasMoreElements() ) {
            ( (QAsnOTNPortAttr)e.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr= dec.deserializeSequenceOf();
        // Reads elements until finishedBy reports the end of the list. New elements are appended
        // after any already held, and an empty encoded list adds nothing.
        while ( ! dec.finishedBy( seq_of_nr ) ) {
            QAsnOTNPortAttr tmp= new QAsnOTNPortAttr();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: QAsnOTNPortAttrList --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e= elements();
        // Elements are separated by "," lines and the last one is followed by a newline; an empty
        // list prints the opening line directly followed by the closing "}".
        while ( e.hasMoreElements() ) {
            if ( ! nonePrinted )
                os.println( ',' );
            nonePrinted = false;

            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            ( (QAsnOTNPortAttr)e.nextElement() ).print( os, indent + 2 );
            if ( ! e.hasMoreElements() )
                os.println();
        }
        for ( int ii= 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }

}
