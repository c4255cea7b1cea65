/*
 * Encodes and decodes one ring key by hand as a sequence in fixed order: neID, slotID, erpsID,
 * erpsKey, then poResult under implicit tag (2, 0) only when it is non-null. serialize and
 * deserialize must keep that order and tag in step, or encoded data stops round-tripping. print
 * writes the same fields in the same order, and toString renders through print.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Names an ERPS ring instance: NE, slot, ring ID and its resource key, with the optional result
 * of an operation on it.
 */
public class QAsnERPSIndex implements FStruct
{
    /**
     * Stays -1 until set or decoded; deserialize keeps the current value when the decoder returns
     * null for this integer.
     */
    public int neID = -1;
    public int slotID = -1;
    /**
     * Starts null; unlike neID and slotID it holds the decoded BigInteger itself, so a null from
     * the decoder is stored here as is.
     */
    public BigInteger erpsID = null;
    public QAsnUniResID erpsKey = new QAsnUniResID();
    public QAsnErrInfoReturn poResult = null;

    public QAsnERPSIndex()
    {
    }

    public QAsnERPSIndex( QAsnERPSIndex arg )
    {
        neID = arg.neID;
        slotID = arg.slotID;
        // Sharing the BigInteger reference is enough because BigInteger is immutable.
        erpsID = arg.erpsID;
        // erpsKey is wrapped in a new QAsnUniResID built from the source's key instead of sharing
        // the reference.
        erpsKey = new QAsnUniResID( arg.erpsKey );
        // When the source has no result, this copy's poResult stays null, matching the source.
        if( arg.poResult != null )
        {
            poResult = new QAsnErrInfoReturn( arg.poResult );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here is passed back to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        // The int fields are widened to BigInteger for the encoder, so a -1 default is written as
        // -1.
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( slotID ) );
        enc.serializeInteger( erpsID );
        erpsKey.serialize( enc );
        if( poResult != null )
        {
            // This implicit tag must match the one deserialize checks; a null result is simply
            // left out of the sequence.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Fields are read in the same order serialize writes them.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        BigInteger slotIDValue = dec.deserializeInteger();
        if( null != slotIDValue )
        {
            slotID = slotIDValue.intValue();
        }
        erpsID = dec.deserializeInteger();
        erpsKey.deserialize( dec );
        // A result is decoded only when isNextOptional reports false for tag (2, 0); otherwise
        // poResult keeps its current value, which is null on a fresh instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            // The same implicit tag is set before decoding so the nested result is read under it.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poResult = new QAsnErrInfoReturn();
            poResult.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints each field on its own line, indented by indent+2, with a comma after every field but
     * the last; poResult appears only when non-null. With indent 0, neID 5 and no result, the
     * second line is two spaces then "neID = 5,".
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Set false before the first field, so every later !nonePrinted check passes and each
        // separator is written.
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
        os.print( "slotID = " );
        os.print( slotID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "erpsID = " );
        os.print( erpsID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "erpsKey = " );
        erpsKey.print( os, indent+2 );
        if( poResult != null )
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
            os.print( "poResult = " );
            poResult.print( os, indent+2 );
        }
        // Ends the last field's line; the closing brace then sits at the caller's indent with no
        // trailing newline, so a nested print can be followed by a comma.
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
     * Renders through print at indent 0 into an in-memory stream; closing the PrintStream flushes
     * it before the bytes become a string in the platform default charset.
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
