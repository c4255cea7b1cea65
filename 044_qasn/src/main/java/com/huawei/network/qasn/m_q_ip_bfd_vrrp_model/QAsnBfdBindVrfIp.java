/*
 * Data structure for a BFD binding to an IP address inside a VRF: a mandatory VRF QAsnUniResID
 * followed by four optional members. The optionals are the remote and source addresses as raw
 * bytes and two interface QAsnUniResIDs. serialize emits each optional under implicit tags (2, 0)
 * to (2, 3), and only when it is non-null. deserialize probes the same tags in the same order, and
 * print follows the same presence rules.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A BFD session bound to an IP address in a VRF: the VRF FDN, the remote and source addresses,
 * the outgoing interface and the tracked interface.
 */
public class QAsnBfdBindVrfIp implements FStruct
{
    /**
     * Always present: the default constructor creates an empty ID, and the copy constructor builds
     * one from the source's ID.
     */
    public QAsnUniResID strVrfFdn = new QAsnUniResID();
    /**
     * The four optionals use null to mean absent, which is what serialize, print and the copy
     * constructor test for.
     */
    public byte[] poRemoteIp = null;
    public byte[] poSourceIp = null;
    public QAsnUniResID poOutInfFdn = null;
    public QAsnUniResID poTrackIfFdn = null;

    public QAsnBfdBindVrfIp()
    {
    }

    public QAsnBfdBindVrfIp( QAsnBfdBindVrfIp arg )
    {
        strVrfFdn = new QAsnUniResID( arg.strVrfFdn );
        if( arg.poRemoteIp != null )
        {
            // Each present byte array is copied into a new array of the same length, so the copy
            // shares no array with the source.
            poRemoteIp = new byte[arg.poRemoteIp.length];
            System.arraycopy( arg.poRemoteIp, 0, poRemoteIp, 0, arg.poRemoteIp.length );
        }
        if( arg.poSourceIp != null )
        {
            poSourceIp = new byte[arg.poSourceIp.length];
            System.arraycopy( arg.poSourceIp, 0, poSourceIp, 0, arg.poSourceIp.length );
        }
        if( arg.poOutInfFdn != null )
        {
            poOutInfFdn = new QAsnUniResID( arg.poOutInfFdn );
        }
        if( arg.poTrackIfFdn != null )
        {
            poTrackIfFdn = new QAsnUniResID( arg.poTrackIfFdn );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The VRF ID goes first and is untagged; the optionals after it are told apart only by
        // their implicit tags.
        strVrfFdn.serialize( enc );
        if( poRemoteIp != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( poRemoteIp );
        }
        if( poSourceIp != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeOctetString( poSourceIp );
        }
        if( poOutInfFdn != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            poOutInfFdn.serialize( enc );
        }
        if( poTrackIfFdn != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            poTrackIfFdn.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strVrfFdn.deserialize( dec );
        // A tag that is not found leaves its field untouched, so decoding into a reused instance
        // can keep an address from an earlier message.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            // The decoded octet string is stored as returned, without being copied.
            poRemoteIp = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poSourceIp = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            // A new ID is allocated before decoding rather than reusing any existing one.
            poOutInfFdn = new QAsnUniResID();
            poOutInfFdn.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            poTrackIfFdn = new QAsnUniResID();
            poTrackIfFdn.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // strVrfFdn is always printed, so each present optional is preceded by a comma and a
        // newline.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strVrfFdn = " );
        strVrfFdn.print( os, indent+2 );
        if( poRemoteIp != null )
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
            os.print( "poRemoteIp = " );
            os.print( FStruFormat.convertToString( poRemoteIp ));
        }
        if( poSourceIp != null )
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
            os.print( "poSourceIp = " );
            os.print( FStruFormat.convertToString( poSourceIp ));
        }
        if( poOutInfFdn != null )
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
            os.print( "poOutInfFdn = " );
            // Nested IDs are printed at indent+2, so their contents nest under this field name.
            poOutInfFdn.print( os, indent+2 );
        }
        if( poTrackIfFdn != null )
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
            os.print( "poTrackIfFdn = " );
            poTrackIfFdn.print( os, indent+2 );
        }
        // Example at indent 0 with only poSourceIp set: '{ -- SEQUENCE --', '  strVrfFdn = ...,',
        // '  poSourceIp = ...', '}'.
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
        // The buffer collects the print(os, 0) output, which is then decoded using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
