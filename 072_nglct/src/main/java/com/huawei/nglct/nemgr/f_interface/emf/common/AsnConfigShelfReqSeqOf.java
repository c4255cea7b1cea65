/*
 * A Vector of AsnSubFrameTab entries that AsnConfigShelfReq uses as its optional frame list,
 * encoded as a SEQUENCE OF in index order. serialize writes each element's own encoding, and
 * deserialize keeps decoding new elements until finishedBy reports the end. Each method casts
 * elements to AsnSubFrameTab, so only that type may be stored.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

@Deprecated
public class AsnConfigShelfReqSeqOf extends Vector implements net.quarania.fstru.FStruct {

    public AsnConfigShelfReqSeqOf() { }

    /**
     * The new Vector holds the same AsnSubFrameTab objects as arg; only the list itself is new.
     */
    public AsnConfigShelfReqSeqOf( AsnConfigShelfReqSeqOf arg ) {
        for( Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement( (AsnSubFrameTab)e.nextElement() );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e=elements(); e.hasMoreElements(); )
             ((AsnSubFrameTab)e.nextElement()).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing, and
        // decoded elements go after any that are already present.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnSubFrameTab tmp = new AsnSubFrameTab();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnConfigShelfReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // With one element the output is its padded text followed by a line break; no comma is
        // printed because nonePrinted is still true on the first pass.
        for( Enumeration e = elements(); e.hasMoreElements(); ) {
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            ((AsnSubFrameTab)e.nextElement()).print( os, indent+2 );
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
