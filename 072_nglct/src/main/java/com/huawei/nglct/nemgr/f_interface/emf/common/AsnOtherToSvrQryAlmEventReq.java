/*
 * Holds one request as a sequence of members and converts it to and from the Encoder/Decoder
 * stream. It can also print the request as indented text. serialize and deserialize handle the
 * members in the same declaration order, so the two must change together. Optional object members
 * are absent when null. Each present optional member is written right after the tag (2, n) set by
 * setNextImplicit, with n running 0 to 10 in member order. The two int flags use -1, not null, to
 * mean absent. print writes the same members in the same order, with commas between them.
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
public class AsnOtherToSvrQryAlmEventReq
    implements FStruct
{
    /**
     * Mandatory; always encoded first, before any optional list.
     */
    public int ucTypeFlag;
    /**
     * This list and the next four are optional; null means absent, and they carry tags (2, 0) to
     * (2, 4) in this order.
     */
    public ASNUCList lstSeverity = null;
    public ASNUCList lstFunctionType = null;
    public ASNUCList lstEventType = null;
    public ASNUCList lstStatus = null;
    public AsnAlmKeyList lstFaultID = null;
    /**
     * The two occur times are mandatory and created up front, so deserialize fills them in place
     * and serialize and print call them without a null check.
     */
    public AsniFMSDateTimeStrc occurBeginTm = new AsniFMSDateTimeStrc();
    public AsniFMSDateTimeStrc occurEndTm = new AsniFMSDateTimeStrc();
    /**
     * The two recover times are optional (tags (2, 5) and (2, 6)) and start null.
     */
    public AsniFMSDateTimeStrc recoverBeginTm = null;
    public AsniFMSDateTimeStrc recoverEndTm = null;
    /**
     * Mandatory and created up front; deserialize appends decoded elements to whatever it already
     * holds.
     */
    public AsnOtherToSvrQryAlmEventReqSeqOf lstTopoOID = new AsnOtherToSvrQryAlmEventReqSeqOf();
    /**
     * Mandatory octet string with no initializer, so it must be assigned before serialize or the
     * copy constructor runs.
     */
    public byte[] strPara;
    public AsnLstAlmQryExtendCondition asnExtQryCon = null;
    /**
     * This flag and resTypeFlag use -1 as "absent": -1 is never encoded, so it cannot be sent as a
     * real value.
     */
    public int rCorflag = -1;
    public int resTypeFlag = -1;
    /**
     * Optional, tag (2, 10); null means absent.
     */
    public ASNULList lstSerialNo = null;

    /**
     * A new instance has every optional object member null and both flags at -1, so serialize
     * writes only the mandatory members.
     */
    public AsnOtherToSvrQryAlmEventReq() {}

    /**
     * Copy constructor. An absent (null) optional member stays null in the copy. It reads
     * arg.strPara.length, so strPara must be non-null.
     */
    public AsnOtherToSvrQryAlmEventReq( AsnOtherToSvrQryAlmEventReq arg ) {
        this.ucTypeFlag = arg.ucTypeFlag;
        // Each present member is passed to its own type's copy constructor, so the copy gets new
        // member objects rather than the source's references.
        this.lstSeverity = arg.lstSeverity == null ? null : new ASNUCList( arg.lstSeverity );
        this.lstFunctionType = arg.lstFunctionType == null ? null : new ASNUCList( arg.lstFunctionType );
        this.lstEventType = arg.lstEventType == null ? null : new ASNUCList( arg.lstEventType );
        this.lstStatus = arg.lstStatus == null ? null : new ASNUCList( arg.lstStatus );
        this.lstFaultID = arg.lstFaultID == null ? null : new AsnAlmKeyList( arg.lstFaultID );
        this.occurBeginTm = new AsniFMSDateTimeStrc( arg.occurBeginTm );
        this.occurEndTm = new AsniFMSDateTimeStrc( arg.occurEndTm );
        this.recoverBeginTm = arg.recoverBeginTm == null ? null : new AsniFMSDateTimeStrc( arg.recoverBeginTm );
        this.recoverEndTm = arg.recoverEndTm == null ? null : new AsniFMSDateTimeStrc( arg.recoverEndTm );
        this.lstTopoOID = new AsnOtherToSvrQryAlmEventReqSeqOf( arg.lstTopoOID );
        // A fresh array is filled with System.arraycopy, so later writes to either array do not
        // show in the other.
        this.strPara = new byte[ arg.strPara.length ];
        System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
        this.asnExtQryCon = arg.asnExtQryCon == null ? null : new AsnLstAlmQryExtendCondition( arg.asnExtQryCon );
        this.rCorflag = arg.rCorflag;
        this.resTypeFlag = arg.resTypeFlag;
        this.lstSerialNo = arg.lstSerialNo == null ? null : new ASNULList( arg.lstSerialNo );
    }

    /**
     * Writes the members in declaration order inside one sequence; deserialize reads them back in
     * that same order, so reordering here without reordering there breaks decoding.
     */
    public void serialize( Encoder enc ) throws FStruException {
        // seq_nr marks the opened sequence and is handed back to finishedBy at the end to close
        // it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.ucTypeFlag );
        if ( null != this.lstSeverity ) {
            // The tag set here is taken by the element the following serialize call writes;
            // skipping the member also skips its tag.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            this.lstSeverity.serialize( enc );
        }
        if ( null != this.lstFunctionType ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            this.lstFunctionType.serialize( enc );
        }
        if ( null != this.lstEventType ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            this.lstEventType.serialize( enc );
        }
        if ( null != this.lstStatus ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
            this.lstStatus.serialize( enc );
        }
        if ( null != this.lstFaultID ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
            this.lstFaultID.serialize( enc );
        }
        this.occurBeginTm.serialize( enc );
        this.occurEndTm.serialize( enc );
        if ( null != this.recoverBeginTm ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
            this.recoverBeginTm.serialize( enc );
        }
        if ( null != this.recoverEndTm ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
            this.recoverEndTm.serialize( enc );
        }
        this.lstTopoOID.serialize( enc );
        enc.serializeOctetString( this.strPara );
        if ( null != this.asnExtQryCon ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
            this.asnExtQryCon.serialize( enc );
        }
        // For example, rCorflag = 3 writes tag (2, 8) followed by the integer 3, while rCorflag =
        // -1 writes nothing for this member.
        if ( this.rCorflag != -1 ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
            enc.serializeInteger( this.rCorflag );
        }
        if ( this.resTypeFlag != -1 ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
            enc.serializeInteger( this.resTypeFlag );
        }
        if ( null != this.lstSerialNo ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
            this.lstSerialNo.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads members in the order serialize wrote them, into this instance; an optional member
     * absent from the input keeps the value it already had, so reusing an instance can carry over
     * old optional values.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ucTypeFlag = dec.deserializeIntegerAsInt();
        // When isNextOptional reports false for tag (2, n), the member is read: a new object is
        // created and told to expect that tag before it decodes itself.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            this.lstSeverity = new ASNUCList();
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            this.lstSeverity.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            this.lstFunctionType = new ASNUCList();
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            this.lstFunctionType.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
            this.lstEventType = new ASNUCList();
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
            this.lstEventType.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ) {
            this.lstStatus = new ASNUCList();
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
            this.lstStatus.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ) {
            this.lstFaultID = new AsnAlmKeyList();
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
            this.lstFaultID.deserialize( dec );
        }
        this.occurBeginTm.deserialize( dec );
        this.occurEndTm.deserialize( dec );
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) ) {
            this.recoverBeginTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
            this.recoverBeginTm.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) ) {
            this.recoverEndTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
            this.recoverEndTm.deserialize( dec );
        }
        // lstTopoOID is decoded in place and appends, so a reused instance accumulates elements
        // from earlier decodes.
        this.lstTopoOID.deserialize( dec );
        this.strPara = dec.deserializeOctetString();
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) ) {
            this.asnExtQryCon = new AsnLstAlmQryExtendCondition();
            dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
            this.asnExtQryCon.deserialize( dec );
        }
        // If tag (2, 8) is absent, rCorflag keeps its current value, which is -1 on a fresh
        // instance.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
            this.rCorflag = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
            this.resTypeFlag = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) ) {
            this.lstSerialNo = new ASNULList();
            dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
            this.lstSerialNo.deserialize( dec );
        }
        // Closes the sequence opened with seq_nr.
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints a header line and then one "name = value" line per present member, indented by indent
     * + 2; nested members print themselves at that deeper indent.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: AsnOtherToSvrQryAlmEventReq --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "ucTypeFlag = " );
        os.print( this.ucTypeFlag );
        os.println( ',' );
        if ( null != this.lstSeverity ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstSeverity = " );
            this.lstSeverity.print( os, indent + 2 );
        }
        // The comma is printed whether or not the member is present, so an absent optional member
        // leaves a line holding only ",".
        os.println( ',' );
        if ( null != this.lstFunctionType ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstFunctionType = " );
            this.lstFunctionType.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.lstEventType ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstEventType = " );
            this.lstEventType.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.lstStatus ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstStatus = " );
            this.lstStatus.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.lstFaultID ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstFaultID = " );
            this.lstFaultID.print( os, indent + 2 );
        }
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "occurBeginTm = " );
        this.occurBeginTm.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "occurEndTm = " );
        this.occurEndTm.print( os, indent + 2 );
        os.println( ',' );
        if ( null != this.recoverBeginTm ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "recoverBeginTm = " );
            this.recoverBeginTm.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.recoverEndTm ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "recoverEndTm = " );
            this.recoverEndTm.print( os, indent + 2 );
        }
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "lstTopoOID = " );
        this.lstTopoOID.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0;
              ii < indent + 2;
              ++ii ) {
            os.print( ' ' );
        }
        os.print( "strPara = " );
        // The octet string is written through FormatedOutputStream; if that throws IOException, a
        // placeholder text is printed in place of the bytes.
        try {
            FormatedOutputStream forout = new FormatedOutputStream( os );
            forout.write( this.strPara );
        } catch ( IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        if ( null != this.asnExtQryCon ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "asnExtQryCon = " );
            this.asnExtQryCon.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( this.rCorflag != -1 ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "rCorflag = " );
            os.print( this.rCorflag );
        }
        os.println( ',' );
        if ( this.resTypeFlag != -1 ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "resTypeFlag = " );
            os.print( this.resTypeFlag );
        }
        os.println( ',' );
        if ( null != this.lstSerialNo ) {
            for ( int ii = 0;
                  ii < indent + 2;
                  ++ii ) {
                os.print( ' ' );
            }
            os.print( "lstSerialNo = " );
            this.lstSerialNo.print( os, indent + 2 );
        }
        // The last member gets no trailing comma; the closing brace is indented by indent and no
        // newline follows it, so an enclosing print can add its own separator.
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
