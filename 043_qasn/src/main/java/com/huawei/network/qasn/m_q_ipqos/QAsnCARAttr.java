/*
 * Keeps five int settings and encodes them as one FStru SEQUENCE of five INTEGERs in declaration
 * order. deserialize reads them back in that same order and leaves a field at its -1 default when
 * the decoder returns null for it. print writes name = value lines, and toString captures them as
 * a string.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The settings of a CAR: enable state, committed and peak rate, committed and maximum burst size.
 */
public class QAsnCARAttr implements FStruct
{
    /**
     * -1 is the starting value of every setting and survives the decoding of a missing integer, so
     * -1 reads as not set.
     */
    public int isEnable = -1;
    public int cir = -1;
    public int pir = -1;
    public int dcbs = -1;
    public int dmbs = -1;

    public QAsnCARAttr()
    {
    }

    /**
     * All five fields are primitives, so a plain field copy yields a fully independent object. A
     * null arg throws NullPointerException.
     */
    public QAsnCARAttr( QAsnCARAttr arg )
    {
        isEnable = arg.isEnable;
        cir = arg.cir;
        pir = arg.pir;
        dcbs = arg.dcbs;
        dmbs = arg.dmbs;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // Each int is widened to BigInteger, so a -1 default is encoded as -1 too. The five writes
        // must stay in the order deserialize reads them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( isEnable ) );
        enc.serializeInteger( BigInteger.valueOf( cir ) );
        enc.serializeInteger( BigInteger.valueOf( pir ) );
        enc.serializeInteger( BigInteger.valueOf( dcbs ) );
        enc.serializeInteger( BigInteger.valueOf( dmbs ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // A decoded value outside int range keeps only its low 32 bits through intValue; for
        // example, an encoded 4294967297 becomes 1.
        int seq_nr = dec.deserializeSequence();
        BigInteger isEnableValue = dec.deserializeInteger();
        if( null != isEnableValue )
        {
            isEnable = isEnableValue.intValue();
        }
        BigInteger cirValue = dec.deserializeInteger();
        if( null != cirValue )
        {
            cir = cirValue.intValue();
        }
        BigInteger pirValue = dec.deserializeInteger();
        if( null != pirValue )
        {
            pir = pirValue.intValue();
        }
        BigInteger dcbsValue = dec.deserializeInteger();
        if( null != dcbsValue )
        {
            dcbs = dcbsValue.intValue();
        }
        BigInteger dmbsValue = dec.deserializeInteger();
        if( null != dmbsValue )
        {
            dmbs = dmbsValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // Because nonePrinted is cleared before each test, every field but dmbs ends with "," and
        // a newline. With defaults and indent 0, the text is "{ -- SEQUENCE --", then "  isEnable
        // = -1," through "  dmbs = -1", and a final "}".
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "isEnable = " );
        os.print( isEnable );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "cir = " );
        os.print( cir );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pir = " );
        os.print( pir );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "dcbs = " );
        os.print( dcbs );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "dmbs = " );
        os.print( dmbs );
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
