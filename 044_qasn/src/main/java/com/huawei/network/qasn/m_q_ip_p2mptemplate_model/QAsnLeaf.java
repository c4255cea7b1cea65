/*
 * Encodes a leaf as one mandatory octet string and two optional members, a path name and an
 * Integer mask, which stay null when absent. Each optional member is written under its own
 * implicit tag, built from (2, 0) or (2, 1), and read back only when the decoder finds that tag
 * next, so presence survives a round trip. The copy constructor and print follow the same
 * present-or-null rule.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A leaf of a P2MP TE template: the leaf address, the explicit path name and the operation mask.
 */
public class QAsnLeaf implements FStruct
{
    public byte[] leafIpAddr;
    public byte[] poExplicitPathName = null;
    public Integer poOperMask = null;

    public QAsnLeaf()
    {
    }

    /**
     * arg.leafIpAddr must be non-null, since its length is read unconditionally; both byte arrays
     * are copied into new arrays, while the Integer mask reference is reused, as Integer is
     * immutable.
     */
    public QAsnLeaf( QAsnLeaf arg )
    {
        leafIpAddr = new byte[arg.leafIpAddr.length];
        System.arraycopy( arg.leafIpAddr, 0, leafIpAddr, 0, arg.leafIpAddr.length );
        if( arg.poExplicitPathName != null )
        {
            poExplicitPathName = new byte[arg.poExplicitPathName.length];
            System.arraycopy( arg.poExplicitPathName, 0, poExplicitPathName, 0, arg.poExplicitPathName.length );
        }
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Order matters: leafIpAddr goes first without a tag, then each optional member only if
        // non-null, with setNextImplicit called just before its write so the tag applies to that
        // value alone.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( leafIpAddr );
        if( poExplicitPathName != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( poExplicitPathName );
        }
        if( poOperMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        leafIpAddr = dec.deserializeOctetString();
        // A member is decoded only when isNextOptional returns false for its tag; otherwise the
        // field keeps its current value, null on a fresh object.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poExplicitPathName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            // intValue keeps the low 32 bits, so an encoded 4294967301 (2^32 + 5) comes back as 5;
            // a null result from the decoder leaves poOperMask null.
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                poOperMask = Integer.valueOf( poOperMaskValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "leafIpAddr = " );
        os.print( FStruFormat.convertToString( leafIpAddr ));
        // Each optional member adds a comma and newline to the previous line only when present;
        // with just poOperMask = 3 at indent 0 the output is the header, '  leafIpAddr = ...,', '
        // poOperMask = 3' and '}'.
        if( poExplicitPathName != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poExplicitPathName = " );
            os.print( FStruFormat.convertToString( poExplicitPathName ));
        }
        if( poOperMask != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poOperMask = " );
            os.print( poOperMask );
        }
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
