/*
 * Keeps AsnPfmATMMonObj entries in an untyped Vector and encodes them as a SEQUENCE OF, handing
 * each entry in turn to its own serialize or deserialize. It also prints the entries in list
 * order.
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
public class AsnPfmATMMonObjList extends Vector implements FStruct {

    public AsnPfmATMMonObjList() {
    }

    /**
     * Adds the very element objects arg holds rather than copies, so a change to an entry shows in
     * both lists; an element of another type throws ClassCastException.
     */
    public AsnPfmATMMonObjList ( AsnPfmATMMonObjList arg ) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement( (AsnPfmATMMonObj) e.nextElement() );
        }
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((AsnPfmATMMonObj) e.nextElement() ).serialize(enc );
        }

        enc.finishedBy ( seq_of_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads entries until finishedBy reports the sequence is done, appending them after any
        // elements the list already had.
        while ( !dec.finishedBy ( seq_of_nr ) ) {
            AsnPfmATMMonObj tmp = new AsnPfmATMMonObj();
            tmp.deserialize ( dec );
            addElement ( tmp );
        }    

    }

    public void print ( PrintStream os, int indent ) {
        os.println ( "-- asn file name: AsnPfmATMMonObjList --");

        boolean nonePrinted = true;
        os.println ( "{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {

            // The flag puts a comma line between entries but not before the first; an empty list
            // prints the header and then the closing brace.
            if ( nonePrinted == false ) os.println (',');
            nonePrinted = false;

            for ( int ii=0; ii < (indent+2); ii++ ) os.print (' ');

            ((AsnPfmATMMonObj) e.nextElement() ).print( os, indent+2 );

            if ( !e.hasMoreElements() ) os.println();
        }

        for ( int ii=0; ii<indent; ii++ ) os.print(' ');
        os.print('}');

    }

    public void print (PrintStream os) {
        print ( os, 0 );
    }

};
