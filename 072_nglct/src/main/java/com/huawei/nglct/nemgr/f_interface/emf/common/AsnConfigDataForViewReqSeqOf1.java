/*
 * Holds the AsnTreeNode entries that AsnConfigDataForViewReq sends as its optional tagged list,
 * encoded as a SEQUENCE OF in index order. When it is embedded there, the parent sets an implicit
 * tag just before calling serialize or deserialize, so that tag applies to the SEQUENCE OF
 * produced here. Each element is cast to AsnTreeNode, so any other type fails with a
 * ClassCastException when the list is copied, encoded or printed.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

@Deprecated
public class AsnConfigDataForViewReqSeqOf1 extends Vector implements net.quarania.fstru.FStruct {

    public AsnConfigDataForViewReqSeqOf1() { }

    /**
     * Copies references only, so both lists point at the same AsnTreeNode objects.
     */
    public AsnConfigDataForViewReqSeqOf1( AsnConfigDataForViewReqSeqOf1 arg ) {
        for( Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement( (AsnTreeNode)e.nextElement() );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e=elements(); e.hasMoreElements(); )
             ((AsnTreeNode)e.nextElement()).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded nodes are appended after any entries the list already holds.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnTreeNode tmp = new AsnTreeNode();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnConfigDataForViewReqSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for( Enumeration e = elements(); e.hasMoreElements(); ) {
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            // Each node prints itself at indent+2 after this padding, and its output ends without
            // a newline so the comma or line break can follow here.
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            ((AsnTreeNode)e.nextElement()).print( os, indent+2 );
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
