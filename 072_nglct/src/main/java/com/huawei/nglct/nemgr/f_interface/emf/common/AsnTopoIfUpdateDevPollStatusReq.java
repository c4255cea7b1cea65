/*
 * Holds a list of poll-status records as a Vector and encodes them as one BER SEQUENCE OF, with
 * one nested sequence per element in list order. Every element is cast to
 * AsnTopoIfUpdateDevPollStatus when it is copied, encoded or printed, so any other type stored in
 * the vector causes a ClassCastException on those paths. Decoding appends records until the
 * decoder reports the end of the list.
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
public class AsnTopoIfUpdateDevPollStatusReq extends Vector implements FStruct {
    public AsnTopoIfUpdateDevPollStatusReq() {}
    /**
     * Adds the same element objects that arg holds, so both lists share their records and an edit
     * to a record shows in both.
     */
    public AsnTopoIfUpdateDevPollStatusReq( AsnTopoIfUpdateDevPollStatusReq arg ) {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ) {
            addElement( (AsnTopoIfUpdateDevPollStatus) e.nextElement() );
        }
    }
    /**
     * Encode type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while( e.hasMoreElements() ) {
            ( (AsnTopoIfUpdateDevPollStatus) e.nextElement() ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }
    /**
     * Decode type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // finishedBy is checked before each element, so an empty list decodes to no elements.
        // Decoded records are appended after any elements the vector already holds.
        int seq_of_nr = dec.deserializeSequenceOf();
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnTopoIfUpdateDevPollStatus tmp = new AsnTopoIfUpdateDevPollStatus();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }
    /**
     * Print type in readable form
     */
    public void print( PrintStream os, int indent ) {
        // A comma line separates elements, and only the last element is followed by a newline.
        // With no elements the output is just the header lines and a brace after indent spaces.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateDevPollStatusReq --" );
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
            ( (AsnTopoIfUpdateDevPollStatus) e.nextElement() ).print( os, indent + 2 );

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
