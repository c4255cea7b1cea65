/*
 * Holds one attribute as three ints and converts it to and from an encoded SEQUENCE of three
 * INTEGERs, in the fixed order attrID, attrValue, accessState. serialize and deserialize must keep
 * that order, and each closes its sequence by passing the number it got on opening to finishedBy.
 * print renders the same fields as indented text, and toString reuses it at indent 0.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One general attribute: its ID, value and access state.
 */
public class QAsnAttrValue implements FStruct
{
    /**
     * -1 marks a field that was never set; it stays -1 after decoding when the decoder returns
     * null for that INTEGER.
     */
    public int attrID = -1;
    public int attrValue = -1;
    public int accessState = -1;

    public QAsnAttrValue()
    {
    }

    /**
     * Copies all three ints from arg, which must not be null.
     */
    public QAsnAttrValue( QAsnAttrValue arg )
    {
        attrID = arg.attrID;
        attrValue = arg.attrValue;
        accessState = arg.accessState;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( attrID ) );
        enc.serializeInteger( BigInteger.valueOf( attrValue ) );
        enc.serializeInteger( BigInteger.valueOf( accessState ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger attrIDValue = dec.deserializeInteger();
        if( null != attrIDValue )
        {
            // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
            // becomes 5.
            attrID = attrIDValue.intValue();
        }
        BigInteger attrValueValue = dec.deserializeInteger();
        if( null != attrValueValue )
        {
            attrValue = attrValueValue.intValue();
        }
        BigInteger accessStateValue = dec.deserializeInteger();
        if( null != accessStateValue )
        {
            accessState = accessStateValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set false before each field, so every field line but the last ends with a
        // comma. With indent 0 and values 3, 7 and 1 the output is the header, then "  attrID =
        // 3,", "  attrValue = 7," and "  accessState = 1", then a closing brace with no trailing
        // newline.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "attrID = " );
        os.print( attrID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "attrValue = " );
        os.print( attrValue );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "accessState = " );
        os.print( accessState );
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
