/*
 * Groups a static route with a resource ID, plus an optional integer mask and an optional
 * QAsnSingleReturn, and moves them as one SEQUENCE through the FStruct Encoder and Decoder. The
 * two leading components are always encoded. Each optional one is written under its own implicit
 * tag only when non-null, and is read back only when the decoder reports that tag next. serialize
 * and deserialize must keep the same field order and tag pairs, and print shows the same fields
 * with the optional ones omitted when null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A static route whose BFD tracking is set or cleared: the route, the BFD session key, the
 * operation mask and the operation result.
 */
public class QAsnStaticRouteTrackBFDInfo implements FStruct
{
    public QAsnStaticRoute staticRoute = new QAsnStaticRoute();
    public QAsnUniResID bfdResID = new QAsnUniResID();
    /**
     * The two optional components start null and stay out of the encoding until set. staticRoute
     * and bfdResID start as empty objects, so they are always written.
     */
    public Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;

    public QAsnStaticRouteTrackBFDInfo()
    {
    }

    public QAsnStaticRouteTrackBFDInfo( QAsnStaticRouteTrackBFDInfo arg )
    {
        staticRoute = new QAsnStaticRoute( arg.staticRoute );
        bfdResID = new QAsnUniResID( arg.bfdResID );
        poOperMask = arg.poOperMask;
        // poOperMask is an immutable Integer, so sharing it with arg is enough. poOperResult is
        // copied only when arg has one; otherwise it stays null.
        if( arg.poOperResult != null )
        {
            poOperResult = new QAsnSingleReturn( arg.poOperResult );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        staticRoute.serialize( enc );
        bfdResID.serialize( enc );
        if( poOperMask != null )
        {
            // The tag pair 2, 0 must match the one deserialize checks; changing it here alone
            // makes a decoder skip or misread the mask.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        if( poOperResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            poOperResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        staticRoute.deserialize( dec );
        bfdResID.deserialize( dec );
        // An optional component is decoded only when isNextOptional returns false for its tag. The
        // mask must therefore come before the result, in the same order serialize writes them.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                // intValue keeps only the low 32 bits, so an encoded mask of 4294967301 (2^32 + 5)
                // becomes 5. A null decoder result leaves poOperMask null.
                poOperMask = Integer.valueOf( poOperMaskValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poOperResult = new QAsnSingleReturn();
            poOperResult.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Setting nonePrinted to false before staticRoute means a comma always follows it. With
        // both optional fields null, the output is the header line, then staticRoute, a comma
        // line, bfdResID, a line break and the brace.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "staticRoute = " );
        staticRoute.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "bfdResID = " );
        bfdResID.print( os, indent+2 );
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
        if( poOperResult != null )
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
            os.print( "poOperResult = " );
            poOperResult.print( os, indent+2 );
        }
        // This check always passes here because staticRoute has already cleared nonePrinted, so
        // the closing brace always starts on a new line.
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
