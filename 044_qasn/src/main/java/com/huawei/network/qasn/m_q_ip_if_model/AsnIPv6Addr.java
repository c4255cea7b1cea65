/*
 * Models one interface IPv6 address as an ASN.1 SEQUENCE: an OCTET STRING address followed by five
 * INTEGERs. serialize and deserialize walk the six components in one fixed order, which is the
 * wire layout, so both must change together. The copy constructor gives the new object its own
 * address bytes, while the BigInteger fields are shared because they are immutable. print produces
 * the indented multi-line text that toString and AsnIPv6AddrList's print embed.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One IPv6 address of an interface: the address, prefix length, address type, status, scope type
 * and anycast flag.
 */
public class AsnIPv6Addr implements FStruct
{
    /**
     * Has no initializer, so it is null until it is assigned, copied or decoded.
     */
    public byte[] strIPv6Addr;
    /**
     * The five INTEGER fields are null until set or decoded.
     */
    public BigInteger iIPv6AddrPfxLength = null;
    public BigInteger iIPv6AddrType = null;
    public BigInteger iIPv6AddrStatus = null;
    public BigInteger iIPv6AddrScopeType = null;
    public BigInteger iIPv6AddrAnycastFlag = null;

    public AsnIPv6Addr()
    {
    }

    /**
     * Requires arg.strIPv6Addr to be non-null, because its length is read to size the copy.
     */
    public AsnIPv6Addr( AsnIPv6Addr arg )
    {
        // A fresh array is used so that later edits to one object's address bytes do not show up
        // in the other.
        strIPv6Addr = new byte[arg.strIPv6Addr.length];
        System.arraycopy( arg.strIPv6Addr, 0, strIPv6Addr, 0, arg.strIPv6Addr.length );
        iIPv6AddrPfxLength = arg.iIPv6AddrPfxLength;
        iIPv6AddrType = arg.iIPv6AddrType;
        iIPv6AddrStatus = arg.iIPv6AddrStatus;
        iIPv6AddrScopeType = arg.iIPv6AddrScopeType;
        iIPv6AddrAnycastFlag = arg.iIPv6AddrAnycastFlag;
    }

    /**
     * Writes the address OCTET STRING first, then the five INTEGERs in declaration order, inside
     * one SEQUENCE closed by the marker from serializeSequence.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strIPv6Addr );
        enc.serializeInteger( iIPv6AddrPfxLength );
        enc.serializeInteger( iIPv6AddrType );
        enc.serializeInteger( iIPv6AddrStatus );
        enc.serializeInteger( iIPv6AddrScopeType );
        enc.serializeInteger( iIPv6AddrAnycastFlag );
        enc.finishedBy( seq_nr );
    }

    /**
     * Replaces all six fields from the next SEQUENCE, in the same order serialize writes them.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strIPv6Addr = dec.deserializeOctetString();
        iIPv6AddrPfxLength = dec.deserializeInteger();
        iIPv6AddrType = dec.deserializeInteger();
        iIPv6AddrStatus = dec.deserializeInteger();
        iIPv6AddrScopeType = dec.deserializeInteger();
        iIPv6AddrAnycastFlag = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    /**
     * Puts each component on its own line at indent+2, commas after the first five and a newline
     * after the last, then the brace at indent with no trailing newline.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set to false before every check below, so each of the first five lines
        // always ends with a comma.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strIPv6Addr = " );
        // The address bytes are shown in the text form that FStruFormat.convertToString returns,
        // not as raw bytes.
        os.print( FStruFormat.convertToString( strIPv6Addr ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iIPv6AddrPfxLength = " );
        os.print( iIPv6AddrPfxLength );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iIPv6AddrType = " );
        os.print( iIPv6AddrType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iIPv6AddrStatus = " );
        os.print( iIPv6AddrStatus );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iIPv6AddrScopeType = " );
        os.print( iIPv6AddrScopeType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iIPv6AddrAnycastFlag = " );
        os.print( iIPv6AddrAnycastFlag );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
