/*
 * Carries a pair of octet strings as raw bytes, converts them to and from an encoded SEQUENCE, and
 * prints them as indented text. AsnSubmapTab uses it as its optional oSubnet member and gives it
 * its own implicit tag there.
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
public class AsnSubnetTab implements FStruct
{
    public byte strSubnetIP[];
    public byte strSubnetMask[];
    public AsnSubnetTab( ) { }
    /**
     * Requires elem and both of its arrays to be non-null. Each array is copied into a new one, so
     * later byte edits do not cross between the two objects.
     */
    public AsnSubnetTab( AsnSubnetTab elem )
    {
        this.strSubnetIP = new byte[elem.strSubnetIP.length];
        System.arraycopy( elem.strSubnetIP, 0, this.strSubnetIP, 0, elem.strSubnetIP.length );
        this.strSubnetMask = new byte[elem.strSubnetMask.length];
        System.arraycopy( elem.strSubnetMask, 0, this.strSubnetMask, 0, elem.strSubnetMask.length );
    }
    /**
     * Writes both strings inside one sequence. deserialize reads them back in the same order, so
     * swapping the lines in only one method would exchange the two values.
     */
    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeOctetString( this.strSubnetIP );
        enc.serializeOctetString( this.strSubnetMask );
        enc.finishedBy( seq_nr );
    }
    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence( );
        this.strSubnetIP = dec.deserializeOctetString( );
        this.strSubnetMask = dec.deserializeOctetString( );
        dec.finishedBy( seq_nr );
    }
    /**
     * Output ends at the closing brace with no newline, so a parent's print can append its own
     * separator. With indent 2, the two member lines start after 4 spaces.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubnetTab --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strSubnetIP = " );
        // An IOException from the formatted write is replaced by a placeholder, and printing
        // continues.
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strSubnetIP );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strSubnetMask = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strSubnetMask );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( );
        for ( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
        os.print( '}' );
    }
    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
