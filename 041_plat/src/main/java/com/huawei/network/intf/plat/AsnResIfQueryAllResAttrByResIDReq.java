/*
 * Models a request made of a user ID, a list of resource DNs and an optional integer flag, encoded
 * as a SEQUENCE. serialize writes the members in declaration order and deserialize reads them back
 * in that same order, with the flag marked by an implicit tag. print and toString give an indented
 * text form of the same members.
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
 *      aResDN AsnResDNList,
 *      iFlag  INTEGER OPTIONAL
 * }
 * </pre>
 */

public class AsnResIfQueryAllResAttrByResIDReq implements FStruct
{
    public BigInteger iUserID;
    public AsnResDNList aResDN;
    /**
     * Null means the optional flag is absent; it is then neither encoded nor printed.
     */
    public BigInteger iFlag;

    public AsnResIfQueryAllResAttrByResIDReq( )
    {
        aResDN = new AsnResDNList( );
        iFlag = null;
    }

    /**
     * aResDN gets its own AsnResDNList built from the source's list rather than the same instance,
     * while the BigInteger members are immutable and are shared as they are.
     */
    public AsnResIfQueryAllResAttrByResIDReq( AsnResIfQueryAllResAttrByResIDReq arg )
    {
        iUserID = arg.iUserID;
        aResDN = new AsnResDNList( arg.aResDN );
        if( arg.iFlag != null )
            iFlag = arg.iFlag;
    }

    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger( iUserID );
        aResDN.serialize( enc );
        if( iFlag != null)
        {
            // The implicit tag built from (2,0) must match the one deserialize tests for, or a
            // present flag would not be recognised on reading.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger( iFlag );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence( );
        iUserID = dec.deserializeInteger( );
        aResDN.deserialize( dec );
        // When isNextOptional returns true the flag is treated as absent and iFlag keeps its
        // current value, which is null on a freshly constructed object.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            iFlag = dec.deserializeInteger( );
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
        // iUserID must be non-null here because its toString is called; the no-argument
        // constructor leaves it null.
        os.print( iUserID.toString( ) );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++)
            os.print( ' ' );
        os.print( "aResDN" );
        os.print( " = " );
        aResDN.print( os, indent+2 );
        // The comma after aResDN is printed whether or not iFlag follows.
        os.println( ',' );

        if( iFlag != null )
        {
            for( int ii = 0; ii < indent+2; ii++)
                os.print( ' ' );
            os.print( "iFlag" );
            os.print( " = " );
            os.print( iFlag.toString( ) );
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
