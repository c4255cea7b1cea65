/*
 * Holds one request message as a fixed-order sequence and moves it to and from an Encoder or
 * Decoder, with a copy constructor and an indented text dump. userId and neUserList are always
 * written. The twelve fields after them are optional, and each is written behind its own implicit
 * tag built from (2, n), with n running 0 to 11 in declaration order. Absence is marked by null
 * for the byte arrays and dates, by -1 for the int fields, and by the _isForever and _isAllow
 * flags for the two booleans. serialize, deserialize and print all test these same markers, and
 * deserialize must read the fields in the order serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 请求消息
 * 
 */
@Deprecated
public class AsnSetNeUserReq implements FStruct {
    /**
     * Mandatory: always encoded first, straight after the sequence is opened, with no tag of its
     * own.
     */
    public int userId;
    
    /**
     * Mandatory and non-null on a new instance; serialize, deserialize and print call it
     * unconditionally, so setting it to null makes them throw NullPointerException.
     */
    public AsnNeUserList neUserList = new AsnNeUserList();
    
    /**
     * null marks the field absent, so serialize writes no tag-0 element for it and print skips its
     * value.
     */
    public byte[] neUser = null;
    
    /**
     * -1 is the "not set" marker. serialize and print skip the field while it holds -1, so a real
     * level of -1 cannot be sent.
     */
    public int level = -1;
    
    /**
     * Same -1 "absent" rule as level, sent under tag 2.
     */
    public int flag = -1;
    
    /**
     * Like neUser: null means omitted; otherwise it is sent under tag 3.
     */
    public byte[] notes = null;
    
    /**
     * Encoded only when _isForever is true, so setting this value alone does not put it on the
     * wire.
     */
    public boolean isForever;
    /**
     * Presence flag for isForever. deserialize sets it when isForever is present in the input.
     */
    public boolean _isForever = false;
    
    /**
     * null means no start time is sent; otherwise it is written as a nested value under tag 5.
     */
    public AsnDateTimeType startDt = null;
    
    public AsnDateTimeType endDt = null;
    
    /**
     * Encoded only when _isAllow is true, the same rule as isForever.
     */
    public boolean isAllow;
    /**
     * Presence flag for isAllow. deserialize sets it when isAllow is present in the input.
     */
    public boolean _isAllow = false;
    
    /**
     * autoLogoff and the three time fields below follow the same -1 "absent" rule as level, with
     * tags 8 to 11 in that order.
     */
    public int autoLogoff = -1;
    
    public int timeofLogoff = -1;
    
    public int timeofPwd = -1;
    
    public int timeofUser = -1;

    
    public AsnSetNeUserReq() {}

    /**
     * The byte arrays get fresh arrays filled by System.arraycopy, so the copy's arrays are
     * separate from arg's; null arrays and dates stay null. neUserList and the dates are rebuilt
     * through their own copy constructors.
     */
    public AsnSetNeUserReq( final AsnSetNeUserReq arg ) { 
        this.userId = arg.userId;
        this.neUserList = new AsnNeUserList( arg.neUserList );
        if ( arg.neUser != null ) {
            this.neUser = new byte[arg.neUser.length];
            System.arraycopy( arg.neUser, 0, this.neUser, 0, arg.neUser.length ); 
        }
        this.level = arg.level;
        this.flag = arg.flag;
        if ( arg.notes != null ) {
            this.notes = new byte[arg.notes.length];
            System.arraycopy( arg.notes, 0, this.notes, 0, arg.notes.length ); 
        }
        // Each presence flag is copied along with its value, so the copy encodes the same optional
        // booleans as arg.
        _isForever = arg._isForever;
        this.isForever = arg.isForever;
        this.startDt = arg.startDt == null ? null : new AsnDateTimeType( arg.startDt );
        this.endDt = arg.endDt == null ? null : new AsnDateTimeType( arg.endDt );
        _isAllow = arg._isAllow;
        this.isAllow = arg.isAllow;
        this.autoLogoff = arg.autoLogoff;
        this.timeofLogoff = arg.timeofLogoff;
        this.timeofPwd = arg.timeofPwd;
        this.timeofUser = arg.timeofUser;
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // seq_nr is the handle returned when the sequence is opened. finishedBy(seq_nr) at the end
        // closes it, so every element written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userId );
        neUserList.serialize( enc );
            // Each optional field sets its implicit tag immediately before its own write, so the
            // tag applies to that element only. Dropping or moving a setNextImplicit line changes
            // the encoding that deserialize expects.
            if ( this.neUser != null ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
                enc.serializeOctetString( neUser );
            }
        
            if ( this.level != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
                enc.serializeInteger( level );
            }
        
            if ( this.flag != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
                enc.serializeInteger( flag );
            }
        
            if ( this.notes != null ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
                enc.serializeOctetString( notes );
            }
        
            // The booleans rely on presence flags rather than a sentinel value, because both true
            // and false are valid values.
            if ( this._isForever ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
                enc.serializeBoolean( isForever );
            }
        
            // For the nested dates the tag is set first, then the nested object's own serialize
            // writes under it.
            if ( this.startDt != null ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
                startDt.serialize( enc );
            }
        
            if ( this.endDt != null ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
                endDt.serialize( enc );
            }
        
            if ( this._isAllow ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
                enc.serializeBoolean( isAllow );
            }
        
            if ( this.autoLogoff != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
                enc.serializeInteger( autoLogoff );
            }
        
            if ( this.timeofLogoff != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
                enc.serializeInteger( timeofLogoff );
            }
        
            if ( this.timeofPwd != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
                enc.serializeInteger( timeofPwd );
            }
        
            if ( this.timeofUser != -1 ) {
                enc.setNextImplicit( Encoder.buildTag( 2, 11 ) );
                enc.serializeInteger( timeofUser );
            }
        
        enc.finishedBy( seq_nr );
    } // End of method serialize()

