/*
 * Holds a response of five int members followed by a result list. It encodes and decodes them
 * through Encoder/Decoder as one sequence, and can print them as indented text. Every member is
 * mandatory, with no tags or absent markers, so encoder and decoder must agree only on the fixed
 * order. The result list is created up front and decoded in place.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToSvrQryAlmOptionalRsp
    implements FStruct
{
    public int ucResult;
    public int ucTypeFlag;
    public int ucTblTypeFlag;
    public int ucTotolFrame;
    public int ucCurFrame;
    public AsnIfmsOptionalStrcList qryResult = new AsnIfmsOptionalStrcList();

    public AsnOtherToSvrQryAlmOptionalRsp() {}

    public AsnOtherToSvrQryAlmOptionalRsp( AsnOtherToSvrQryAlmOptionalRsp arg ) {
        this.ucResult = arg.ucResult;
        this.ucTypeFlag = arg.ucTypeFlag;
        this.ucTblTypeFlag = arg.ucTblTypeFlag;
        this.ucTotolFrame = arg.ucTotolFrame;
        this.ucCurFrame = arg.ucCurFrame;
        // The result list is passed to its type's copy constructor, so the copy gets a new list
        // object.
        this.qryResult = new AsnIfmsOptionalStrcList( arg.qryResult );
    }

    /**
     * Writes the five integers and then the list, in exactly the order deserialize reads them.
     */
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.ucResult );
        enc.serializeInteger( this.ucTypeFlag );
        enc.serializeInteger( this.ucTblTypeFlag );
        enc.serializeInteger( this.ucTotolFrame );
        enc.serializeInteger( this.ucCurFrame );
        this.qryResult.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    /**
     * Every member is required, so input that lacks any of them is left for the Decoder calls to
     * reject; qryResult is filled in place rather than replaced.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ucResult = dec.deserializeIntegerAsInt();
        this.ucTypeFlag = dec.deserializeIntegerAsInt();
        this.ucTblTypeFlag = dec.deserializeIntegerAsInt();
        this.ucTotolFrame = dec.deserializeIntegerAsInt();
        this.ucCurFrame = dec.deserializeIntegerAsInt();
        this.qryResult.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Each member prints on its own line at indent + 2, with commas between members and no comma
     * after qryResult.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: AsnOtherToSvrQryAlmOptionalRsp --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucResult = " );
        os.print( this.ucResult );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucTypeFlag = " );
        os.print( this.ucTypeFlag );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucTblTypeFlag = " );
        os.print( this.ucTblTypeFlag );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucTotolFrame = " );
        os.print( this.ucTotolFrame );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucCurFrame = " );
        os.print( this.ucCurFrame );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "qryResult = " );
        this.qryResult.print( os, indent + 2 );
        // The closing brace is indented by indent and no newline follows it, so the caller
        // controls what comes next.
        os.println();
        for ( int ii = 0;
              ii < indent;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    /**
     * Prints at indent 0.
     */
    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
}
