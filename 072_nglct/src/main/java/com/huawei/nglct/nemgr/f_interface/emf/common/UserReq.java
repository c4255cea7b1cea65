/*
 * Wraps a session user identity and an optional login ip address for the fstru encoder and
 * decoder. serialize writes sessionUserID first, then ipAddress only when it is not null.
 * deserialize reads in the same order and takes ipAddress only when isNextOptional returns false
 * for the tag built from (0, 4).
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
 * 通用请求结构
 */
@Deprecated
public class UserReq implements FStruct {
    /**
     * 用户名及用户会话ID
     */
    public SessionUserID sessionUserID = new SessionUserID();
    /**
     * 用户登陆的IP地址
     */
    public byte[] ipAddress = null;
    public UserReq(){
    }
    /**
     * ipAddress is copied into a fresh array only when present; sessionUserID goes through its own
     * copy constructor.
     */
    public UserReq ( UserReq source ) {
        this.sessionUserID = new SessionUserID(source.sessionUserID);
        if ( source.ipAddress != null ) {
            this.ipAddress = new byte[source.ipAddress.length];
            System.arraycopy (source.ipAddress, 0, this.ipAddress, 0, source.ipAddress.length);
        }
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_nr_ = enc.serializeSequence();
        // sessionUserID is not null-checked here. It is set at construction, so this fails only if
        // a caller replaces it with null.
        sessionUserID.serialize( enc );
        if ( ipAddress != null ) {
            enc.serializeOctetString( ipAddress );
        }
        enc.finishedBy( _seq_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_nr_ = dec.deserializeSequence();
        // Decodes into the existing SessionUserID object rather than a new one.
        sessionUserID.deserialize( dec );
        if ( !dec.isNextOptional (dec.buildTag(0, 4)) ) {
            ipAddress = dec.deserializeOctetString();
        }
        dec.finishedBy( _seq_nr_ );
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserReq --" );
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "sessionUserID = " );
        sessionUserID.print( os, _indent_+2 );
        os.println( ',' );
        if ( ipAddress != null ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "ipAddress = " );
            try {
                new FormatedOutputStream( os ).write( ipAddress );
            } catch (IOException ex ) {
                os.print( "( unprintable OCTET STRING value )" );
            }
        }
        // Ends the last field line and puts the closing brace at the caller's indent.
        os.println();
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
