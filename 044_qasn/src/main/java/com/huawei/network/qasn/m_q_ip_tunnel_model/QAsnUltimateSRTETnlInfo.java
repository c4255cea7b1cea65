/*
 * Wraps a mandatory SR-TE tunnel description with two optional members, extended tunnel data and
 * an operation mask, and encodes them as a SEQUENCE. An optional member is written only when
 * non-null, preceded by an implicit context tag. On decoding, isNextOptional checks that tag to
 * decide whether the member is present and leaves the field null when it is absent. print lists
 * only the members that are set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An SR-TE tunnel with its extended data (explicit paths, BFD, TP OAM, protection) and the
 * operation mask.
 */
public class QAsnUltimateSRTETnlInfo implements FStruct
{
    public QAsnSRTETunnelInfo oSRTETunnelInfo = new QAsnSRTETunnelInfo();
    /**
     * Null means absent: serialize and print skip these fields, and they stay null after
     * deserialize when their tag is missing.
     */
    public QAsnExtTunnelInfo poExtTunnelInfo = null;
    public Integer poOperMask = null;

    public QAsnUltimateSRTETnlInfo()
    {
    }

    public QAsnUltimateSRTETnlInfo( QAsnUltimateSRTETnlInfo arg )
    {
        oSRTETunnelInfo = new QAsnSRTETunnelInfo( arg.oSRTETunnelInfo );
        if( arg.poExtTunnelInfo != null )
        {
            poExtTunnelInfo = new QAsnExtTunnelInfo( arg.poExtTunnelInfo );
        }
        // Integer is immutable, so sharing the reference works as a copy; a null mask stays null.
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oSRTETunnelInfo.serialize( enc );
        if( poExtTunnelInfo != null )
        {
            // setNextImplicit makes the following value carry tag (2,0) in place of its own tag,
            // which lets deserialize tell this optional member apart from the mask.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poExtTunnelInfo.serialize( enc );
        }
        if( poOperMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            // The mask goes out as an INTEGER through BigInteger; a mask of 5 is written as
            // BigInteger 5 under tag (2,1).
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oSRTETunnelInfo.deserialize( dec );
        // A false result means the element with this tag is present, so the tag is re-applied with
        // setNextImplicit and the member is read; a true result leaves the field null.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poExtTunnelInfo = new QAsnExtTunnelInfo();
            poExtTunnelInfo.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            // A null INTEGER from the decoder leaves poOperMask null even though its tag was
            // present; otherwise intValue keeps only the low 32 bits of a larger value.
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
        os.print( "oSRTETunnelInfo = " );
        oSRTETunnelInfo.print( os, indent+2 );
        // nonePrinted is already false after the mandatory first member, so each present optional
        // member is preceded by a comma that ends the previous line.
        if( poExtTunnelInfo != null )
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
            os.print( "poExtTunnelInfo = " );
            poExtTunnelInfo.print( os, indent+2 );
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
        // Example at indent 0 with only poOperMask = 3 set: header, the oSRTETunnelInfo line with
        // a comma, poOperMask = 3, then the closing brace on its own line.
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
