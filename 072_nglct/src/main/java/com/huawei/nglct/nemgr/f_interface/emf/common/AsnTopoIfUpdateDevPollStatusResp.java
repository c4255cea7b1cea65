/*
 * Pairs an integer result with a list of poll-status records in one BER sequence: the result
 * first, then the list, which AsnTopoIfUpdateDevPollStatusRespSeqOf encodes. serialize and
 * deserialize handle the two fields in the same order. print nests the list's own output two
 * spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTopoIfUpdateDevPollStatusResp implements FStruct {
    public int iResult;
    public AsnTopoIfUpdateDevPollStatusRespSeqOf oDevStatusSet = new AsnTopoIfUpdateDevPollStatusRespSeqOf();

    public AsnTopoIfUpdateDevPollStatusResp() {}
    /**
     * The list is rebuilt through its copy constructor, which reuses the element objects, so the
     * new response shares its records with arg.
     */
    public AsnTopoIfUpdateDevPollStatusResp( AsnTopoIfUpdateDevPollStatusResp arg ) {
        iResult = arg.iResult;
        oDevStatusSet = new AsnTopoIfUpdateDevPollStatusRespSeqOf( arg.oDevStatusSet );
    }
    /**
     * Encode type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        // The list writes its own SEQUENCE OF inside this sequence, before finishedBy closes the
        // outer one.
        int seq_nr = enc.serializeSequence();
        // serialize -- iResult
        enc.serializeInteger( iResult );
        // serialize -- oDevStatusSet
        oDevStatusSet.serialize( enc );

        enc.finishedBy( seq_nr );
    }
    /**
     * Decode type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // The list decodes by appending, so decoding twice into the same object keeps the records
        // from both messages.
        int seq_nr = dec.deserializeSequence();

        // deserialize -- iResult
        iResult = dec.deserializeIntegerAsInt();
        // deserialize -- oDevStatusSet
        oDevStatusSet.deserialize( dec );

        dec.finishedBy( seq_nr );
    }
    /**
     * Print this type in readable form
     */
    public void print( final PrintStream os, final int indent ) {
        // The list's print stops at its closing brace without a newline, so the println that
        // follows it ends that line before this object's own brace.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateDevPollStatusResp --" );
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
        os.print( "oDevStatusSet = " );
        oDevStatusSet.print( os, indent + 2 );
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
