/*
 * Record of four optional Integer settings, each encoded only when non-null and tagged with its
 * own number from 0 to 3, so an instance with every field null encodes as an empty sequence.
 * deserialize checks the same tags in the same order before reading each field, so tag numbers and
 * order must change together in both methods. print lists only the fields that are set, and
 * toString renders print at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One NG S-PMSI setting of an MVPN: hold-down time, switch delay, revert delay and the operation
 * mask.
 */
public class QAsnNGSPMSI implements FStruct
{
    public Integer poHoldDownTime = null;
    public Integer poSwitchDelay = null;
    public Integer poRevertDelay = null;
    public Integer poOperMask = null;

    public QAsnNGSPMSI()
    {
    }

    /**
     * Copies the four references, which does no harm because Integer values are immutable.
     */
    public QAsnNGSPMSI( QAsnNGSPMSI arg )
    {
        poHoldDownTime = arg.poHoldDownTime;
        poSwitchDelay = arg.poSwitchDelay;
        poRevertDelay = arg.poRevertDelay;
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // A null field writes nothing, so the receiver sees it as absent rather than as 0.
        if( poHoldDownTime != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poHoldDownTime.intValue()) );
        }
        if( poSwitchDelay != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( poSwitchDelay.intValue()) );
        }
        if( poRevertDelay != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeInteger( BigInteger.valueOf( poRevertDelay.intValue()) );
        }
        if( poOperMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Only fields present in the input are assigned; absent ones keep their current values, so
        // decoding into a reused instance can keep a value from an earlier message.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poHoldDownTimeValue = dec.deserializeInteger();
            if( null != poHoldDownTimeValue )
            {
                // intValue keeps only the low 32 bits, so an encoded 4294967296 (2^32) becomes 0.
                poHoldDownTime = Integer.valueOf( poHoldDownTimeValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            BigInteger poSwitchDelayValue = dec.deserializeInteger();
            if( null != poSwitchDelayValue )
            {
                poSwitchDelay = Integer.valueOf( poSwitchDelayValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            BigInteger poRevertDelayValue = dec.deserializeInteger();
            if( null != poRevertDelayValue )
            {
                poRevertDelay = Integer.valueOf( poRevertDelayValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                poOperMask = Integer.valueOf( poOperMaskValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // nonePrinted stays true until the first field that is set, which is printed without a
        // leading comma; each later field that is set is preceded by a comma and newline. At
        // indent 0 with only poSwitchDelay=5 and poOperMask=1, the output is the header, "
        // poSwitchDelay = 5,", "  poOperMask = 1", then "}".
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        if( poHoldDownTime != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poHoldDownTime = " );
            os.print( poHoldDownTime );
        }
        if( poSwitchDelay != null )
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
            os.print( "poSwitchDelay = " );
            os.print( poSwitchDelay );
        }
        if( poRevertDelay != null )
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
            os.print( "poRevertDelay = " );
            os.print( poRevertDelay );
        }
        if( poOperMask != null )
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
            os.print( "poOperMask = " );
            os.print( poOperMask );
        }
        // When all four fields are null nothing was printed, so no newline is added, and the
        // output at indent 0 is just the header line followed by "}".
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
     * Prints at indent 0 into a byte buffer and converts the bytes with the platform default
     * charset.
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
