/*
 * Carries an integer result followed by a list of link service-status entries as one BER sequence,
 * with the list encoded by AsnTopoIfUpdateLinkServiceStatusRespSeqOf. Encoding and decoding walk
 * the result and then the list, and the two sides must keep that order. print writes both fields,
 * with the list's text nested two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoIfUpdateLinkServiceStatusResp implements FStruct {
    public int iResult;
    public AsnTopoIfUpdateLinkServiceStatusRespSeqOf oLinkServiceStatusStatusSet = new AsnTopoIfUpdateLinkServiceStatusRespSeqOf();

    public AsnTopoIfUpdateLinkServiceStatusResp() {}
    /**
     * The list copy constructor reuses the entry objects, so this response and arg share their
     * link entries while holding separate list objects.
     */
    public AsnTopoIfUpdateLinkServiceStatusResp( AsnTopoIfUpdateLinkServiceStatusResp arg ) {
        iResult = arg.iResult;
        oLinkServiceStatusStatusSet = new AsnTopoIfUpdateLinkServiceStatusRespSeqOf( arg.oLinkServiceStatusStatusSet );
    }
    /**
     * Encode this type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        // The list opens and closes its own SEQUENCE OF between the result and finishedBy, so it
        // ends up nested inside this sequence.
        final int seq_nr = enc.serializeSequence();
        // serialize -- iResult
        enc.serializeInteger( iResult );
        // serialize -- oLinkServiceStatusStatusSet
        oLinkServiceStatusStatusSet.serialize( enc );

        enc.finishedBy( seq_nr );
    }
    /**
     * Decode this type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // Because the list decodes by appending, decoding a second message into the same object
        // adds its entries after the first message's entries.
        final int seq_nr = dec.deserializeSequence();

        // deserialize -- iResult
        iResult = dec.deserializeIntegerAsInt();
        // deserialize -- oLinkServiceStatusStatusSet
        oLinkServiceStatusStatusSet.deserialize( dec );

        dec.finishedBy( seq_nr );
    }
    /**
     * Print this type in readable form
     */
    public void print( final PrintStream os, final int indent ) {
        // The newline after the list's print is needed because the list ends at its brace without
        // one; without it this object's closing brace would land on the same line.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateLinkServiceStatusResp --" );
        os.println( "{ -- SEQUENCE --" );

        for( ii = 0; ii < indent + 2; ++ii ) {
            os.print( ' ' );
        }
        os.print( "iResult = " );
        os.print( iResult );
        os.println( ',' );

        for( ii = 0; ii < indent + 2; ++ii ) {
            os.print( ' ' );
        }
        os.print( "oLinkServiceStatusStatusSet = " );
        oLinkServiceStatusStatusSet.print( os, indent + 2 );
        os.println();

        for( ii = 0; ii < indent; ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( final PrintStream os ) {
        print( os, 0 );
    }
}