    public void deserialize(final Decoder dec)
    throws FStruException {
        // Reads in exactly the order serialize writes. A field is consumed only when
        // isNextOptional returns false for its tag; otherwise the field keeps the value it already
        // held, so a reused instance can carry values over from an earlier decode.
        int seq_nr = dec.deserializeSequence();
        userId = dec.deserializeIntegerAsInt();
        neUserList.deserialize( dec );
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
                neUser = dec.deserializeOctetString(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
                level = dec.deserializeIntegerAsInt(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
                flag = dec.deserializeIntegerAsInt(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
                notes = dec.deserializeOctetString(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
                // The presence flag is set only here, so a decoded message re-encodes isForever
                // exactly when it was received.
                isForever = dec.deserializeBoolean(); _isForever = true; }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) ) {
            // A new AsnDateTimeType is created so the nested deserialize has an object to fill. If
            // the field is absent, startDt keeps its prior value, which is null on a new instance.
            startDt = new AsnDateTimeType();
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
                startDt.deserialize( dec ); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) ) {
            endDt = new AsnDateTimeType();
            dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
                endDt.deserialize( dec ); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
                // Like isForever: _isAllow turns true only when the element is actually read.
                isAllow = dec.deserializeBoolean(); _isAllow = true; }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
                autoLogoff = dec.deserializeIntegerAsInt(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
                timeofLogoff = dec.deserializeIntegerAsInt(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
                timeofPwd = dec.deserializeIntegerAsInt(); }
        
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
                timeofUser = dec.deserializeIntegerAsInt(); }
        
        // Closes the sequence opened above and must pair with the seq_nr returned by
        // deserializeSequence.
        dec.finishedBy( seq_nr );
    } // End of method deserialize()

    /**
     * Writes two header lines, then each field on a line indented by indent + 2 spaces, then the
     * closing brace at indent spaces with no trailing newline. A comma line follows each optional
     * slot even when the field is absent. For example, with only userId and neUserList set, eleven
     * lines holding just "," follow neUserList, then an empty line.
     */
    public void print(final PrintStream os, final int indent) {
        os.println( "-- asn file name: AsnSetNeUserReq --" );
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "userId = " );
        os.print( userId );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print( ' ' );
        }
        os.print( "neUserList = " );
        // Nested values print with indent + 2, so their own closing brace lines up with this
        // field's indentation.
        neUserList.print( os, indent + 2);
        os.println( ',' );
            if ( this.neUser != null ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "neUser = " );
                // FormatedOutputStream wraps os to render the bytes. If it throws IOException, a
                // placeholder text is printed instead, so print declares no checked exception.
                try {
                    (new FormatedOutputStream( os )).write( neUser );
                } catch( IOException ex ) {
                    os.print( "( unprintable OCTET STRING value )" );
                }
            }
        os.println( ',' );
            if ( this.level != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "level = " );
                os.print( level );
            }
        os.println( ',' );
            if ( this.flag != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "flag = " );
                os.print( flag );
            }
        os.println( ',' );
            if ( this.notes != null ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "notes = " );
                try {
                    (new FormatedOutputStream( os )).write( notes );
                } catch( IOException ex ) {
                    os.print( "( unprintable OCTET STRING value )" );
                }
            }
        os.println( ',' );
            if ( this._isForever ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "isForever = " );
                os.print( isForever );
            }
        os.println( ',' );
            if ( this.startDt != null ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "startDt = " );
                startDt.print( os, indent + 2);
            }
        os.println( ',' );
            if ( this.endDt != null ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "endDt = " );
                endDt.print( os, indent + 2);
            }
        os.println( ',' );
            if ( this._isAllow ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "isAllow = " );
                os.print( isAllow );
            }
        os.println( ',' );
            if ( this.autoLogoff != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "autoLogoff = " );
                os.print( autoLogoff );
            }
        os.println( ',' );
            if ( this.timeofLogoff != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "timeofLogoff = " );
                os.print( timeofLogoff );
            }
        os.println( ',' );
            if ( this.timeofPwd != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "timeofPwd = " );
                os.print( timeofPwd );
            }
        os.println( ',' );
            if ( this.timeofUser != -1 ) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print( ' ' );
                }
                os.print( "timeofUser = " );
                os.print( timeofUser );
            }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    /**
     * Prints at indent 0.
     */
    public void print(final PrintStream os) {
        print( os, 0 );
    }
}
