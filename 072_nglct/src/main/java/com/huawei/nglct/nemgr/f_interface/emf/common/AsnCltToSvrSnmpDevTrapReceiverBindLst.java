/*
 * A Vector of AsnCltToSvrSnmpDevTrapReceiverBind entries, encoded as a SEQUENCE OF. serialize
 * writes each element's own encoding in index order between serializeSequenceOf and finishedBy.
 * deserialize keeps decoding new elements until the decoder reports the end. Every method casts
 * elements to AsnCltToSvrSnmpDevTrapReceiverBind, so storing any other type leads to a
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

@Deprecated
public class AsnCltToSvrSnmpDevTrapReceiverBindLst extends Vector implements net.quarania.fstru.FStruct {

    public AsnCltToSvrSnmpDevTrapReceiverBindLst() { }

    /**
     * Adds the same element objects that arg holds rather than cloning them, so a change to a
     * field of an element shows up in both lists.
     */
    public AsnCltToSvrSnmpDevTrapReceiverBindLst( AsnCltToSvrSnmpDevTrapReceiverBindLst arg ) {
        for( Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement( (AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement() );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e=elements(); e.hasMoreElements(); )
             ((AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement()).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each read, so an empty encoded sequence adds nothing;
        // decoded elements are appended after any already in the list.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnCltToSvrSnmpDevTrapReceiverBind tmp = new AsnCltToSvrSnmpDevTrapReceiverBind();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnCltToSvrSnmpDevTrapReceiverBindLst --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for( Enumeration e = elements(); e.hasMoreElements(); ) {
            // Puts a comma and line break before every element but the first, and only a line
            // break after the last; an empty list prints the two braces with nothing between them.
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            ((AsnCltToSvrSnmpDevTrapReceiverBind)e.nextElement()).print( os, indent+2 );
            if( !e.hasMoreElements() )
                os.println();
        }
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
