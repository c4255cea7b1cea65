/*
 * Names one MEG by NE ID and octet-string name, with an optional integer mark. serialize writes
 * the mark only when it is non-null, under the implicit tag from buildTag(2, 0), and deserialize
 * tests for that same tag to decide whether to read it, so the two tag values must stay equal.
 * print leaves the mark out when it is null.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Names a TP OAM MEG: the NE ID, the MEG name and the operation mark (1 add, 2 modify, 3 delete).
 */
public class QAsnTPOamMegIndex implements FStruct
{
    /**
     * Starts at -1; deserialize keeps the current value when the decoder returns null for the
     * integer.
     */
    public int neID = -1;
    /**
     * Starts null; the copy constructor reads its length, so arg.strMegName must be set before
     * copying.
     */
    public byte[] strMegName;
    /**
     * Null means absent: serialize writes nothing for it and print skips it.
     */
    public Integer poCompOperMask = null;

    public QAsnTPOamMegIndex()
    {
    }

    public QAsnTPOamMegIndex( QAsnTPOamMegIndex arg )
    {
        neID = arg.neID;
        // Allocates a fresh array and copies every byte, so the copy does not share the name
        // buffer with arg.
        strMegName = new byte[arg.strMegName.length];
        System.arraycopy( arg.strMegName, 0, strMegName, 0, arg.strMegName.length );
        poCompOperMask = arg.poCompOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeOctetString( strMegName );
        if( poCompOperMask != null )
        {
            // This implicit tag is the one deserialize tests with isNextOptional; changing it on
            // one side only would break decoding of the mark.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poCompOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        strMegName = dec.deserializeOctetString();
        // A false result from isNextOptional leads to reading the mark under the same implicit
        // tag; otherwise poCompOperMask keeps its current value, null on a new object, so decoding
        // into a reused object can keep an old mark.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poCompOperMaskValue = dec.deserializeInteger();
            if( null != poCompOperMaskValue )
            {
                poCompOperMask = Integer.valueOf( poCompOperMaskValue.intValue());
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
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strMegName = " );
        os.print( FStruFormat.convertToString( strMegName ));
        // With neID 5 and a null mark at indent 0 the output is '{ -- SEQUENCE --', '  neID = 5,',
        // '  strMegName = ...' and '}'; a set mark adds a comma after the name and a '
        // poCompOperMask = ' line.
        if( poCompOperMask != null )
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
            os.print( "poCompOperMask = " );
            os.print( poCompOperMask );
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
