/*
 * Pairs a resource identifier object with an integer check result and encodes, decodes and prints
 * both as a two-field SEQUENCE. The identifier comes first on every path.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnChipAccordResult implements FStruct
{
    /**
     * Created eagerly, so serialize, deserialize and print can call into it without a null check.
     */
    public QAsnUniResID    oOperObj   = new QAsnUniResID();    // 被检验芯片资源标识对象
    /**
     * -1 until it is set or decoded. It stays -1 when the decoder yields no integer.
     */
    public int             isAccord   = -1;       // 一致性检验结果

    public QAsnChipAccordResult()
    {
    }

    public QAsnChipAccordResult( final QAsnChipAccordResult arg )
    {
        // Builds a new identifier from arg's through its copy constructor instead of sharing arg's
        // reference.
        oOperObj = new QAsnUniResID( arg.oOperObj );
        isAccord = arg.isAccord;
    }

    public void serialize( final Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oOperObj.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( isAccord ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The identifier decodes itself from the slot where serialize wrote it, ahead of the
        // integer.
        oOperObj.deserialize( dec );
            BigInteger internal_int_isAccord;
        internal_int_isAccord = dec.deserializeInteger();
        if ( null != internal_int_isAccord )
        {
            isAccord = internal_int_isAccord.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "oOperObj = " );
        oOperObj.print( os, indent + 2 );
        os.println( ',' );
        for( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "isAccord = " );
            os.print( isAccord );
        // Last field, so the line ends without a comma. With indent 0 this gives '  isAccord = -1'
        // followed by '}' on the next line.
        os.println();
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
        // Reuses print at indent 0. Closing the stream flushes it before the buffer is read.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }

}
