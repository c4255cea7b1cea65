/*
 * Stores AsnMarineBUBondLine elements in a raw Vector and encodes them as one sequence-of, leaving
 * each element's own encoding and decoding to AsnMarineBUBondLine. Decoding appends new elements
 * until the Decoder says the sequence-of is finished. print and toString produce a braced,
 * comma-separated listing.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUBondLineList
    extends java.util.Vector
    implements FStruct {
    public AsnMarineBUBondLineList() {}

    /**
     * The copy holds the same element objects as arg, not duplicates, so a change to an element
     * shows in both lists.
     */
    public AsnMarineBUBondLineList( AsnMarineBUBondLineList arg ) {
        java.util.Enumeration e = arg.elements();

        while ( e.hasMoreElements() ) {
            addElement( (AsnMarineBUBondLine) ( (AsnMarineBUBondLine) e.nextElement() ) );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // Elements are written in Vector order, and deserialize rebuilds them in that same order.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();

        while ( e.hasMoreElements() ) {
            ( (AsnMarineBUBondLine) ( (AsnMarineBUBondLine) e.nextElement() ) ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass creates a fresh element, so decoded elements never share state; existing
        // contents are kept and the new elements go after them.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnMarineBUBondLine tmp = new AsnMarineBUBondLine();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        java.util.Enumeration e = this.elements();

        // A comma goes before every element except the first, and only the last element ends with
        // a bare newline, so three elements give two commas.
        while ( e.hasMoreElements() ) {

            if ( !nonePrinted ) {
                os.println( ',' );
            }

            nonePrinted = false;

            for ( int ii = 0;ii < indent + 2;ii++ ) {
                os.print( ' ' );
            }

            ( (AsnMarineBUBondLine) ( (AsnMarineBUBondLine) e.nextElement() ) ).print( os, indent + 2 );

            if ( !e.hasMoreElements() ) {
                os.println();
            }
        }

        for ( int ii = 0;ii < indent;ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( bao );
        print( ps );
        return bao.toString();
    }
}
