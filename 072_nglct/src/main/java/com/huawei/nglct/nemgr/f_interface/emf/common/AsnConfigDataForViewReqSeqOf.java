/*
 * A Vector of AsnLinkID objects that AsnConfigDataForViewReq uses as its required link list,
 * encoded as a SEQUENCE OF with one nested encoding per element in index order. deserialize
 * appends decoded elements until the decoder reports the end of the sequence. Every method casts
 * elements to AsnLinkID, so the list must hold only that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

@Deprecated
public class AsnConfigDataForViewReqSeqOf extends Vector implements net.quarania.fstru.FStruct {

    public AsnConfigDataForViewReqSeqOf() { }

    /**
     * Adds the same AsnLinkID references that arg holds, so the new list is a separate object but
     * its elements are shared.
     */
    public AsnConfigDataForViewReqSeqOf( AsnConfigDataForViewReqSeqOf arg ) {
        for( Enumeration e=arg.elements(); e.hasMoreElements(); )
            addElement( (AsnLinkID)e.nextElement() );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for( Enumeration e=elements(); e.hasMoreElements(); )
             ((AsnLinkID)e.nextElement()).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // For an empty encoded sequence the loop ends at once and adds nothing.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnLinkID tmp = new AsnLinkID();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnConfigDataForViewReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for( Enumeration e = elements(); e.hasMoreElements(); ) {
            if( !nonePrinted )
                os.println(',');
            nonePrinted = false;
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            ((AsnLinkID)e.nextElement()).print( os, indent+2 );
            // For two elements the output is padding, the first element, then ',' and a line
            // break, padding, the second element and a line break, and finally the closing brace
            // at indent.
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
