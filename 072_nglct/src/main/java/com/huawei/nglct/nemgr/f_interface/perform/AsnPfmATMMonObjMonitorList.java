/*
 * Keeps AsnPfmATMMonObjMonitor entries in an untyped Vector and converts them to and from a
 * SEQUENCE OF by calling each entry's serialize or deserialize in list order. It also prints the
 * entries nested two spaces deeper than the list.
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
public class AsnPfmATMMonObjMonitorList extends Vector implements FStruct {

    public AsnPfmATMMonObjMonitorList() {
    }

    /**
     * The new list holds the same entry objects as arg, not copies; any element that is not an
     * AsnPfmATMMonObjMonitor throws ClassCastException.
     */
    public AsnPfmATMMonObjMonitorList ( AsnPfmATMMonObjMonitorList arg ) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement( (AsnPfmATMMonObjMonitor) e.nextElement() );
        }
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((AsnPfmATMMonObjMonitor) e.nextElement() ).serialize(enc );
        }

        enc.finishedBy ( seq_of_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass builds a new entry and decodes into it until finishedBy reports the end;
        // entries are added after existing ones, so the list is not cleared first.
        while ( !dec.finishedBy ( seq_of_nr ) ) {
            AsnPfmATMMonObjMonitor tmp = new AsnPfmATMMonObjMonitor();
            tmp.deserialize ( dec );
            addElement ( tmp );
        }    

    }

    public void print ( PrintStream os, int indent ) {
        os.println ( "-- asn file name: AsnPfmATMMonObjMonitorList --");

        boolean nonePrinted = true;
        os.println ( "{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while ( e.hasMoreElements() ) {

            // Commas go only between entries, and a newline follows the last one; with two entries
            // the output is the header, entry one, a comma line, then entry two.
            if ( nonePrinted == false ) os.println (',');
            nonePrinted = false;

            for ( int ii=0; ii < (indent+2); ii++ ) os.print (' ');

            ((AsnPfmATMMonObjMonitor) e.nextElement() ).print( os, indent+2 );

            if ( !e.hasMoreElements() ) os.println();
        }

        for ( int ii=0; ii<indent; ii++ ) os.print(' ');
        os.print('}');

    }

    public void print (PrintStream os) {
        print ( os, 0 );
    }

};
