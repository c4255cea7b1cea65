/*
 * Route policy record encoded as a sequence of a resource key, a name as raw bytes and an optional
 * node list. serialize and deserialize must walk the fields in the same order and use the same
 * implicit tag for the optional list, and on both sides a null list stands for its absence. print
 * renders an indented text form, and toString captures that output into a string.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A route policy: its key, its name and its nodes.
 */
public class QAsnRoutePolicyInfo implements FStruct
{
    public QAsnUniResID routePolicyKey = new QAsnUniResID();
    /**
     * Starts null, unlike the key; the copy constructor reads its length, so any instance used as
     * a copy source needs it set.
     */
    public byte[] strName;
    /**
     * Optional: null marks the node list as absent, and serialize then writes nothing for it.
     */
    public QAsnRoutePolicyNodeInfoList polstNodeInfo = null;

    public QAsnRoutePolicyInfo()
    {
    }

    public QAsnRoutePolicyInfo( QAsnRoutePolicyInfo arg )
    {
        // Creates a new key object and a fresh name array instead of sharing arg's, and copies the
        // node list only when present, so a missing list stays null.
        routePolicyKey = new QAsnUniResID( arg.routePolicyKey );
        strName = new byte[arg.strName.length];
        System.arraycopy( arg.strName, 0, strName, 0, arg.strName.length );
        if( arg.polstNodeInfo != null )
        {
            polstNodeInfo = new QAsnRoutePolicyNodeInfoList( arg.polstNodeInfo );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        routePolicyKey.serialize( enc );
        enc.serializeOctetString( strName );
        if( polstNodeInfo != null )
        {
            // This tag must equal the one deserialize checks at the same position, so that the
            // optional list is matched on decode.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            polstNodeInfo.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        routePolicyKey.deserialize( dec );
        strName = dec.deserializeOctetString();
        // When isNextOptional returns true the list is left untouched, so a freshly built record
        // keeps it null while a reused record keeps its earlier list.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            polstNodeInfo = new QAsnRoutePolicyNodeInfoList();
            polstNodeInfo.deserialize( dec );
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
        os.print( "routePolicyKey = " );
        routePolicyKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strName = " );
        os.print( FStruFormat.convertToString( strName ));
        if( polstNodeInfo != null )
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
            os.print( "polstNodeInfo = " );
            polstNodeInfo.print( os, indent+2 );
        }
        // Ends the last field's line so that the closing brace starts on its own line at the
        // caller's indent.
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
