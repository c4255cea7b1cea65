/*
 * Record with one mandatory byte-array group address followed by three optional fields, each
 * encoded only when it is non-null. serialize tags each optional field with its own tag number, 0
 * to 2, and deserialize checks that same tag before reading the field, so the two methods must
 * keep the same numbers and order. print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One IGMP SSM mapping of a VPN instance: the group address, its mask length, the source address
 * and the operation mask.
 */
public class QAsnL3vpnIGMPSsmmaping implements FStruct
{
    /**
     * Mandatory field, always encoded first and with no tag. The copy constructor reads its length
     * directly, so arg.ssmmapingGrp must be non-null when copying.
     */
    public byte[] ssmmapingGrp;
    public Integer poSsmmapingMask = null;
    public byte[] poSrcAddr = null;
    public Integer poOperMask = null;

    public QAsnL3vpnIGMPSsmmaping()
    {
    }

    /**
     * Byte arrays get fresh copies, while the Integer fields are shared, which does no harm
     * because Integer is immutable. poSrcAddr stays null when arg's is null.
     */
    public QAsnL3vpnIGMPSsmmaping( QAsnL3vpnIGMPSsmmaping arg )
    {
        ssmmapingGrp = new byte[arg.ssmmapingGrp.length];
        System.arraycopy( arg.ssmmapingGrp, 0, ssmmapingGrp, 0, arg.ssmmapingGrp.length );
        poSsmmapingMask = arg.poSsmmapingMask;
        if( arg.poSrcAddr != null )
        {
            poSrcAddr = new byte[arg.poSrcAddr.length];
            System.arraycopy( arg.poSrcAddr, 0, poSrcAddr, 0, arg.poSrcAddr.length );
        }
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( ssmmapingGrp );
        // A null optional field writes nothing at all, so the receiver sees it as absent rather
        // than as zero.
        if( poSsmmapingMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poSsmmapingMask.intValue()) );
        }
        if( poSrcAddr != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeOctetString( poSrcAddr );
        }
        if( poOperMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ssmmapingGrp = dec.deserializeOctetString();
        // Each optional field is read only when isNextOptional reports false for its tag.
        // Otherwise the field keeps the value it already held, so decoding into a reused instance
        // can leave a value from an earlier message.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poSsmmapingMaskValue = dec.deserializeInteger();
            if( null != poSsmmapingMaskValue )
            {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
                // 5.
                poSsmmapingMask = Integer.valueOf( poSsmmapingMaskValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poSrcAddr = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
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
        // The group address is always printed and clears nonePrinted, so each optional field that
        // is set starts with a comma and newline, and the last line always ends with a newline. At
        // indent 0 with only poSrcAddr set, the lines are the header, "  ssmmapingGrp = ...,", "
        // poSrcAddr = ..." and "}".
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "ssmmapingGrp = " );
        os.print( FStruFormat.convertToString( ssmmapingGrp ));
        if( poSsmmapingMask != null )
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
            os.print( "poSsmmapingMask = " );
            os.print( poSsmmapingMask );
        }
        if( poSrcAddr != null )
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
            os.print( "poSrcAddr = " );
            os.print( FStruFormat.convertToString( poSrcAddr ));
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

    /**
     * Renders print(ps) at indent 0 into an in-memory buffer and converts the bytes with the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
