/*
 * Models a poll-status update: a required integer status plus two optional fields, a device ID and
 * a node ID byte string, encoded as a BER sequence in that order. Absence is marked in-band, with
 * -1 for the device ID and null for the node ID. serialize, deserialize and print all test these
 * same markers. Each optional field is written with its own implicit tag, so the decoder can tell
 * which of them is present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTopoIfUpdateDevPollStatus implements FStruct {
    public int iPollStatus;
    /**
     * Because -1 marks absence, a device ID equal to -1 is never written to the stream.
     */
    public int iDevID = -1; // OPTIONAL
    public byte[] strNodeID = null; // OCTET STRING -- OPTIONAL

    public AsnTopoIfUpdateDevPollStatus() {}
    /**
     * The node ID array is copied only when arg has one; otherwise the copy keeps its null default
     * and the field stays absent.
     */
    public AsnTopoIfUpdateDevPollStatus( AsnTopoIfUpdateDevPollStatus arg ) {
        iPollStatus = arg.iPollStatus;
        iDevID = arg.iDevID;
        if( arg.strNodeID != null ) {
            strNodeID = new byte[arg.strNodeID.length];
            System.arraycopy( arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length );
        }
    }
    /**
     * Encode this type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // serialize -- iPollStatus
        enc.serializeInteger( iPollStatus );
        // serialize -- iDevID (-1 means absent)
        if( iDevID != -1 ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeInteger( iDevID );
        }
        // serialize -- strNodeID
        if( strNodeID != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            enc.serializeOctetString( strNodeID );
        }

        enc.finishedBy( seq_nr );
    }
    /**
     * Decode this type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // The required status is read first. Each optional field is then read only when
        // isNextOptional returns false for its tag, checked in the same order serialize wrote
        // them.
        final int seq_nr = dec.deserializeSequence();

        // deserialize -- iPollStatus
        iPollStatus = dec.deserializeIntegerAsInt();
        // deserialize -- iDevID
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            iDevID = dec.deserializeIntegerAsInt();
        }
        // deserialize -- strNodeID
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            strNodeID = dec.deserializeOctetString();
        }

        dec.finishedBy( seq_nr );
    }
    /**
     * Print this type in readable form
     */
    public void print( final PrintStream os, final int indent ) {
        // Absent optional fields print no name or value, but the comma line after iDevID and the
        // newline after strNodeID are printed either way.
        int ii;
        os.println( "-- asn file name: AsnTopoIfUpdateDevPollStatus --" );
        os.println( "{ -- SEQUENCE --" );

        for( ii = 0; ii < indent + 2; ++ii ) {
            os.print( ' ' );
        }
        os.print( "iPollStatus = " );
        os.print( iPollStatus );
        os.println( ',' );

        if( iDevID != -1 ) {
            for( ii = 0; ii < indent + 2; ++ii ) {
                os.print( ' ' );
            }
            os.print( "iDevID = " );
            os.print( iDevID );
        }
        os.println( ',' );

        if( strNodeID != null ) {
            for( ii = 0; ii < indent + 2; ++ii ) {
                os.print( ' ' );
            }
            os.print( "strNodeID = " );
            // If the formatted write throws IOException, placeholder text is printed in place of
            // the node ID bytes.
            try {
                new FormatedOutputStream( os ).write( strNodeID );
            }
            catch( IOException ex ) {
                os.print( "( unprintable OCTET STRING value )" );
            }
        }
        os.println();

        for( ii = 0; ii < indent; ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }
}
