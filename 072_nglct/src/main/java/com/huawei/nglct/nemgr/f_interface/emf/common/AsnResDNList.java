/*
 * Holds raw byte arrays in a Vector and encodes or decodes them as a SEQUENCE OF OCTET STRING
 * values. Unlike the sibling lists, the elements have no print of their own, so print hex-formats
 * each array through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnResDNList extends Vector implements FStruct {

    public AsnResDNList() {
    }

    /**
     * The new list points at the same byte arrays, so writing into an array changes it in both.
     */
    public AsnResDNList( AsnResDNList arg ) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement( (byte[])(( byte[] )e.nextElement()) );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // An element that is not a byte[] throws ClassCastException before anything more is
        // encoded.
        while (e.hasMoreElements())
            enc.serializeOctetString( (byte[])(( byte[] )e.nextElement()) );
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy( seq_of_nr )) {
            // Each OCTET STRING becomes a new array appended after any arrays already present.
            byte[] tmp = dec.deserializeOctetString();
            addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        // No '-- asn file name' header is printed here, so the output starts directly with the
        // opening brace.
        boolean nonePrinted = true;

	os.println( "{ -- SEQUENCE OF --" );

	Enumeration e = elements();
        while (e.hasMoreElements()) {

		/* not first element, so print comma before next field */

            if (!nonePrinted)
                os.println( ',' );

            nonePrinted = false;                                                            // The next field needs a comma

            for( int ii=0 ; ii<indent+2 ; ii++ )
                os.print( ' ' );

		{

			/* The printing of the binary field : */

			try {
				(new FormatedOutputStream( os )).write( (byte[])(( byte[] )e.nextElement()) );
			} catch( IOException ex ) {
				// The element has already been taken from the enumeration when write fails, so the
				// loop still moves on to the next array.
				os.print( "( unprintable OCTET STRING value )" );
			}

		}

            if (!e.hasMoreElements())
                os.println();
        }

	// For an empty list this brace follows the opening line directly.
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
};

// End of file AsnResDNList.java
