/*
 * Holds an ordered list of AsnDistinguishedResource elements and converts it to and from a
 * "sequence of" in the Encoder/Decoder stream. It can also print the list. It extends a raw
 * Vector, so any object can be added, but copying, encoding and printing cast every element to
 * AsnDistinguishedResource. A list with any other element type throws ClassCastException in those
 * methods.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN file name: AsnOtherToSvrQryAlmEventReqSeqOf
 */

@Deprecated
public class AsnOtherToSvrQryAlmEventReqSeqOf
    extends Vector
    implements FStruct
{
    public AsnOtherToSvrQryAlmEventReqSeqOf() {
    }

    /**
     * Adds the same element references as arg, so the two lists share their elements.
     */
    public AsnOtherToSvrQryAlmEventReqSeqOf( AsnOtherToSvrQryAlmEventReqSeqOf arg ) {
        for ( Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement( (AsnDistinguishedResource)e.nextElement() );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ( (AsnDistinguishedResource)e.nextElement() ).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty encoded list adds nothing; decoded
        // elements are appended after any existing ones.
        while ( !dec.finishedBy( seq_of_nr ) ) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: AsnOtherToSvrQryAlmEventReqSeqOf --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        for ( Enumeration e = this.elements(); e.hasMoreElements(); ) {
            // A comma goes before every element except the first, and a newline follows the last
            // one. An empty list prints just the header line and the closing brace.
            if ( !nonePrinted ) {
                os.println( ',' );
            }
            nonePrinted = false;
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            ( (AsnDistinguishedResource)e.nextElement() ).print( os, indent + 2 );
            if ( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii = 0;
              ii < indent;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
}
