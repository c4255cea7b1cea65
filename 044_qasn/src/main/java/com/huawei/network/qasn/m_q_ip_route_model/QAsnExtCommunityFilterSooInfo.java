/*
 * Encodes a site-of-origin filter's name index, its extended condition list and an optional
 * integer mask inside one SEQUENCE, and decodes them in the same order. The mask is written only
 * when it is non-null, under an implicit tag built from 2 and 0. Decoding asks the decoder for
 * that same tag to decide whether to read the mask. The print methods follow the same rule and
 * show the mask only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A site-of-origin extended community filter: its name index, its match conditions and the
 * operation mask.
 */
public class QAsnExtCommunityFilterSooInfo implements FStruct
{
    public QAsnExtCommunityFilterNameIndex extCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndex();
    /**
     * The list type here is QAsnExtMatchConditionInfoList, not the QAsnMatchConditionInfoList used
     * by the basic filter info.
     */
    public QAsnExtMatchConditionInfoList matchConditionList = new QAsnExtMatchConditionInfoList();
    /**
     * null means the optional member is absent and is not encoded or printed.
     */
    public Integer poOperMask = null;

    public QAsnExtCommunityFilterSooInfo()
    {
    }

    /**
     * arg and its name bytes must be non-null. The Integer mask is assigned directly, and since
     * Integer is immutable the two instances cannot affect each other through it.
     */
    public QAsnExtCommunityFilterSooInfo( QAsnExtCommunityFilterSooInfo arg )
    {
        extCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndex( arg.extCmtyFilterNameIdx );
        matchConditionList = new QAsnExtMatchConditionInfoList( arg.matchConditionList );
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        extCmtyFilterNameIdx.serialize( enc );
        matchConditionList.serialize( enc );
        if( poOperMask != null )
        {
            // The implicit tag must be set right before the integer it applies to. deserialize
            // builds the same tag, and the two must stay equal.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        extCmtyFilterNameIdx.deserialize( dec );
        matchConditionList.deserialize( dec );
        // The mask is read only when isNextOptional returns false for this tag. Otherwise
        // poOperMask keeps its current value, which is null on a fresh instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                // intValue keeps only the low 32 bits of the decoded value.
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
        os.print( "extCmtyFilterNameIdx = " );
        extCmtyFilterNameIdx.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "matchConditionList = " );
        matchConditionList.print( os, indent+2 );
        // With a mask of 3 the output ends with "  matchConditionList = …," then "  poOperMask =
        // 3" on a new line. Without a mask, the list line ends the body.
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
