/*
 * Holds AsnMarineBU elements in a raw Vector and encodes them as one sequence-of, handing each
 * element to its own serialize and deserialize. Decoding adds new elements until the Decoder marks
 * the sequence-of finished. print and toString give an indented, comma-separated listing.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUList
    extends java.util.Vector
    implements FStruct {
    public AsnMarineBUList() {}

    /**
     * The new list shares element objects with arg; any element that is not an AsnMarineBU throws
     * ClassCastException.
     */
    public AsnMarineBUList( AsnMarineBUList arg ) {
        java.util.Enumeration e = arg.elements();

        while ( e.hasMoreElements() ) {
            addElement( (AsnMarineBU) ( (AsnMarineBU) e.nextElement() ) );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // The number returned when the sequence-of is opened must be given back to finishedBy once
        // every element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();

        while ( e.hasMoreElements() ) {
            ( (AsnMarineBU) ( (AsnMarineBU) e.nextElement() ) ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while ( !dec.finishedBy( seq_of_nr ) ) {
            // A new AsnMarineBU is created for each element before decoding, since deserialize is
            // called on an existing object.
            AsnMarineBU tmp = new AsnMarineBU();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        java.util.Enumeration e = this.elements();

        while ( e.hasMoreElements() ) {

            if ( !nonePrinted ) {
                os.println( ',' );
            }

            nonePrinted = false;

            for ( int ii = 0;ii < indent + 2;ii++ ) {
                os.print( ' ' );
            }

            ( (AsnMarineBU) ( (AsnMarineBU) e.nextElement() ) ).print( os, indent + 2 );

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
        // Returns what print writes, decoded with the platform default charset.
        java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( bao );
        print( ps );
        return bao.toString();
    }
}
