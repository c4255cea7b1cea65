/*
 * Holds an optional bundle of per-tunnel extension results (up to five tagged sub-results plus a
 * required QAsnSingleReturn) and converts it to and from the Encoder/Decoder sequence form.
 * serialize and deserialize walk the members in the same fixed order, tag numbers 0 to 4 and then
 * oResult, so the two methods must stay in step when a member is added or moved. The copy
 * constructor duplicates each present member through that member's own copy constructor. print
 * renders the same order as indented text, and toString reuses print through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdResultList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnSRTPOamResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Each optional member is null when absent and is written to or read from the encoding only when
 * present, while oResult is always encoded.
 */
public class QAsnUltimateTnlExtResult implements FStruct
{
    public QAsnExpathResultList lstExpathResult = null;  // OPTIONAL
    public QAsnBfdResultList lstBfdResult = null;  // OPTIONAL

    public QAsnSRTPOamResultList lstOamResult = null;  // OPTIONAL

    public QAsnTunnelPGInfoResult poTunnelPGInfoResult = null; // OPTIONAL

    public QAsnRemoteTnlLabelResult poRemoteTnlLabelResult = null; // OPTIONAL

    /**
     * Created up front because serialize and deserialize call oResult directly with no null check.
     */
    public QAsnSingleReturn oResult =  new QAsnSingleReturn();

    public QAsnUltimateTnlExtResult()
    {
    }

    /**
     * Absent optional members stay null in the copy. oResult is always replaced by a new copy, so
     * the two objects do not share that member.
     */
    public QAsnUltimateTnlExtResult( QAsnUltimateTnlExtResult arg )
    {
        if( arg.lstExpathResult != null )
        {
            lstExpathResult =  new QAsnExpathResultList( arg.lstExpathResult );
        }
        if( arg.lstBfdResult != null )
        {
            lstBfdResult =  new QAsnBfdResultList( arg.lstBfdResult );
        }

        if( arg.lstOamResult != null)
        {
            lstOamResult =  new QAsnSRTPOamResultList( arg.lstOamResult );
        }

        if( arg.poTunnelPGInfoResult != null )
        {
            poTunnelPGInfoResult =  new QAsnTunnelPGInfoResult( arg.poTunnelPGInfoResult );
        }

        if( arg.poRemoteTnlLabelResult != null )
        {
            poRemoteTnlLabelResult =  new QAsnRemoteTnlLabelResult( arg.poRemoteTnlLabelResult );
        }
        oResult =  new QAsnSingleReturn( arg.oResult );
    }

    /**
     * Opens a sequence, writes each non-null optional member under its own implicit tag, then
     * writes oResult and closes the sequence.
     */
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        if( lstExpathResult != null )
        {
            // The implicit tag is set just before the member serializes itself, so it applies to
            // that member's outer encoding; buildTag(2, n) uses n = 0..4, matching the order read
            // back in deserialize.
            enc.setNextImplicit( Encoder.buildTag(2, 0 ));
            lstExpathResult.serialize( enc );
        }
        if( lstBfdResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag(2, 1 ));
            lstBfdResult.serialize( enc );
        }

        if( lstOamResult != null)
        {
            enc.setNextImplicit( Encoder.buildTag(2, 2 ));
            lstOamResult.serialize( enc );
        }

        if( poTunnelPGInfoResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag(2, 3 ));
            poTunnelPGInfoResult.serialize( enc );
        }
        if( poRemoteTnlLabelResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag(2, 4 ));
            poRemoteTnlLabelResult.serialize( enc );
        }

        // oResult carries no tag override and is written last, after every optional member.
        oResult.serialize( enc );
        // Passes the number returned by serializeSequence, so the encoder can close the sequence
        // that was opened at the start.
        enc.finishedBy( seq_nr );
    }

    /**
     * Each optional member is built and decoded only when isNextOptional returns false for its
     * tag. A member whose tag is not found is left untouched, so it is null only on a freshly
     * constructed instance.
     */
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The checks must run in tag order 0 to 4, the same order serialize writes them, before
        // oResult is read.
        if( ! dec.isNextOptional( Decoder.buildTag(2, 0 )))
        {
            lstExpathResult =  new QAsnExpathResultList();
            dec.setNextImplicit( Decoder.buildTag(2, 0 ));
            lstExpathResult.deserialize( dec );
        }
        if( ! dec.isNextOptional( Decoder.buildTag(2, 1 ))  )
        {
            lstBfdResult =  new QAsnBfdResultList();
            dec.setNextImplicit( Decoder.buildTag(2, 1 ));
            lstBfdResult.deserialize( dec );
        }

        if( ! dec.isNextOptional( Decoder.buildTag(2, 2 ))  )
        {
            lstOamResult =  new QAsnSRTPOamResultList();
            dec.setNextImplicit( Decoder.buildTag(2, 2 ));
            lstOamResult.deserialize( dec );
        }

        if( ! dec.isNextOptional( Decoder.buildTag(2, 3 ))  )
        {
            poTunnelPGInfoResult =  new QAsnTunnelPGInfoResult();
            dec.setNextImplicit( Decoder.buildTag(2, 3 ));
            poTunnelPGInfoResult.deserialize( dec );
        }
        if( ! dec.isNextOptional( Decoder.buildTag(2, 4 ))  )
        {
            poRemoteTnlLabelResult =  new QAsnRemoteTnlLabelResult();
            dec.setNextImplicit( Decoder.buildTag(2, 4 ));
            poRemoteTnlLabelResult.deserialize( dec );
        }
        // Decodes into the instance created at field initialisation rather than a new one.
        oResult.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints present optional members as "name = value," at indent + 2 and oResult last without a
     * comma. The closing brace is indented by indent and is not followed by a newline, so the
     * caller controls what comes after it.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );

        if( lstExpathResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "lstExpathResult = " );
            lstExpathResult.print( os, indent + 2 );
            os.println( ',' );
        }
        if( lstBfdResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "lstBfdResult = " );
            lstBfdResult.print( os, indent + 2 );
            os.println( ',' );
        }
        if( lstOamResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "lstOamResult = " );
            lstOamResult.print( os, indent + 2 );
            os.println( ',' );
        }
        if( poTunnelPGInfoResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poTunnelPGInfoResult = " );
            poTunnelPGInfoResult.print( os, indent + 2 );
            os.println( ',' );
        }
        if( poRemoteTnlLabelResult != null )
        {
            for( int ii = 0 ; ii < indent + 2 ; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poRemoteTnlLabelResult = " );
            poRemoteTnlLabelResult.print( os, indent + 2 );
            os.println( ',' );
        }
        // With every optional member null and indent 0, the output is "{ -- SEQUENCE --", then "
        // oResult = ...", then "}".
        for( int ii = 0 ; ii < indent + 2 ; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oResult = " );
        oResult.print( os, indent + 2 );
        os.println();

        for( int ii = 0 ; ii < indent ; ii++ )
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
     * Closing the PrintStream flushes it before the buffer is read;
     * ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        PrintStream ps =  new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
