/*
 * Holds two AsnMarineLineStr values and three big integers and converts them to and from one
 * sequence through the FStruct Encoder and Decoder. serialize and deserialize use the same fixed
 * field order: srcLineStr, snkLineStr, lineId, dtLineId, currentStatus. Changing the order in one
 * method without the other breaks round trips. print renders an indented text form, and toString
 * captures that text into a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUBondDTLine
    implements FStruct {
    public AsnMarineLineStr srcLineStr;
    public AsnMarineLineStr snkLineStr;
    public java.math.BigInteger lineId;
    public java.math.BigInteger dtLineId;
    public java.math.BigInteger currentStatus;

    /**
     * Creates both nested line strings so deserialize can fill them in place; the three integers
     * stay null until they are set or decoded.
     */
    public AsnMarineBUBondDTLine() {
        srcLineStr = new AsnMarineLineStr();
        snkLineStr = new AsnMarineLineStr();
    }

    /**
     * Builds new nested line strings from arg's values, but shares the BigInteger fields, which is
     * harmless because BigInteger is immutable.
     */
    public AsnMarineBUBondDTLine( AsnMarineBUBondDTLine arg ) {
        srcLineStr = new AsnMarineLineStr( arg.srcLineStr );
        snkLineStr = new AsnMarineLineStr( arg.snkLineStr );
        lineId = arg.lineId;
        dtLineId = arg.dtLineId;
        currentStatus = arg.currentStatus;
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // The number returned when the sequence is opened must be passed to finishedBy to close
        // that same sequence.
        int seq_nr = enc.serializeSequence();
        srcLineStr.serialize( enc );
        snkLineStr.serialize( enc );
        enc.serializeInteger( lineId );
        enc.serializeInteger( dtLineId );
        enc.serializeInteger( currentStatus );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        // Nested values are decoded into the objects the constructor made, so srcLineStr and
        // snkLineStr must be non-null here.
        int seq_nr = dec.deserializeSequence();

        srcLineStr.deserialize( dec );
        snkLineStr.deserialize( dec );
        lineId = dec.deserializeInteger();
        dtLineId = dec.deserializeInteger();
        currentStatus = dec.deserializeInteger();

        dec.finishedBy( seq_nr );
    }

    /**
     * Every integer field must be non-null, since toString is called on each. Fields print at
     * indent + 2, and the closing brace prints at indent with no trailing newline.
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

        os.print( "dtLineId = " );
        os.print( this.dtLineId.toString() );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "currentStatus = " );
        os.print( this.currentStatus.toString() );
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
        // Routes print output into an in-memory buffer and returns it decoded with the platform
        // default charset.
        java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( bao );
        print( ps );
        return bao.toString();
    }
}
