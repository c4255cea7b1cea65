/*
 * Data structure for a BFD binding to a VSI PW in which all four members are optional: a PW
 * QAsnUniResID, the remote peer address as raw bytes, and TTL mode and TTL as boxed integers.
 * serialize writes each non-null member under implicit tags (2, 0) to (2, 3), and deserialize
 * probes those tags in the same order. An instance with nothing set encodes as an empty sequence.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A BFD session bound to a VSI PW: the PW FDN, the remote peer address, TTL mode and TTL.
 */
public class QAsnBfdBindVsiPw implements FStruct
{
    /**
     * Null marks a member as absent for serialize, print and the copy constructor.
     */
    public QAsnUniResID poVsiPwFdn = null;
    public byte[] poStrRemotePeerIp = null;
    public Integer poTtlMode = null;
    public Integer poTtl = null;

    public QAsnBfdBindVsiPw()
    {
    }

    public QAsnBfdBindVsiPw( QAsnBfdBindVsiPw arg )
    {
        if( arg.poVsiPwFdn != null )
        {
            poVsiPwFdn = new QAsnUniResID( arg.poVsiPwFdn );
        }
        if( arg.poStrRemotePeerIp != null )
        {
            // The address array is duplicated, so edits to the source's bytes do not show up in
            // the copy.
            poStrRemotePeerIp = new byte[arg.poStrRemotePeerIp.length];
            System.arraycopy( arg.poStrRemotePeerIp, 0, poStrRemotePeerIp, 0, arg.poStrRemotePeerIp.length );
        }
        // Integers are immutable, so the references are shared directly.
        poTtlMode = arg.poTtlMode;
        poTtl = arg.poTtl;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Tags (2, 0) to (2, 3) follow field order and must match the tags probed in deserialize.
        if( poVsiPwFdn != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poVsiPwFdn.serialize( enc );
        }
        if( poStrRemotePeerIp != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeOctetString( poStrRemotePeerIp );
        }
        if( poTtlMode != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeInteger( BigInteger.valueOf( poTtlMode.intValue()) );
        }
        if( poTtl != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            enc.serializeInteger( BigInteger.valueOf( poTtl.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // No member is mandatory, so each field is decoded only when isNextOptional returns false
        // for its tag. A field whose tag is not found keeps its previous value.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poVsiPwFdn = new QAsnUniResID();
            poVsiPwFdn.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poStrRemotePeerIp = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            BigInteger poTtlModeValue = dec.deserializeInteger();
            if( null != poTtlModeValue )
            {
                // intValue truncates to the low 32 bits, so an out-of-range decoded value wraps
                // instead of raising an error.
                poTtlMode = Integer.valueOf( poTtlModeValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            BigInteger poTtlValue = dec.deserializeInteger();
            if( null != poTtlValue )
            {
                poTtl = Integer.valueOf( poTtlValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Because the first member is optional, nonePrinted stays true until a present field is
        // printed, so the first printed field gets no leading comma.
        if( poVsiPwFdn != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poVsiPwFdn = " );
            poVsiPwFdn.print( os, indent+2 );
        }
        if( poStrRemotePeerIp != null )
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
            os.print( "poStrRemotePeerIp = " );
            os.print( FStruFormat.convertToString( poStrRemotePeerIp ));
        }
        if( poTtlMode != null )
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
            os.print( "poTtlMode = " );
            os.print( poTtlMode );
        }
        if( poTtl != null )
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
            os.print( "poTtl = " );
            os.print( poTtl );
        }
        // With nothing set, indent 0 prints '{ -- SEQUENCE --' then '}' with no blank line. With
        // only poTtl = 255 set, it prints '{ -- SEQUENCE --', '  poTtl = 255', '}'.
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
        // The text is collected in memory and decoded using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
