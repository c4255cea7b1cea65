/*
 * Holds one user's record and moves it through the fstru encoder and decoder, with a readable dump
 * besides. serialize writes userID, userName and description in fixed order. It then writes each
 * optional field only when it differs from its absent marker: -1 for the integers, null for
 * unLockDate. Each optional field goes under its own tag. deserialize reads the same order back
 * and fills an optional field only when its tag comes next, so the order and tag numbers in the
 * two methods must stay in step.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 用户信息
 */
@Deprecated
public class UserInfo implements FStruct {
    /**
     * 用户ID
     */
    public int userID;
    /**
     * 用户名称
     */
    public byte[] userName;
    /**
     * 用户描述
     */
    public byte[] description;
    /**
     * The three integers use -1 to mean absent: serialize skips them and print hides them, so -1
     * itself can never be sent as a value. A fresh object therefore encodes none of them.
     */
    public int loginCount = -1;
    public int lockFlag = -1;
    public int userLevel = -1;
    public DateTimeType unLockDate = null;
    public UserInfo(){
    }
    /**
     * Copies the byte arrays and the date into new storage, so the copy shares no mutable data
     * with source. source.userName and source.description must be non-null, or reading their
     * length throws NullPointerException.
     */
    public UserInfo ( UserInfo source ) {
        this.userID = source.userID;
        this.userName = new byte[source.userName.length];
        System.arraycopy (source.userName, 0, this.userName, 0, source.userName.length);
        this.description = new byte[source.description.length];
        System.arraycopy (source.description, 0, this.description, 0, source.description.length);
        this.loginCount = source.loginCount;
        this.lockFlag = source.lockFlag;
        this.userLevel = source.userLevel;
        this.unLockDate = source.unLockDate == null ? null : new DateTimeType (source.unLockDate); 
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        // The number returned by serializeSequence is handed to finishedBy at the end to close
        // this same sequence.
        int _seq_nr_ = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeOctetString( userName );
        enc.serializeOctetString( description );
        if ( loginCount != -1 ) {
            // The tags built from (2, 0) to (2, 3) name the four optional fields. deserialize
            // tests the same tags, so a number changed here must be changed there too.
            enc.setNextImplicit (enc.buildTag (2, 0));
            enc.serializeInteger( loginCount );
        }
        if ( lockFlag != -1 ) {
            enc.setNextImplicit (enc.buildTag (2, 1));
            enc.serializeInteger( lockFlag );
        }
        if ( userLevel != -1 ) {
            enc.setNextImplicit (enc.buildTag (2, 2));
            enc.serializeInteger( userLevel );
        }
        if ( unLockDate != null ) {
            enc.setNextImplicit (enc.buildTag (2, 3));
            unLockDate.serialize( enc );
        }
        enc.finishedBy( _seq_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_nr_ = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        userName = dec.deserializeOctetString();
        description = dec.deserializeOctetString();
        // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // whatever value the object already held, which is -1 only on a fresh object.
        if ( !dec.isNextOptional (dec.buildTag(2, 0)) ) {
            dec.setNextImplicit (dec.buildTag (2, 0));
            loginCount = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional (dec.buildTag(2, 1)) ) {
            dec.setNextImplicit (dec.buildTag (2, 1));
            lockFlag = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional (dec.buildTag(2, 2)) ) {
            dec.setNextImplicit (dec.buildTag (2, 2));
            userLevel = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional (dec.buildTag(2, 3)) ) {
            // A new DateTimeType is made before each decode, so a date left from an earlier call
            // is replaced rather than overwritten in place.
            unLockDate = new DateTimeType();
            dec.setNextImplicit (dec.buildTag (2, 3));
            unLockDate.deserialize( dec );
        }
        dec.finishedBy( _seq_nr_ );
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserInfo --" );
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "userID = " );
        os.print( userID );
        os.println( ',' );
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "userName = " );
        try {
            // A new FormatedOutputStream wraps os for each byte field. If its write throws
            // IOException, a placeholder text is printed instead and printing goes on.
            new FormatedOutputStream( os ).write( userName );
        } catch (IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "description = " );
        try {
            new FormatedOutputStream( os ).write( description );
        } catch (IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        if ( loginCount != -1 ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "loginCount = " );
            os.print( loginCount );
        }
        os.println( ',' );
        if ( lockFlag != -1 ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "lockFlag = " );
            os.print( lockFlag );
        }
        os.println( ',' );
        if ( userLevel != -1 ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "userLevel = " );
            os.print( userLevel );
        }
        os.println( ',' );
        if ( unLockDate != null ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "unLockDate = " );
            // Nested values print with indent+2, so a level-0 record lays its fields two spaces in
            // and closes its brace at column 0.
            unLockDate.print( os, _indent_+2 );
        }
        os.println();
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
