/*
 * Holds an MPLS ring's APS settings as four integers and an optional mask, encodes them as a
 * SEQUENCE and prints them as indented text. serialize and deserialize walk the same order: east,
 * west, wtr, holdoff, then the mask only when present, marked by the implicit tag built from 2 and
 * 0. Integers start at -1 and the mask at null, so any field the decoder returns null for keeps
 * that value; toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The APS settings of an MPLS ring: east and west enable (1 enable, 2 disable, -1 unset),
 * wait-to-restore and hold-off times and the operation mask.
 */
public class QAsnSPRingAPSBase implements FStruct
{
    public int eastEnable = -1;
    public int westEnable = -1;
    public int wtr = -1;
    public int holdoff = -1;
    /**
     * Boxed so it can be null: serialize then writes nothing for it and print omits its line.
     */
    public Integer poOperMask = null;

    public QAsnSPRingAPSBase()
    {
    }

    public QAsnSPRingAPSBase( QAsnSPRingAPSBase arg )
    {
        eastEnable = arg.eastEnable;
        westEnable = arg.westEnable;
        wtr = arg.wtr;
        holdoff = arg.holdoff;
        // Sharing the Integer reference is enough because Integer objects are immutable.
        poOperMask = arg.poOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The four integers carry no tags and are read back by position, so reordering them on
        // either side breaks the other.
        enc.serializeInteger( BigInteger.valueOf( eastEnable ) );
        enc.serializeInteger( BigInteger.valueOf( westEnable ) );
        enc.serializeInteger( BigInteger.valueOf( wtr ) );
        enc.serializeInteger( BigInteger.valueOf( holdoff ) );
        if( poOperMask != null )
        {
            // The implicit tag sets the mask apart from the untagged integers before it and must
            // match the tag deserialize tests for.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue()) );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger eastEnableValue = dec.deserializeInteger();
        if( null != eastEnableValue )
        {
            eastEnable = eastEnableValue.intValue();
        }
        BigInteger westEnableValue = dec.deserializeInteger();
        if( null != westEnableValue )
        {
            westEnable = westEnableValue.intValue();
        }
        BigInteger wtrValue = dec.deserializeInteger();
        if( null != wtrValue )
        {
            wtr = wtrValue.intValue();
        }
        BigInteger holdoffValue = dec.deserializeInteger();
        if( null != holdoffValue )
        {
            holdoff = holdoffValue.intValue();
        }
        // The mask is read only when isNextOptional returns false for this tag; otherwise
        // poOperMask keeps its current value, null on a fresh instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            // Mirrors the setNextImplicit call in serialize with the same tag.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poOperMaskValue = dec.deserializeInteger();
            if( null != poOperMaskValue )
            {
                poOperMask = Integer.valueOf( poOperMaskValue.intValue());
            }
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints east, west, wtr and holdoff on indented lines and adds the mask line only when it is
     * set; holdoff 3 with no mask ends with '  holdoff = 3', a newline and '}', while mask 7 first
     * adds ',' and '  poOperMask = 7'.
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
        os.print( "eastEnable = " );
        os.print( eastEnable );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "westEnable = " );
        os.print( westEnable );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "wtr = " );
        os.print( wtr );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "holdoff = " );
        os.print( holdoff );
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
