/*
 * Carries one record, an octet string and two integers, through the FStruct encoder and decoder as
 * one sequence, and dumps it as indented text. serialize and deserialize walk name, elecDirection
 * and isEarth in the same order, so both must change together to stay compatible.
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

public class AsnASNBUPort implements FStruct {

    public byte[] name;
    public BigInteger elecDirection;
    public BigInteger isEarth;

    public AsnASNBUPort() {
    }

    /**
     * The copy gets its own name array, while the two BigInteger values are shared, since they
     * cannot change. arg.name must not be null.
     */
    public AsnASNBUPort(AsnASNBUPort arg) {
        name = new byte[ arg.name.length ];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        elecDirection = arg.elecDirection;
        isEarth = arg.isEarth;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed back to finishedBy after the last field, pairing the
        // open with the close.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( name );
        enc.serializeInteger( elecDirection );
        enc.serializeInteger( isEarth );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        elecDirection = dec.deserializeInteger();
        isEarth = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print(PrintStream os, int indent) {
        // Fields go two spaces deeper than indent, and '}' closes at indent with no newline after
        // it. For example, indent 0 puts each field at column 2 and '}' at column 0.
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "name = " );
        try {
            new FormatedOutputStream( os ).write( this.name );
        } catch ( IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "elecDirection = " );
        os.print( this.elecDirection.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "isEarth = " );
        os.print( this.isEarth.toString() );
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }

}
