/*
 * Identifies a wavelength on a port: a QAsnPortIndex, a BigInteger wave number and an optional
 * QAsnFreqInfo, encoded as one fstru SEQUENCE in that order. The frequency is written only when
 * non-null, under the implicit tag built from (2, 0). deserialize checks that same tag to decide
 * whether to read it, so the two methods must keep tag and field order in step. print and toString
 * give a text dump that omits flexFreq when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A port wavelength: the port, the optical wave number and the optional flexible-grid frequency.
 */
public class QAsnPortWaveIndex implements FStruct
{
    public QAsnPortIndex port = new QAsnPortIndex();
    public BigInteger optWaveNo = null;
    public QAsnFreqInfo flexFreq = null;

    public QAsnPortWaveIndex()
    {
    }

    public QAsnPortWaveIndex( QAsnPortWaveIndex arg )
    {
        port = new QAsnPortIndex( arg.port );
        // BigInteger is immutable, so sharing arg's reference has the same effect as copying it.
        // flexFreq is a mutable object and is copied only when present; otherwise it stays null.
        optWaveNo = arg.optWaveNo;
        if( arg.flexFreq != null )
        {
            flexFreq = new QAsnFreqInfo( arg.flexFreq );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        port.serialize( enc );
        enc.serializeInteger( optWaveNo );
        if( flexFreq != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            flexFreq.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        port.deserialize( dec );
        optWaveNo = dec.deserializeInteger();
        // The frequency is read only when isNextOptional returns false for tag (2, 0).
        // setNextImplicit then applies the same implicit tag that serialize sets before writing
        // it.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            flexFreq = new QAsnFreqInfo();
            flexFreq.deserialize( dec );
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
        os.print( "port = " );
        port.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "optWaveNo = " );
        // PrintStream.print(Object) writes "null" for an unset optWaveNo. The comma after it
        // appears only when flexFreq follows, so without a frequency the dump ends "optWaveNo =
        // 7", a newline and the brace.
        os.print( optWaveNo );
        if( flexFreq != null )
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
            os.print( "flexFreq = " );
            flexFreq.print( os, indent+2 );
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
