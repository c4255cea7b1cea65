/*
 * Holds two AsnMarineLineStr values, two integers and a byte-array remark, and moves them through
 * the Encoder and Decoder as one sequence in the fixed order srcLineStr, snkLineStr, lineId,
 * remark, controlPart. The remark travels as an octet string, and print turns its bytes into text
 * with the platform default charset. toString captures the print output as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUBondLine
    implements FStruct {
    public AsnMarineLineStr srcLineStr;
    public AsnMarineLineStr snkLineStr;

    /**
     * <code>lineId</code>:Integer
     */
    public java.math.BigInteger lineId;

    /**
     * <code>remark</code>:String
     */
    public byte[] remark;

    /**
     * <code>controlPart</code>:Integer
     */
    public java.math.BigInteger controlPart;

    /**
     * Pre-creates the nested line strings, which deserialize fills in place.
     */
    public AsnMarineBUBondLine() {
        srcLineStr = new AsnMarineLineStr();
        snkLineStr = new AsnMarineLineStr();
    }

    /**
     * Copies the remark into a new array, so later edits to either object's bytes stay separate;
     * arg.remark must be non-null or this throws NullPointerException.
     */
    public AsnMarineBUBondLine( AsnMarineBUBondLine arg ) {
        srcLineStr = new AsnMarineLineStr( arg.srcLineStr );
        snkLineStr = new AsnMarineLineStr( arg.snkLineStr );
        lineId = arg.lineId;
        remark = new byte[arg.remark.length];
        System.arraycopy( arg.remark, 0, remark, 0, arg.remark.length );
        controlPart = arg.controlPart;
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        srcLineStr.serialize( enc );
        snkLineStr.serialize( enc );
        enc.serializeInteger( lineId );
        // Must stay between lineId and controlPart to match the read order in deserialize.
        enc.serializeOctetString( remark );
        enc.serializeInteger( controlPart );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        srcLineStr.deserialize( dec );
        snkLineStr.deserialize( dec );
        lineId = dec.deserializeInteger();
        // Replaces the remark array with the one the Decoder returns instead of writing into the
        // old array.
        remark = dec.deserializeOctetString();
        controlPart = dec.deserializeInteger();

        dec.finishedBy( seq_nr );
    }

    /**
     * lineId and controlPart must be non-null here because toString is called on them; nested
     * fields print at indent + 2.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "srcLineStr = " );
        srcLineStr.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "snkLineStr = " );
        snkLineStr.print( os, indent + 2 );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "lineId = " );
        os.print( this.lineId.toString() );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "remark = " );

        // A null remark leaves the value blank after its label instead of failing.
        if ( this.remark != null ) {
            os.print( new String( this.remark ) );
        }

        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "controlPart = " );
        os.print( this.controlPart.toString() );
        os.println();

        for ( int ii = 0;ii < indent;ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( bao );
        print( ps );
        return bao.toString();
    }
}
