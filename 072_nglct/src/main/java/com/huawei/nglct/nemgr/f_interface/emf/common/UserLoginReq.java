/*
 * Carries a login request, made of user name, password, client type and an optional ip address and
 * parameter list, and encodes, decodes and prints it through the fstru interfaces. Fields go out
 * in declared order. ipAddress is written untagged and paraList under the tag built from (2, 0),
 * and each is skipped when null. deserialize mirrors that order and reads an optional part only if
 * the decoder finds its tag next.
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
 * 用户登录请求结构
 */
@Deprecated
public class UserLoginReq implements FStruct {
    /**
     * 用户名
     */
    public byte[] userName;
    /**
     * 密码
     */
    public byte[] password;
    /**
     * 客户端类型
     */
    public int clientType;
    /**
     * 用户登陆的IP地址
     */
    public byte[] ipAddress = null;
    /**
     * Null means no parameter list is sent; an empty but non-null list is still encoded, as a
     * sequence-of with no elements.
     */
    public UserLoginReqSeqOf paraList = null;
    public UserLoginReq(){
    }
    /**
     * userName and password must be non-null in source. ipAddress and paraList are copied only
     * when present. paraList goes through UserLoginReqSeqOf's copy constructor, which adds the
     * same element objects rather than clones.
     */
    public UserLoginReq ( UserLoginReq source ) {
        this.userName = new byte[source.userName.length];
        System.arraycopy (source.userName, 0, this.userName, 0, source.userName.length);
        this.password = new byte[source.password.length];
        System.arraycopy (source.password, 0, this.password, 0, source.password.length);
        this.clientType = source.clientType;
        if ( source.ipAddress != null ) {
            this.ipAddress = new byte[source.ipAddress.length];
            System.arraycopy (source.ipAddress, 0, this.ipAddress, 0, source.ipAddress.length);
        }
        this.paraList = source.paraList == null ? null : new UserLoginReqSeqOf (source.paraList); 
    }
    public void serialize( Encoder enc ) 
    throws FStruException {
        int _seq_nr_ = enc.serializeSequence();
        enc.serializeOctetString( userName );
        enc.serializeOctetString( password );
        enc.serializeInteger( clientType );
        // ipAddress carries no implicit tag, so deserialize recognises it by the tag built from
        // (0, 4) rather than by a context tag.
        if ( ipAddress != null ) {
            enc.serializeOctetString( ipAddress );
        }
        if ( paraList != null ) {
            enc.setNextImplicit (enc.buildTag (2, 0));
            paraList.serialize( enc );
        }
        enc.finishedBy( _seq_nr_ );
    }
    public void deserialize( Decoder dec ) 
    throws FStruException {
        int _seq_nr_ = dec.deserializeSequence();
        userName = dec.deserializeOctetString();
        password = dec.deserializeOctetString();
        clientType = dec.deserializeIntegerAsInt();
        // If isNextOptional returns true, the field is skipped and keeps its previous value, which
        // is null only on a fresh object.
        if ( !dec.isNextOptional (dec.buildTag(0, 4)) ) {
            ipAddress = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional (dec.buildTag(2, 0)) ) {
            // A new list is created for each decode. Decoding into an existing list would append
            // to it, since UserLoginReqSeqOf.deserialize never clears.
            paraList = new UserLoginReqSeqOf();
            dec.setNextImplicit (dec.buildTag (2, 0));
            paraList.deserialize( dec );
        }
        dec.finishedBy( _seq_nr_ );
    }
    public void print( PrintStream os, int _indent_ )  {
        os.println( "-- asn file name: UserLoginReq --" );
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "userName = " );
        try {
            new FormatedOutputStream( os ).write( userName );
        } catch (IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "password = " );
        try {
            new FormatedOutputStream( os ).write( password );
        } catch (IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
        os.print( "clientType = " );
        os.print( clientType );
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
        os.println( ',' );
        if ( paraList != null ) {
            for ( ii = 0; ii < (_indent_+2); ++ii ) os.print( ' ' );
            os.print( "paraList = " );
            // The nested list prints its own header line and braces at indent+2.
            paraList.print( os, _indent_+2 );
        }
        os.println();
        for ( ii = 0; ii < _indent_; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )  {
        print( os, 0 );
    }
}
