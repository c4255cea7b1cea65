/*
 * Holds a request made of two int flags, a serial-number list, an optional event request, a third
 * int and an optional-condition structure. It encodes and decodes these through Encoder/Decoder in
 * declaration order, and can print them as indented text. The only optional member is the nested
 * event request. It is absent when null and carried under tag (2, 1). Every other member is always
 * present and always encoded.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToSvrQryAlmOptionalReq
    implements FStruct
{
    public int ucTypeFlag;
    public int ucTblTypeFlag;
    /**
     * Mandatory and created up front, unlike the optional lstSerialNo inside the event request;
     * decoding fills it in place.
     */
    public ASNULList lstSerialNo = new ASNULList();
    /**
     * Only optional member; null means it is not encoded.
     */
    public AsnOtherToSvrQryAlmEventReq otherConditon = null;
    public int bNeedExtend;
    public AsnIfmsOptionalStrc optionalCondition = new AsnIfmsOptionalStrc();

    public AsnOtherToSvrQryAlmOptionalReq() {}

    /**
     * arg.otherConditon must be non-null here, because it is passed straight to the event request
     * copy constructor, which reads its fields.
     */
    public AsnOtherToSvrQryAlmOptionalReq( AsnOtherToSvrQryAlmOptionalReq arg ) {
        this.ucTypeFlag = arg.ucTypeFlag;
        this.ucTblTypeFlag = arg.ucTblTypeFlag;
        this.lstSerialNo = new ASNULList( arg.lstSerialNo );
        this.otherConditon = new AsnOtherToSvrQryAlmEventReq( arg.otherConditon );
        this.bNeedExtend = arg.bNeedExtend;
        this.optionalCondition = new AsnIfmsOptionalStrc( arg.optionalCondition );
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.ucTypeFlag );
        enc.serializeInteger( this.ucTblTypeFlag );
        this.lstSerialNo.serialize( enc );
        // The nested request is written under tag (2, 1) only when present; the decoder checks for
        // that same tag at this position.
        if ( null != this.otherConditon ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            this.otherConditon.serialize( enc );
        }
        enc.serializeInteger( this.bNeedExtend );
        this.optionalCondition.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ucTypeFlag = dec.deserializeIntegerAsInt();
        this.ucTblTypeFlag = dec.deserializeIntegerAsInt();
        this.lstSerialNo.deserialize( dec );
        // If tag (2, 1) is present, a fresh event request is decoded; if it is absent,
        // otherConditon keeps its current value, which is null on a new instance.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            this.otherConditon = new AsnOtherToSvrQryAlmEventReq();
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            this.otherConditon.deserialize( dec );
        }
        this.bNeedExtend = dec.deserializeIntegerAsInt();
        // optionalCondition is decoded into the existing object, so it must not be null before
        // deserialize.
        this.optionalCondition.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: AsnOtherToSvrQryAlmOptionalReq --" );
        os.println( "{ -- SEQUENCE --" );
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
        os.print( "lstSerialNo = " );
        this.lstSerialNo.print( os, indent + 2 );
        os.println( ',' );
        if ( null != this.otherConditon ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "otherConditon = " );
            this.otherConditon.print( os, indent + 2 );
        }
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "bNeedExtend = " );
        os.print( this.bNeedExtend );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "optionalCondition = " );
        this.optionalCondition.print( os, indent + 2 );
        os.println();
        for ( int ii = 0;
              ii < indent;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
}
