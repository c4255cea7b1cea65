/*
 * Carries a byte-array buname and three integers, butype, posX and posY, and encodes them as one
 * sequence through the Encoder and Decoder in that fixed order. print writes an indented text form
 * and passes buname through a FormatedOutputStream. If that write fails, print writes a
 * placeholder instead.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineBUForTOPO
    implements FStruct {

    /**
     * <code>buname</code>:String
     */
    public byte[] buname;

    /**
     * <code>butype</code>:Integer
     */
    public java.math.BigInteger butype;

    /**
     * <code>posX</code>:Integer
     */
    public java.math.BigInteger posX;

    /**
     * <code>posY</code>:Integer
     */
    public java.math.BigInteger posY;

    /**
     * Leaves all four fields null until deserialize or the caller sets them; print needs the three
     * integers to be non-null.
     */
    public AsnMarineBUForTOPO() {}

    /**
     * Copies buname into a fresh array, so arg.buname must be non-null; the integers are shared,
     * which is harmless because BigInteger is immutable.
     */
    public AsnMarineBUForTOPO( AsnMarineBUForTOPO arg ) {
        buname = new byte[arg.buname.length];
        System.arraycopy( arg.buname, 0, buname, 0, arg.buname.length );
        butype = arg.butype;
        posX = arg.posX;
        posY = arg.posY;
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( buname );
        enc.serializeInteger( butype );
        enc.serializeInteger( posX );
        enc.serializeInteger( posY );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        // The fields must be read in the same order serialize writes them, or values land in the
        // wrong fields.
        int seq_nr = dec.deserializeSequence();
        buname = dec.deserializeOctetString();
        butype = dec.deserializeInteger();
        posX = dec.deserializeInteger();
        posY = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "buname = " );

        // An IOException from the formatted write is caught here, so a placeholder takes the
        // value's place and print goes on with the remaining fields.
        try {
            ( new FormatedOutputStream( os ) ).write( buname );
        } catch ( java.io.IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }

        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "butype = " );
        os.print( this.butype.toString() );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "posX = " );
        os.print( this.posX.toString() );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "posY = " );
        os.print( this.posY.toString() );
        os.println();

        for ( int ii = 0;ii < indent;ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
}
