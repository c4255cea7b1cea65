/*
 * Models a query request of a user ID, a main type ID and three optional lists: integer IDs,
 * integer sub-type IDs and AsnResAttrTab entries. serialize writes the two integers and then each
 * list that is non-null under its own implicit tag; deserialize reads in the same order and
 * creates a list only when its member is present. A null list therefore means absent, while an
 * empty non-null list is still encoded. print and toString show the present members as indented
 * text.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 实现ASN.1类型：
 * <pre>
 *        SEQUENCE 
 * {
 *      iUserID INTEGER,
 *      iResMainTypeID INTEGER,
 *      aResAttrIDRet SEQUENCE OF INTEGER OPTIONAL,
 *      aResSubTypeID SEQUENCE OF INTEGER OPTIONAL,
 *      aResAttrTab   SEQUENCE OF AsnResAttrTab OPTIONAL, 
 * }
 * </pre>
 */

public class AsnResIfQueryResByAttrReq implements FStruct
{
    public BigInteger iUserID;
    public BigInteger iResMainTypeID;
    /**
     * Null when absent; the three optional lists each have their own class and use a distinct
     * implicit tag, (2,0), (2,1) and (2,2), in both serialize and deserialize.
     */
    public AsnResIfQueryResByAttrReqSeqOf aResAttrIDRet;
    public AsnResIfQueryResByAttrReqSeqOf1 aResSubTypeID;
    public AsnResIfQueryResByAttrReqSeqOf2 aResAttrTab;

    /**
     * Leaves iUserID and iResMainTypeID null; both must be set before print, which calls toString
     * on them.
     */
    public AsnResIfQueryResByAttrReq( )
    {
        aResAttrIDRet = null;
        aResSubTypeID = null;
        aResAttrTab = null;
    }

    /**
     * Each present list is copied into a new list object of its own class, so adding or removing
     * entries in the copy leaves the source unchanged; the elements themselves are shared.
     */
    public AsnResIfQueryResByAttrReq( AsnResIfQueryResByAttrReq arg )
    {
        iUserID = arg.iUserID;
        iResMainTypeID = arg.iResMainTypeID;

        if( arg.aResAttrIDRet != null )
            aResAttrIDRet = new AsnResIfQueryResByAttrReqSeqOf( arg.aResAttrIDRet );
        if( arg.aResSubTypeID != null )
            aResSubTypeID = new AsnResIfQueryResByAttrReqSeqOf1( arg.aResSubTypeID );
        if( arg.aResAttrTab != null )
            aResAttrTab = new AsnResIfQueryResByAttrReqSeqOf2( arg.aResAttrTab );
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger( iUserID );
        enc.serializeInteger( iResMainTypeID );
        // Optional members must be written in this order with these tags, because deserialize
        // tests for them in the same sequence and with the same tags.
        if( aResAttrIDRet != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            aResAttrIDRet.serialize( enc );
        }
        if( aResSubTypeID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            aResSubTypeID.serialize( enc );
        }
        if( aResAttrTab != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            aResAttrTab.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence( );
        iUserID = dec.deserializeInteger( );
        iResMainTypeID = dec.deserializeInteger( );
        // A true result from isNextOptional leaves the field as it was, null on a new object;
        // otherwise a fresh list is decoded under the same implicit tag serialize used.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            aResAttrIDRet = new AsnResIfQueryResByAttrReqSeqOf( );
            dec.setNextImplicit(Decoder.buildTag(2,0));
            aResAttrIDRet.deserialize( dec );
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            aResSubTypeID = new AsnResIfQueryResByAttrReqSeqOf1( );
            dec.setNextImplicit(Decoder.buildTag(2,1));
            aResSubTypeID.deserialize( dec );
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            aResAttrTab = new AsnResIfQueryResByAttrReqSeqOf2( );
            dec.setNextImplicit(Decoder.buildTag(2,2));
            aResAttrTab.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent+2; ii++)
            os.print( ' ' );
        os.print( "iUserID" );
        os.print( " = " );
        os.print( iUserID.toString( ) );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++)
            os.print( ' ' );
        os.print( "iResMainTypeID" );
        os.print( " = " );
        os.print( iResMainTypeID.toString( ) );
        os.println( ',' );
        // The first two lists are followed by a comma and the last by a bare line break,
        // regardless of which others are present; with only aResAttrIDRet set the output ends with
        // "aResAttrIDRet = {...}," and then "}".
        if( aResAttrIDRet != null )
        {
            for( int ii = 0; ii < indent+2; ii++)
                os.print( ' ' );
            os.print( "aResAttrIDRet" );
            os.print( " = " );
            aResAttrIDRet.print( os, indent+2 );
            os.println( ',' );
        }
        if( aResSubTypeID != null )
        {
            for( int ii = 0; ii < indent+2; ii++)
                os.print( ' ' );
            os.print( "aResSubTypeID" );
            os.print( " = " );
            aResSubTypeID.print( os, indent+2 );
            os.println( ',' );
        }
        if( aResAttrTab != null )
        {
            for( int ii = 0; ii < indent+2; ii++)
                os.print( ' ' );
            os.print( "aResAttrTab" );
            os.print( " = " );
            aResAttrTab.print( os, indent+2 );
            os.println( );
        }
        for( int ii = 0; ii < indent; ii++)
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }

    public String toString( )
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream( );
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        this.print( ps );
        ps.close( );
        return( baos.toString( ) );
    }
}
