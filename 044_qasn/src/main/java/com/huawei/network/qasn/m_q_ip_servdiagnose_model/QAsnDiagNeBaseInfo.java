/*
 * Holds two integers, a byte-array name and an optional name-value list, and encodes, decodes and
 * prints them as one SEQUENCE. The field order is the two integers, the octet string, then the
 * list under an implicit tag built from (2, 0). Encoder and decoder must follow that order in
 * step. toString returns the text produced by print.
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
import net.quarania.util.FStruFormat;

public class QAsnDiagNeBaseInfo implements FStruct
{
    /**
     * Both integers default to -1 and keep it through deserialize when the decoder yields no
     * integer.
     */
    public int            iNeID        = -1;
    public int            iNeType      = -1;

    /**
     * No default, so it stays null until it is set or decoded. The copy constructor reads its
     * length.
     */
    public byte []        strNeName;
    public QAsnNVSList    poExAttrList = null;

    public QAsnDiagNeBaseInfo()
    {
    }

    public QAsnDiagNeBaseInfo( final QAsnDiagNeBaseInfo arg )
    {
        iNeID = arg.iNeID;
        iNeType = arg.iNeType;
        // arg.strNeName must be non-null because its length is read here. The bytes go into a
        // fresh array, so the copy does not share them with arg.
        strNeName = new byte [ arg.strNeName.length ];
        System.arraycopy(arg.strNeName, 0, strNeName, 0, arg.strNeName.length);
        if ( arg.poExAttrList != null )
        {
        poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( iNeID ) );
        enc.serializeInteger( BigInteger.valueOf( iNeType ) );
        // The octet string sits between the integers and the optional list, and deserialize reads
        // it from that same slot.
        enc.serializeOctetString( strNeName );
        if ( poExAttrList != null )
        {
            // Tags the list implicitly with (2, 0) just before it encodes, matching the check in
            // deserialize.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            BigInteger internal_int_iNeID;
        internal_int_iNeID = dec.deserializeInteger();
        if ( null != internal_int_iNeID )
        {
            iNeID = internal_int_iNeID.intValue();
        }
            BigInteger internal_int_iNeType;
        internal_int_iNeType = dec.deserializeInteger();
        if ( null != internal_int_iNeType )
        {
            iNeType = internal_int_iNeType.intValue();
        }
        // Takes the array the decoder returns and replaces any earlier name.
        strNeName = dec.deserializeOctetString();
        // The list is decoded only when isNextOptional reports false for the (2, 0) tag. Otherwise
        // poExAttrList keeps its current value.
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
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iNeID = " );
          os.print( iNeID );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iNeType = " );
          os.print( iNeType );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "strNeName = " );
        // The raw bytes are rendered as text through FStruFormat.convertToString.
        os.print( FStruFormat.convertToString( strNeName ) );
        os.println( ',' );
        // The list is printed only when present, at indent + 2.
        if ( poExAttrList != null )
        {
            for( int ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "poExAttrList = " );
            poExAttrList.print( os, indent + 2 );
            os.println();
        }
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( final PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
