/*
 * Encodes a filter's name index and then its condition list inside one SEQUENCE, and decodes them
 * back in the same order. The copy constructor copies each member through that member's own copy
 * constructor. The print methods write an indented, readable form that toString captures as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A basic extended community filter: its name index and its match conditions.
 */
public class QAsnExtCommunityFilterBasicInfo implements FStruct
{
    public QAsnExtCommunityFilterNameIndex extCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndex();
    public QAsnMatchConditionInfoList matchConditionList = new QAsnMatchConditionInfoList();

    public QAsnExtCommunityFilterBasicInfo()
    {
    }

    /**
     * arg must be non-null and its name index must have its name bytes set, because the name index
     * copy reads the length of that array.
     */
    public QAsnExtCommunityFilterBasicInfo( QAsnExtCommunityFilterBasicInfo arg )
    {
        extCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndex( arg.extCmtyFilterNameIdx );
        matchConditionList = new QAsnMatchConditionInfoList( arg.matchConditionList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here marks the open sequence, and finishedBy closes it after both
        // members are written. Members are written in field order, which deserialize must match.
        int seq_nr = enc.serializeSequence();
        extCmtyFilterNameIdx.serialize( enc );
        matchConditionList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Decodes into the member objects that already exist instead of replacing them, reading
        // them in the same order that serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        extCmtyFilterNameIdx.deserialize( dec );
        matchConditionList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 the output is "{ -- SEQUENCE --", then "  extCmtyFilterNameIdx = …," and "
     * matchConditionList = …" on new lines, then "}" with no trailing newline. That lets an
     * enclosing printer add a comma or a line break after it.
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
