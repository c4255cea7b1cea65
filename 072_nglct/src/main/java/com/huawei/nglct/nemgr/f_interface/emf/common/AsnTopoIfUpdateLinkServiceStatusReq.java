/*
 * Holds link service-status entries in a Vector and encodes them as a BER SEQUENCE OF, one
 * AsnEmsIfLinkServiceStatus per element in list order. Copying, encoding and printing cast every
 * element to that type, so the vector must hold nothing else. Decoding creates one entry per
 * element and appends it until the decoder reports that the list is finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoIfUpdateLinkServiceStatusReq extends Vector implements FStruct {
    public AsnTopoIfUpdateLinkServiceStatusReq() {}
    /**
     * Reuses arg's element objects rather than copying them, so the two lists share their entries.
     */
    public AsnTopoIfUpdateLinkServiceStatusReq( AsnTopoIfUpdateLinkServiceStatusReq arg ) {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement( (AsnEmsIfLinkServiceStatus) e.nextElement() );
        }
    }
    /**
     * Encode type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ( (AsnEmsIfLinkServiceStatus) e.nextElement() ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }
    /**
     * Decode type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // The loop tests finishedBy before reading, so an empty list adds nothing. Entries are
        // appended after whatever the vector already holds.
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnEmsIfLinkServiceStatus tmp = new AsnEmsIfLinkServiceStatus();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    /**
     * Print type in readable form
     */
    public void print( PrintStream os, int indent ) {
        // Commas go between elements, and a newline follows only the last one. An empty list
        // prints the header lines and then the brace after indent spaces, for example at indent 0
        // the text "{ -- SEQUENCE OF --" on one line and "}" on the next.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateLinkServiceStatusReq --" );
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            if( !nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;

            for( ii = 0; ii < indent + 2; ++ii ) {
                os.print( ' ' );
            }
            ( (AsnEmsIfLinkServiceStatus) e.nextElement() ).print( os, indent + 2 );

            if( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for( ii = 0; ii < indent; ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }
}
