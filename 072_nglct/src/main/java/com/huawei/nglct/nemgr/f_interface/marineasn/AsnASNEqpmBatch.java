/*
 * Codes a batch entry as one sequence: an address, an optional logInfo octet string and a nested
 * AsnASNEqpm. logInfo is written only when non-null and read only when the decoder finds it, under
 * the tag built from (2, 2). lineEqpm is coded inside this sequence through its own serialize and
 * deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnASNEqpmBatch implements FStruct {

    public BigInteger address;
    /**
     * Null means absent: the field is then not encoded, and its line is not printed.
     */
    public byte[] logInfo = null;
    /**
     * Created up front, so a fresh batch can be decoded into without setting it first.
     */
    public AsnASNEqpm lineEqpm = new AsnASNEqpm();

    public AsnASNEqpmBatch() {
    }

    /**
     * Copies logInfo into a new array when present and copies lineEqpm through its own copy
     * constructor, so the copy shares no mutable state with arg.
     */
    public AsnASNEqpmBatch(AsnASNEqpmBatch arg) {
        address = arg.address;
        if ( arg.logInfo != null ) {
            logInfo = new byte[ arg.logInfo.length ];
            System.arraycopy(arg.logInfo, 0, logInfo, 0, arg.logInfo.length);
        }
        lineEqpm = new AsnASNEqpm( arg.lineEqpm );
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(address);

        if ( logInfo != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            enc.serializeOctetString( logInfo );
        }
        lineEqpm.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        address = dec.deserializeInteger();
        // When logInfo is absent, the field keeps its previous value, which is null on a fresh
        // object.
        if ( !dec.isNextOptional(Decoder.buildTag( 2, 2 )) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            logInfo = dec.deserializeOctetString();
        }
        lineEqpm.deserialize( dec);
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "address = " );
        os.print( this.address.toString() );
        os.println( ',' );
        if ( this.logInfo != null ) {
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            os.print( "logInfo = " );
            try {
                new FormatedOutputStream( os ).write( this.logInfo );
            } catch ( IOException ex ) {
                os.print( "( unprintable OCTET STRING value )" );
            }
        }
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "lineEqpm = " );
        this.lineEqpm.print( os, indent + 2 );
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }
}
