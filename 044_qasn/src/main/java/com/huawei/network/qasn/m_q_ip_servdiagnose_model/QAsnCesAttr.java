/*
 * Holds five integer fields and an optional name-value list, and turns them into an encoded
 * SEQUENCE and back through the fstru Encoder and Decoder. serialize and deserialize visit the
 * fields in one fixed order: the five integers, then the list under an implicit tag built from (2,
 * 0). The two methods must therefore change together. print writes the same order as indented
 * text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCesAttr implements FStruct
{
    /**
     * Each integer starts at -1. It keeps that value through deserialize when the decoder yields
     * no integer for its slot.
     */
    public int    iServiceLevel    = -1;
    public int    iSrcHighChanel   = -1;
    public int    iSrcLowChanel    = -1;
    public int    iSinkHighChanel  = -1;
    public int    iSinkLowChanel   = -1;

    /**
     * Optional. While null, it is left out of both the encoding and the printed text.
     */
    public QAsnNVSList poExAttrList  = null;

    public QAsnCesAttr()
    {
    }

    /**
     * Copies the five integers and builds a new list from arg's list through QAsnNVSList's copy
     * constructor. A null list in arg stays null here.
     */
    public QAsnCesAttr( final QAsnCesAttr arg )
    {
        iServiceLevel = arg.iServiceLevel;
        iSrcHighChanel = arg.iSrcHighChanel;
        iSrcLowChanel = arg.iSrcLowChanel;
        iSinkHighChanel = arg.iSinkHighChanel;
        iSinkLowChanel = arg.iSinkLowChanel;
        if ( arg.poExAttrList != null )
        {
        poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        // The returned number marks the open SEQUENCE and is passed back to finishedBy to close
        // it, so every field written in between lands inside it.
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so an unset field is encoded as the integer -1 rather
        // than being left out.
        enc.serializeInteger( BigInteger.valueOf( iServiceLevel ) );
        enc.serializeInteger( BigInteger.valueOf( iSrcHighChanel ) );
        enc.serializeInteger( BigInteger.valueOf( iSrcLowChanel ) );
        enc.serializeInteger( BigInteger.valueOf( iSinkHighChanel ) );
        enc.serializeInteger( BigInteger.valueOf( iSinkLowChanel ) );
        if ( poExAttrList != null )
        {
            // The implicit tag is set immediately before the list encodes itself so that it
            // applies to that list. deserialize looks for the same (2, 0) tag.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        // Reads the fields in exactly the order serialize wrote them. Reordering either side
        // breaks decoding of every field after the change.
        int seq_nr = dec.deserializeSequence();
            BigInteger internal_int_iServiceLevel;
        internal_int_iServiceLevel = dec.deserializeInteger();
        if ( null != internal_int_iServiceLevel )
        {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range comes
            // back altered.
            iServiceLevel = internal_int_iServiceLevel.intValue();
        }
            BigInteger internal_int_iSrcHighChanel;
        internal_int_iSrcHighChanel = dec.deserializeInteger();
        if ( null != internal_int_iSrcHighChanel )
        {
            iSrcHighChanel = internal_int_iSrcHighChanel.intValue();
        }
            BigInteger internal_int_iSrcLowChanel;
        internal_int_iSrcLowChanel = dec.deserializeInteger();
        if ( null != internal_int_iSrcLowChanel )
        {
            iSrcLowChanel = internal_int_iSrcLowChanel.intValue();
        }
            BigInteger internal_int_iSinkHighChanel;
        internal_int_iSinkHighChanel = dec.deserializeInteger();
        if ( null != internal_int_iSinkHighChanel )
        {
            iSinkHighChanel = internal_int_iSinkHighChanel.intValue();
        }
            BigInteger internal_int_iSinkLowChanel;
        internal_int_iSinkLowChanel = dec.deserializeInteger();
        if ( null != internal_int_iSinkLowChanel )
        {
            iSinkLowChanel = internal_int_iSinkLowChanel.intValue();
        }
        // A new list is built and decoded only when isNextOptional reports false for the (2, 0)
        // tag. Otherwise poExAttrList keeps its current value, which is null for a fresh object.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            poExAttrList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        // With indent 0 the output is the header line, then one line per field indented by two
        // spaces and ending in a comma, then '}'.
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iServiceLevel = " );
            os.print( iServiceLevel );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iSrcHighChanel = " );
            os.print( iSrcHighChanel );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iSrcLowChanel = " );
            os.print( iSrcLowChanel );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iSinkHighChanel = " );
            os.print( iSinkHighChanel );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iSinkLowChanel = " );
            os.print( iSinkLowChanel );
        os.println( ',' );
        if ( poExAttrList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "poExAttrList = " );
            // The nested list prints at indent + 2, so its closing brace lines up with this
            // field's name.
            poExAttrList.print( os, indent + 2 );
            os.println();
        }
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        // No newline follows the brace, so an enclosing print can append ',' or a newline itself.
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        // Text goes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
