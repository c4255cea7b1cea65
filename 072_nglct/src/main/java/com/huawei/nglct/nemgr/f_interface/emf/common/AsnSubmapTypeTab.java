/*
 * Holds one submap type record and converts it to and from an encoded SEQUENCE of an integer, an
 * octet string, another integer and a nested int wrapper, in that order. print produces an
 * indented text dump. serialize and deserialize must keep that member order in step. It has no
 * optional members, so every field is always written and read.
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
public class AsnSubmapTypeTab implements FStruct
{
    public int iSubmapTypeID;
    public byte strName[];
    public int iClass;
    /**
     * Created with the object because deserialize decodes into this instance in place instead of
     * creating a new one.
     */
    public AsnSubmapTypeTabInt iUserCreatable = new AsnSubmapTypeTabInt( );
    public AsnSubmapTypeTab( ) { }
    /**
     * Requires elem and elem.strName to be non-null. The name bytes go into a new array, so the
     * copy and the source do not share them.
     */
    public AsnSubmapTypeTab( AsnSubmapTypeTab elem )
    {
        this.iSubmapTypeID = elem.iSubmapTypeID;
        this.strName = new byte[elem.strName.length];
        System.arraycopy( elem.strName, 0, this.strName, 0, elem.strName.length );
        this.iClass = elem.iClass;
        this.iUserCreatable = new AsnSubmapTypeTabInt( elem.iUserCreatable );
    }
    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger( this.iSubmapTypeID );
        enc.serializeOctetString( this.strName );
        enc.serializeInteger( this.iClass );
        this.iUserCreatable.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    /**
     * Reads the four members in the order serialize writes them, between deserializeSequence and
     * finishedBy with its handle.
     */
    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence( );
        this.iSubmapTypeID = dec.deserializeIntegerAsInt( );
        this.strName = dec.deserializeOctetString( );
        this.iClass = dec.deserializeIntegerAsInt( );
        this.iUserCreatable.deserialize( dec );
        dec.finishedBy( seq_nr );
    }
    /**
     * With indent 2, member lines start after 4 spaces and the closing brace after 2. The last
     * member ends without a comma, and no newline follows the brace.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubmapTypeTab --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iSubmapTypeID = " );
        os.print( this.iSubmapTypeID );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strName = " );
        // If writing the bytes throws IOException, a placeholder is printed and printing goes on
        // with the next member.
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strName );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iClass = " );
        os.print( this.iClass );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iUserCreatable = " );
        this.iUserCreatable.print( os, indent + 2 );
        os.println( );
        for ( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
