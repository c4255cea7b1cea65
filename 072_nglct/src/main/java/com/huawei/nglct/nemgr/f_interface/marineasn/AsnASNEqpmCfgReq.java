/*
 * Codes a request record as one sequence: three identifiers, a list of batches, modDepth, cmdType
 * and two optional integers. serialize and deserialize walk the fields in the same order, and the
 * nested AsnASNEqpmBatchList is coded inline by its own methods. direction and value carry the
 * tags built from (2, 0) and (2, 1), and each is on the wire only when it is non-null on the
 * sending side. print renders every field, nesting the batch list two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNEqpmCfgReq implements FStruct {

    public BigInteger userID;
    public BigInteger neID;
    public BigInteger lineID;
    /**
     * Created empty, so deserialize can fill it directly; a decode appends to whatever the list
     * already holds.
     */
    public AsnASNEqpmBatchList eqpmBatchList = new AsnASNEqpmBatchList();
    public BigInteger modDepth;
    public BigInteger cmdType;
    /**
     * Null marks this optional field as absent; value below follows the same rule.
     */
    public BigInteger direction = null;
    public BigInteger value = null;

    public AsnASNEqpmCfgReq() {
    }

    public AsnASNEqpmCfgReq(AsnASNEqpmCfgReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        lineID = arg.lineID;
        // The batch list is a new Vector, but it holds the same AsnASNEqpmBatch objects as arg's
        // list, so editing a batch affects both requests.
        eqpmBatchList = new AsnASNEqpmBatchList( arg.eqpmBatchList );
        modDepth = arg.modDepth;
        cmdType = arg.cmdType;
        direction = arg.direction;
        value = arg.value;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( neID );
        enc.serializeInteger( lineID );
        eqpmBatchList.serialize( enc );
        enc.serializeInteger( modDepth );
        enc.serializeInteger( cmdType );
        // The two optional fields keep distinct tags, (2, 0) and (2, 1), because either may be
        // missing and the decoder tells them apart by tag. For example, with direction null and
        // value 7, only value is written, under (2, 1).
        if ( direction != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeInteger( direction );
        }
        if ( value != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            enc.serializeInteger( value );
        }
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        lineID = dec.deserializeInteger();
        eqpmBatchList.deserialize( dec );
        modDepth = dec.deserializeInteger();
        cmdType = dec.deserializeInteger();
        // An absent optional field keeps its prior value, which is null on a fresh request.
        if ( !dec.isNextOptional(Decoder.buildTag( 2, 0 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            direction = dec.deserializeInteger();
        }
        if ( !dec.isNextOptional(Decoder.buildTag( 2, 1 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            value = dec.deserializeInteger();
        }
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "userID = " );
        os.print( this.userID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "neID = " );
        os.print( this.neID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "lineID = " );
        os.print( this.lineID.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "eqpmTempList = " );
        this.eqpmBatchList.print( os, indent + 2 );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "modDepth = " );
        os.print( this.modDepth.toString() );
        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
        os.print( "cmdType = " );
        os.print( this.cmdType.toString() );
        os.println( ',' );
        if ( this.direction != null ) {
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            os.print( "direction = " );
            os.print( this.direction.toString() );
        }
        os.println( ',' );
        if ( this.value != null ) {
            for ( ii = 0; ii < indent + 2; ++ii ) os.print( ' ' );
            os.print( "value = " );
            os.print( this.value.toString() );
        }
        os.println();
        for ( ii = 0; ii < indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print(PrintStream os) {
        print( os, 0 );
    }

}
