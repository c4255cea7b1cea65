/*
 * Keeps AsnResID elements in a Vector and moves them through an Encoder or Decoder as one SEQUENCE
 * OF, with each element encoding itself. print renders the list as text and hands each element to
 * its own print two spaces deeper.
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
public class AsnRelationSeqOf extends Vector implements FStruct {

    public AsnRelationSeqOf() {
    }

    /**
     * Shares the source's AsnResID objects instead of copying them, and any element of another
     * type throws ClassCastException.
     */
    public AsnRelationSeqOf( AsnRelationSeqOf arg ) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement( (AsnResID)(( AsnResID )e.nextElement()) );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // Every element is written between opening the sequence and closing it with the returned
        // number, so an empty list gives an empty sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnResID)(( AsnResID )e.nextElement())).serialize( enc );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until the decoder reports the sequence done, appending to whatever the list
        // already holds.
        while (!dec.finishedBy( seq_of_nr )) {
            AsnResID tmp = new AsnResID();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnRelationSeqOf --");

        boolean nonePrinted = true;

	os.println( "{ -- SEQUENCE OF --" );

	Enumeration e = elements();
        while (e.hasMoreElements()) {

		/* not first element, so print comma before next field */

            if (!nonePrinted)
                os.println( ',' );

            // The comma lands right after the previous element's last printed character, so two
            // elements at indent 0 come out as '  <first>,' then '  <second>' on the next line.
            nonePrinted = false;                                                            // The next field needs a comma

            for( int ii=0 ; ii<indent+2 ; ii++ )
                os.print( ' ' );

            (( AsnResID )e.nextElement()).print( os, indent+2 );

            if (!e.hasMoreElements())
                os.println();
        }

	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
};

// End of file AsnRelationSeqOf.java
