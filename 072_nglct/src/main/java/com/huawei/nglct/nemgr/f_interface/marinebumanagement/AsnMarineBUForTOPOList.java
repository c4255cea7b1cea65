/*
 * Keeps AsnMarineBUForTOPO elements in a raw Vector and reads and writes them as one sequence-of,
 * with each element encoding its own sequence. print gives a braced, comma-separated listing of
 * the elements.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUForTOPOList
    extends java.util.Vector
    implements FStruct {
    public AsnMarineBUForTOPOList() {}

    /**
     * Copies references only, so the new list and arg hold the same AsnMarineBUForTOPO objects.
     */
    public AsnMarineBUForTOPOList( AsnMarineBUForTOPOList arg ) {
        java.util.Enumeration e = arg.elements();

        while ( e.hasMoreElements() ) {
            addElement( (AsnMarineBUForTOPO) ( (AsnMarineBUForTOPO) e.nextElement() ) );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();

        while ( e.hasMoreElements() ) {
            ( (AsnMarineBUForTOPO) ( (AsnMarineBUForTOPO) e.nextElement() ) ).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New elements are added after any already present; an empty sequence-of leaves the list
        // as it was.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnMarineBUForTOPO tmp = new AsnMarineBUForTOPO();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( java.io.PrintStream os, int indent ) {
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );

        java.util.Enumeration e = this.elements();

        // With one element at indent 2, the output is the header, four spaces, the element, a
        // newline, then two spaces and "}".
        while ( e.hasMoreElements() ) {

            if ( !nonePrinted ) {
                os.println( ',' );
            }

            nonePrinted = false;

            for ( int ii = 0;ii < indent + 2;ii++ ) {
                os.print( ' ' );
            }

            ( (AsnMarineBUForTOPO) ( (AsnMarineBUForTOPO) e.nextElement() ) ).print( os, indent + 2 );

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
}
