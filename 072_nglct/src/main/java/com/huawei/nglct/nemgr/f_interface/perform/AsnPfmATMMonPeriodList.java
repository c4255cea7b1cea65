/*
 * Stores AsnPfmATMMonPeriod entries in an untyped Vector, encodes them as a SEQUENCE OF by
 * serializing each entry in order, and rebuilds them by decoding entries until the sequence ends.
 * It also prints the entries with deeper indentation.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmATMMonPeriodList extends Vector implements FStruct {

    public AsnPfmATMMonPeriodList() {
    }

    /**
     * Copies references only, so both lists share the same AsnPfmATMMonPeriod objects; a wrongly
     * typed element throws ClassCastException.
     */
    public AsnPfmATMMonPeriodList ( AsnPfmATMMonPeriodList arg ) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement( (AsnPfmATMMonPeriod) e.nextElement() );
        }
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((AsnPfmATMMonPeriod) e.nextElement() ).serialize(enc );
        }

        enc.finishedBy ( seq_of_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops when finishedBy returns true; decoded entries are appended, so earlier
        // contents of the list stay in front.
        while ( !dec.finishedBy ( seq_of_nr ) ) {
            AsnPfmATMMonPeriod tmp = new AsnPfmATMMonPeriod();
            tmp.deserialize ( dec );
            addElement ( tmp );
        }    

    }

    public void print ( PrintStream os, int indent ) {
        os.println ( "-- asn file name: AsnPfmATMMonPeriodList --");

        boolean nonePrinted = true;
        os.println ( "{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {

            // Separator commas print only after the first entry, and an empty list goes straight
            // from the header to the closing brace.
            if ( nonePrinted == false ) os.println (',');
            nonePrinted = false;

            for ( int ii=0; ii < (indent+2); ii++ ) os.print (' ');

            ((AsnPfmATMMonPeriod) e.nextElement() ).print( os, indent+2 );

            if ( !e.hasMoreElements() ) os.println();
        }

        for ( int ii=0; ii<indent; ii++ ) os.print(' ');
        os.print('}');

    }

    public void print (PrintStream os) {
        print ( os, 0 );
    }

};
