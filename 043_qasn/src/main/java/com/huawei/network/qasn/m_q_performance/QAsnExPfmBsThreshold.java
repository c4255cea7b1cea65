/*
 * Carries one event ID and up to four optional octet-string thresholds, and converts them to and
 * from an encoded SEQUENCE. A null array marks an absent threshold: serialize omits it,
 * deserialize leaves it untouched when the decoder reports it missing, and print skips it. Each
 * threshold is written with its own implicit tag, built from 2 and its position 0 to 3. The
 * decoder expects the same tags in the same order, so the two methods must change together.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The thresholds of one performance event: 15-minute low and high, 24-hour and CSES, each an
 * optional string.
 */
public class QAsnExPfmBsThreshold implements FStruct
{
    /**
     * Stays -1 on a new instance if the decoder returns null for the ID.
     */
    public int evtID = -1;
    /**
     * Each threshold array is null when absent; no length rule is applied here.
     */
    public byte[] thr15mLow = null;
    public byte[] thr15mHigh = null;
    public byte[] thr24h = null;
    public byte[] thrCSES = null;

    public QAsnExPfmBsThreshold()
    {
    }

    /**
     * Each present threshold array is cloned into a new array of the same length, so editing the
     * copy's bytes leaves the source unchanged; absent arrays stay null.
     */
    public QAsnExPfmBsThreshold( QAsnExPfmBsThreshold arg )
    {
        evtID = arg.evtID;
        if( arg.thr15mLow != null )
        {
            thr15mLow = new byte[arg.thr15mLow.length];
            System.arraycopy( arg.thr15mLow, 0, thr15mLow, 0, arg.thr15mLow.length );
        }
        if( arg.thr15mHigh != null )
        {
            thr15mHigh = new byte[arg.thr15mHigh.length];
            System.arraycopy( arg.thr15mHigh, 0, thr15mHigh, 0, arg.thr15mHigh.length );
        }
        if( arg.thr24h != null )
        {
            thr24h = new byte[arg.thr24h.length];
            System.arraycopy( arg.thr24h, 0, thr24h, 0, arg.thr24h.length );
        }
        if( arg.thrCSES != null )
        {
            thrCSES = new byte[arg.thrCSES.length];
            System.arraycopy( arg.thrCSES, 0, thrCSES, 0, arg.thrCSES.length );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The ID is always written first, as an integer. BigInteger.valueOf keeps the sign, so -1
        // is encoded as a negative value.
        enc.serializeInteger( BigInteger.valueOf( evtID ) );
        if( thr15mLow != null )
        {
            // setNextImplicit applies only to the next encode call, so it must come directly
            // before serializeOctetString for the tag to land on this field.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( thr15mLow );
        }
        if( thr15mHigh != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeOctetString( thr15mHigh );
        }
        if( thr24h != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeOctetString( thr24h );
        }
        if( thrCSES != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            enc.serializeOctetString( thrCSES );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves evtID at its previous value, and intValue keeps only the low 32
        // bits of a larger integer.
        BigInteger evtIDValue = dec.deserializeInteger();
        if( null != evtIDValue )
        {
            evtID = evtIDValue.intValue();
        }
        // When isNextOptional returns true the field is skipped and thr15mLow stays as it was,
        // which is null on a fresh instance. The same check repeats for the other three tags in
        // tag order.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            thr15mLow = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            thr15mHigh = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            thr24h = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            thrCSES = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * With thr15mLow and thrCSES set and indent 0, the body lines are evtID, thr15mLow and
     * thrCSES, each two spaces in and joined by a comma and newline. The bytes are rendered by
     * FStruFormat.convertToString.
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
        os.print( "evtID = " );
        os.print( evtID );
        if( thr15mLow != null )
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
            os.print( "thr15mLow = " );
            os.print( FStruFormat.convertToString( thr15mLow ));
        }
        if( thr15mHigh != null )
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
            os.print( "thr15mHigh = " );
            os.print( FStruFormat.convertToString( thr15mHigh ));
        }
        if( thr24h != null )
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
            os.print( "thr24h = " );
            os.print( FStruFormat.convertToString( thr24h ));
        }
        if( thrCSES != null )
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
            os.print( "thrCSES = " );
            os.print( FStruFormat.convertToString( thrCSES ));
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
