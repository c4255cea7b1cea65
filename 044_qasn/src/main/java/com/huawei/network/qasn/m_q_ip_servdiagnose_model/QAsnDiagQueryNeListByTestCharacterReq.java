/*
 * A request carrying one integer selector and an optional name-value list, encoded, decoded and
 * printed as one SEQUENCE. The integer always comes first. The list follows only when present,
 * under an implicit tag built from (2, 0). serialize and deserialize must agree on both the order
 * and the tag.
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

public class QAsnDiagQueryNeListByTestCharacterReq implements FStruct
{
    // 按特征查询网元列表
    public int                      iTestCharacter   = -1;
    /**
     * Optional. When null it is skipped by serialize and print. The copy constructor leaves it
     * null when arg's list is null.
     */
    public QAsnNVSList              poExAttrList  = null;

    public QAsnDiagQueryNeListByTestCharacterReq()
    {
    }

    public QAsnDiagQueryNeListByTestCharacterReq( final QAsnDiagQueryNeListByTestCharacterReq arg )
    {
        // The integer is copied directly. The list is rebuilt through QAsnNVSList's copy
        // constructor rather than sharing arg's reference.
        iTestCharacter = arg.iTestCharacter;
        if ( arg.poExAttrList != null )
        {
        poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // An unset selector is encoded as -1, because BigInteger.valueOf keeps the sign.
        enc.serializeInteger( BigInteger.valueOf( iTestCharacter ) );
        if ( poExAttrList != null )
        {
            // The implicit tag must be set right before the list encodes, and deserialize checks
            // for the same (2, 0) tag.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            BigInteger internal_int_iTestCharacter;
        // A null result from the decoder leaves iTestCharacter at its current value, which is -1
        // for a fresh request.
        internal_int_iTestCharacter = dec.deserializeInteger();
        if ( null != internal_int_iTestCharacter )
        {
            iTestCharacter = internal_int_iTestCharacter.intValue();
        }
        // A list is created and decoded only when isNextOptional reports false for the (2, 0) tag.
        // Otherwise poExAttrList is left untouched.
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
        // With indent 0 and no list the output is the header line, '  iTestCharacter = -1,' and
        // '}'.
        os.print( "iTestCharacter = " );
          os.print( iTestCharacter );
        os.println( ',' );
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
        // print output is captured in memory. Closing the stream flushes it before the bytes are
        // turned into a String.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
