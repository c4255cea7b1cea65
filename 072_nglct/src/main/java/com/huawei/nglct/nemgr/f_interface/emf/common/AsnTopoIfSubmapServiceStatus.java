/*
 * Holds one service-state value and a submap ID byte string as a two-field sequence, and converts
 * it to and from BER through the shared Encoder and Decoder. Both directions handle the fields in
 * the same order, state first and then the ID. The nested AsnSeviceState writes and reads itself
 * at its place in the stream, so changing the order on one side alone breaks the other. print
 * shows the same two fields as indented text.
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
public class AsnTopoIfSubmapServiceStatus implements FStruct {
    public AsnSeviceState oAsnSeviceState = new AsnSeviceState();
    public byte[] strSubmapID; // OCTET STRING

    public AsnTopoIfSubmapServiceStatus() {}
    /**
     * Builds the nested state through its own copy constructor and copies the ID bytes into a new
     * array, so later changes to arg's array do not show here. arg.strSubmapID must be non-null,
     * because its length is read without a check.
     */
    public AsnTopoIfSubmapServiceStatus( AsnTopoIfSubmapServiceStatus arg ) {
        oAsnSeviceState = new AsnSeviceState( arg.oAsnSeviceState );
        strSubmapID = new byte[arg.strSubmapID.length];
        System.arraycopy( arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length );
    }
    /**
     * Encode type as BER
     */
    public void serialize( final Encoder enc ) throws FStruException {
        // The number returned here is handed to finishedBy after both fields are written, which
        // pairs the opening of this sequence with its close.
        int seq_nr = enc.serializeSequence();
        // serialize -- oAsnSeviceState
        oAsnSeviceState.serialize( enc );
        // serialize -- strSubmapID
        enc.serializeOctetString( strSubmapID );

        enc.finishedBy( seq_nr );
    }
    /**
     * Decode type from BER
     */
    public void deserialize( final Decoder dec ) throws FStruException {
        // Fields are read in the order serialize wrote them. The decoded array replaces
        // strSubmapID rather than filling the old one.
        int seq_nr = dec.deserializeSequence();

        // deserialize -- oAsnSeviceState
        oAsnSeviceState.deserialize( dec );
        // deserialize -- strSubmapID
        strSubmapID = dec.deserializeOctetString();

        dec.finishedBy( seq_nr );
    }
    /**
     * Print this data object in readable form
     */
    public void print( PrintStream os, int indent ) {
        // Field lines get indent + 2 spaces and the closing brace gets indent spaces, while the
        // two header lines get none; with indent 0 a field line starts with two spaces. No newline
        // follows the brace, so the caller ends that line.
        int ii;
        os.println( "-- asn file name: AsnTopoIfSubmapServiceStatus --" );
        os.println( "{ -- SEQUENCE --" );

        for( ii = 0; ii < indent + 2; ++ii ) {
            os.print( ' ' );
        }
        os.print( "oAsnSeviceState = " );
        oAsnSeviceState.print( os, indent + 2 );
        os.println( ',' );

        for( ii = 0; ii < indent + 2; ++ii ) {
            os.print( ' ' );
        }
        os.print( "strSubmapID = " );
        // If the formatted write throws IOException, placeholder text is printed in place of the
        // bytes so the layout stays complete.
        try {
            new FormatedOutputStream( os ).write( strSubmapID );
        }
        catch( IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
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
