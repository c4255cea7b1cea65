/*
 * Keeps AsnMarineBUBondDTLine elements in a raw Vector and encodes them as one sequence-of, with
 * each element writing its own sequence in turn. deserialize reads elements until the Decoder
 * reports the sequence-of finished. print lists the elements inside braces with comma separators.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUBondDTLineList
    extends java.util.Vector
    implements FStruct {
    public AsnMarineBUBondDTLineList() {}

    /**
     * Adds the same element objects that arg holds, so both lists share them; any element that is
     * not an AsnMarineBUBondDTLine throws ClassCastException.
     */
    public AsnMarineBUBondDTLineList( AsnMarineBUBondDTLineList arg ) {
        java.util.Enumeration e = arg.elements();

        while ( e.hasMoreElements() ) {
            addElement( (AsnMarineBUBondDTLine) ( (AsnMarineBUBondDTLine) e.nextElement() ) );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();

        while ( e.hasMoreElements() ) {
            ( (AsnMarineBUBondDTLine) ( (AsnMarineBUBondDTLine) e.nextElement() ) ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to whatever the list already holds instead of clearing it first; an empty
        // sequence-of adds nothing.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnMarineBUBondDTLine tmp = new AsnMarineBUBondDTLine();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    /**
     * With two elements at indent 0, the output is the header line, then each element after two
     * spaces, the first followed by a comma line and the last by a newline, then "}". An empty
     * list prints only the header line and "}".
     */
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

            ( (AsnMarineBUBondDTLine) ( (AsnMarineBUBondDTLine) e.nextElement() ) ).print( os, indent + 2 );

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
