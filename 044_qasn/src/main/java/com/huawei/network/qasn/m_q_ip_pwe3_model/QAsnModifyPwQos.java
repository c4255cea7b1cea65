/*
 * Encodes and decodes a QoS change record as a sequence of two required resource IDs followed by
 * one optional QoS value. serialize and deserialize walk the fields in the same fixed order and
 * bracket them between a sequence start and finishedBy, so the two methods must change together.
 * print renders the same fields as indented text, and toString routes print through an in-memory
 * stream.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A QoS change on a PWE3 PW: the service key, the PW key and the new PW QoS.
 */
public class QAsnModifyPwQos implements FStruct
{
    public QAsnUniResID serviceKey = new QAsnUniResID();
    public QAsnUniResID pwKey = new QAsnUniResID();
    /**
     * Optional: null means absent, and serialize then writes nothing for it.
     */
    public QAsnPWQos poNewPwQos = null;

    public QAsnModifyPwQos()
    {
    }

    /**
     * Deep copy through each field's copy constructor. A null QoS in arg stays null here, and a
     * null arg throws NullPointerException.
     */
    public QAsnModifyPwQos( QAsnModifyPwQos arg )
    {
        serviceKey = new QAsnUniResID( arg.serviceKey );
        pwKey = new QAsnUniResID( arg.pwKey );
        if( arg.poNewPwQos != null )
        {
            poNewPwQos = new QAsnPWQos( arg.poNewPwQos );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        serviceKey.serialize( enc );
        pwKey.serialize( enc );
        // The QoS is written with an implicit tag built from (2, 0), so the decoder can tell
        // whether it is present.
        if( poNewPwQos != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poNewPwQos.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        serviceKey.deserialize( dec );
        pwKey.deserialize( dec );
        // Reads the QoS only when isNextOptional reports false for the same tag. Otherwise
        // poNewPwQos keeps whatever value it held before the call.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poNewPwQos = new QAsnPWQos();
            poNewPwQos.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Both keys are always printed, so the flag is cleared at once and the comma after
        // serviceKey is always written. For example, at indent 0 with no QoS, the output is the
        // header line, then serviceKey followed by a comma, then pwKey, a newline and a closing
        // brace.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "serviceKey = " );
        serviceKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pwKey = " );
        pwKey.print( os, indent+2 );
        if( poNewPwQos != null )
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
            os.print( "poNewPwQos = " );
            poNewPwQos.print( os, indent+2 );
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
        // The bytes are turned into text with the platform default charset.
        return( baos.toString());
    }
}
