/*
 * Holds one MIP's ID and an optional type, encoding them as a SEQUENCE in which the type is
 * written only when non-null, under the implicit tag buildTag(2, 0). Decoding checks for the same
 * tag to decide whether to read the type. print shows the type only when it is set, and the copy
 * constructor copies both fields.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One MIP of a TP OAM MEG: the MIP ID and the MIP type (7 VLL MIP, 8 TE MIP).
 */
public class QAsnTPOamMipCfg implements FStruct
{
    /**
     * Starts at -1 and stays there if never set or if the decoder returns null for it.
     */
    public int iMipId = -1;
    /**
     * Null means the type is absent from both the encoding and the printed output.
     */
    public Integer poIMipType = null;

    public QAsnTPOamMipCfg()
    {
    }

    public QAsnTPOamMipCfg( QAsnTPOamMipCfg arg )
    {
        iMipId = arg.iMipId;
        poIMipType = arg.poIMipType;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( iMipId ) );
        if( poIMipType != null )
        {
            // Must match the tag deserialize passes to isNextOptional and setNextImplicit, or the
            // type would be skipped or misread.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poIMipType.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger iMipIdValue = dec.deserializeInteger();
        if( null != iMipIdValue )
        {
            iMipId = iMipIdValue.intValue();
        }
        // When the tagged type is absent, poIMipType keeps its current value, null for a new
        // object, so decoding into a reused object can keep an old type.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poIMipTypeValue = dec.deserializeInteger();
            if( null != poIMipTypeValue )
            {
                poIMipType = Integer.valueOf( poIMipTypeValue.intValue());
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
        os.print( "iMipId = " );
        os.print( iMipId );
        // With iMipId 3 and poIMipType 8 at indent 0 this prints '{ -- SEQUENCE --', '  iMipId =
        // 3,', '  poIMipType = 8' and '}'; with a null type the comma and the type line are left
        // out.
        if( poIMipType != null )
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
            os.print( "poIMipType = " );
            os.print( poIMipType );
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
