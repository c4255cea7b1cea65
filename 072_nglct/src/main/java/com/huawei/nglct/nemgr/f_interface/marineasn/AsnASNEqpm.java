/*
 * Encodes and decodes one record of five integers as a sequence, where vendor has a default of 2
 * and may be left off the wire. serialize omits vendor when it equals 2 unless the encoder asks
 * for defaults. deserialize reads vendor only when the decoder finds it present; otherwise the
 * field keeps its current value.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNEqpm implements FStruct {

    /**
     * Starts at 2, the value deserialize leaves in place when vendor is absent from the input.
     */
    public BigInteger vendor = BigInteger.valueOf( 2 );
    public BigInteger eqpmType;
    public BigInteger mainVer;
    public BigInteger minVer;
    public BigInteger microVer;

    public AsnASNEqpm() {
    }

    public AsnASNEqpm(AsnASNEqpm arg) {
        // Copies references only; BigInteger values cannot change, so the two objects stay
        // independent.
        vendor = arg.vendor;
        eqpmType = arg.eqpmType;
        mainVer = arg.mainVer;
        minVer = arg.minVer;
        microVer = arg.microVer;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // For example, vendor 2 is skipped unless serializeDefault() is true, while vendor 5 is
        // always written. When written, it carries the implicit tag built from (2, 0).
        if ( enc.serializeDefault() ||!vendor.equals( BigInteger.valueOf( 2 )) ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeInteger( vendor );
        }
        enc.serializeInteger( eqpmType );
        enc.serializeInteger( mainVer );
        enc.serializeInteger( minVer );
        enc.serializeInteger( microVer );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Uses the same (2, 0) tag as serialize, so that both sides agree on which element is
        // vendor.
        if ( !dec.isNextDefault( Decoder.buildTag( 2, 0 )) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            vendor = dec.deserializeInteger();
        }
        eqpmType = dec.deserializeInteger();
        mainVer = dec.deserializeInteger();
        minVer = dec.deserializeInteger();
        microVer = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "vendor = " );
        os.print( this.vendor.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "eqpmType = " );
        os.print( this.eqpmType.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "mainVer = " );
        os.print( this.mainVer.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "minVer = " );
        os.print( this.minVer.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "microVer = " );
        os.print( this.microVer.toString() );
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }

}
