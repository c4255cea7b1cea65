/*
 * Encodes, decodes, copies and prints a sequence of an OTN TTP index, a port resource ID, a
 * per-entry result and an optional extended-info list. serialize and deserialize walk the fields
 * in the same fixed order. The optional list is written under an implicit tag and read back only
 * when that tag is present, so both methods must agree on field order and tag. print builds the
 * readable form that toString returns.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An OTN TTP and the virtual port mapped to it, the result of the operation and the optional
 * extended information.
 */
public class QAsnOTNTTPVirtualPortPair implements FStruct
{
    public QAsnTTPIndex otnTTPIndex = new QAsnTTPIndex();
    public QAsnUniResID portIndex = new QAsnUniResID();
    public QAsnSingleReturn error = new QAsnSingleReturn();
    /**
     * Optional member where null means absent. Only a non-null list is encoded, copied or printed.
     */
    public QAsnOTNVirtualPortExInfoList exInfoList = null;

    public QAsnOTNTTPVirtualPortPair()
    {
    }

    /**
     * Builds new member objects through each member's own copy constructor. A null exInfoList in
     * the source stays null in the copy.
     */
    public QAsnOTNTTPVirtualPortPair( QAsnOTNTTPVirtualPortPair arg )
    {
        otnTTPIndex = new QAsnTTPIndex( arg.otnTTPIndex );
        portIndex = new QAsnUniResID( arg.portIndex );
        error = new QAsnSingleReturn( arg.error );
        if( arg.exInfoList != null )
        {
            exInfoList = new QAsnOTNVirtualPortExInfoList( arg.exInfoList );
        }
    }

    /**
     * Writes the fields inside one sequence. The number from serializeSequence is handed to
     * finishedBy to close it, and the field order here must match deserialize.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        otnTTPIndex.serialize( enc );
        portIndex.serialize( enc );
        error.serialize( enc );
        if( exInfoList != null )
        {
            // The implicit tag is set just before the list is encoded, and it must stay equal to
            // the tag that deserialize checks for; otherwise the optional list would not be
            // recognised on decode.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            exInfoList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    /**
     * Decodes into the member objects already held, in the order serialize wrote them. If the tag
     * is absent, exInfoList keeps whatever value it had before the call.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        otnTTPIndex.deserialize( dec );
        portIndex.deserialize( dec );
        error.deserialize( dec );
        // The list is read only when isNextOptional reports false for the shared tag. The same tag
        // is set as implicit before a fresh list decodes, mirroring serialize.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            exInfoList = new QAsnOTNVirtualPortExInfoList();
            exInfoList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints an opening line, then one field per line indented by indent+2 with commas between
     * fields, then the closing brace at indent. For indent 0 and a null exInfoList the output is
     * the header, "  otnTTPIndex = ...,", "  portIndex = ...,", "  error = ..." and then "}" with
     * no trailing newline.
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
        os.print( "otnTTPIndex = " );
        otnTTPIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portIndex = " );
        portIndex.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "error = " );
        error.print( os, indent+2 );
        // The comma that ends the error line is printed only when exInfoList follows, so the last
        // printed field never carries one.
        if( exInfoList != null )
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
            os.print( "exInfoList = " );
            exInfoList.print( os, indent+2 );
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
     * Renders print(os, 0) into an in-memory buffer and converts it with the platform default
     * charset.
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
