/*
 * Holds one MPLS ring's FDN, its APS settings and an optional result, encoded as a SEQUENCE whose
 * first two parts QAsnUniResID and QAsnSPRingAPSBase write themselves. The result goes last and
 * only when set, under the implicit tag built from 2 and 0, and is read back only when
 * isNextOptional returns false; toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The APS settings of one MPLS ring: the ring FDN, the APS settings and the result of applying
 * them.
 */
public class QAsnSPRingAPSInfo implements FStruct
{
    public QAsnUniResID sprFDN = new QAsnUniResID();
    public QAsnSPRingAPSBase apsInfo = new QAsnSPRingAPSBase();
    /**
     * Null on a fresh instance; serialize and print then skip it.
     */
    public QAsnErrInfo poResult = null;

    public QAsnSPRingAPSInfo()
    {
    }

    public QAsnSPRingAPSInfo( QAsnSPRingAPSInfo arg )
    {
        // Builds new sub-objects through their copy constructors instead of sharing arg's;
        // poResult is copied only when arg has one, otherwise it stays null.
        sprFDN = new QAsnUniResID( arg.sprFDN );
        apsInfo = new QAsnSPRingAPSBase( arg.apsInfo );
        if( arg.poResult != null )
        {
            poResult = new QAsnErrInfo( arg.poResult );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        sprFDN.serialize( enc );
        apsInfo.serialize( enc );
        if( poResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sprFDN.deserialize( dec );
        // apsInfo reads its own optional mask and closes its own sequence before the result tag is
        // checked here, so this order must stay in step with serialize.
        apsInfo.deserialize( dec );
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            // A new QAsnErrInfo is made only when the result is read, so without one poResult
            // keeps its previous value.
            poResult = new QAsnErrInfo();
            poResult.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Nested structures print right after their 'name = ' label at indent+2, so apsInfo's inner
     * lines and closing brace line up one level deeper than this block's own fields.
     */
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
        os.print( "sprFDN = " );
        sprFDN.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "apsInfo = " );
        apsInfo.print( os, indent+2 );
        if( poResult != null )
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
            os.print( "poResult = " );
            poResult.print( os, indent+2 );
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
