/*
 * Carries one optional Integer flag through the fstru Encoder and Decoder; when it is null the
 * sequence is encoded empty and the field is left out of the printed text. The same
 * null-means-absent rule drives serialize, deserialize, the copy constructor and print.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The FRR setting of a P2MP TE template: whether FRR is enabled (1) or not (0).
 */
public class QAsnP2mpTemplateFrr implements FStruct
{
    public Integer poFrrIsEnable = null;

    public QAsnP2mpTemplateFrr()
    {
    }

    public QAsnP2mpTemplateFrr( QAsnP2mpTemplateFrr arg )
    {
        poFrrIsEnable = arg.poFrrIsEnable;
    }

    /**
     * The flag is written under an implicit tag built from (2, 0), set just before
     * serializeInteger so the integer carries that tag; with a null flag only the empty sequence
     * goes out.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if( poFrrIsEnable != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poFrrIsEnable.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Read only when isNextOptional returns false for the tag; a decoded value passes through
        // intValue, so anything beyond 32 bits keeps only its low bits.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poFrrIsEnableValue = dec.deserializeInteger();
            if( null != poFrrIsEnableValue )
            {
                poFrrIsEnable = Integer.valueOf( poFrrIsEnableValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * nonePrinted decides whether a newline follows the field: a null flag gives '{ -- SEQUENCE
     * --' then '}' with no empty line, while a flag of 1 at indent 0 puts '  poFrrIsEnable = 1'
     * between them.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( poFrrIsEnable != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poFrrIsEnable = " );
            os.print( poFrrIsEnable );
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
