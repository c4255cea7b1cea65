/*
 * Wraps a Vector of poll-status records as a BER SEQUENCE OF, the record list carried inside the
 * response type. The elements are serialized one after another inside a single SEQUENCE OF.
 * Decoding turns them back into records, creating a fresh record for each element until the
 * decoder reports the end. Each stored element is cast to AsnTopoIfUpdateDevPollStatus on every
 * pass, so only records of that type can be encoded or printed.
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
public class AsnTopoIfUpdateDevPollStatusRespSeqOf extends Vector implements FStruct {
    public AsnTopoIfUpdateDevPollStatusRespSeqOf() {}
    /**
     * Copies references, not records: the new list holds the same element objects as arg, so
     * changing a record through either list affects both.
     */
    public AsnTopoIfUpdateDevPollStatusRespSeqOf( AsnTopoIfUpdateDevPollStatusRespSeqOf arg ) {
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
        // The end check runs before each element, so a zero-length list yields no elements. New
        // records are added after existing contents, so clear the vector first if you reuse it.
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
        // With two elements at indent 2, each element line starts with four spaces, a comma line
        // sits between them, a newline follows the second, and the closing brace gets two spaces.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateDevPollStatusRespSeqOf --" );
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
