/*
 * Holds three int attributes, a QAsnSingleReturn error code and an optional byte array, and moves
 * them as one sequence: attrID, attrValue, attrAccess, errCode, then attrStrValue only when
 * non-null, under the tag built from (2, 0). deserialize reads them back in that same order, so
 * both methods must change together. print gives an indented dump that renders the bytes through
 * FStruFormat and omits them when null.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One attribute of a WDM path: its ID, integer value, access right and the result of reading or
 * setting it, with the optional string form of the value.
 */
public class QAsnWDMServiceAttrInfo implements FStruct
{
    /**
     * The three ints start at -1 and keep that value when the Decoder returns null for them.
     */
    public int attrID = -1;
    public int attrValue = -1;
    public int attrAccess = -1;
    public QAsnSingleReturn errCode = new QAsnSingleReturn();
    /**
     * Null means absent; an empty array is still non-null and is written.
     */
    public byte[] attrStrValue = null;

    public QAsnWDMServiceAttrInfo()
    {
    }

    public QAsnWDMServiceAttrInfo( QAsnWDMServiceAttrInfo arg )
    {
        attrID = arg.attrID;
        attrValue = arg.attrValue;
        attrAccess = arg.attrAccess;
        // errCode is rebuilt through its copy constructor rather than shared.
        errCode = new QAsnSingleReturn( arg.errCode );
        // A null source array leaves this one null. Otherwise a new array of the same length gets
        // a byte-for-byte copy, so the two instances do not share bytes.
        if( arg.attrStrValue != null )
        {
            attrStrValue = new byte[arg.attrStrValue.length];
            System.arraycopy( arg.attrStrValue, 0, attrStrValue, 0, arg.attrStrValue.length );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( attrID ) );
        enc.serializeInteger( BigInteger.valueOf( attrValue ) );
        enc.serializeInteger( BigInteger.valueOf( attrAccess ) );
        errCode.serialize( enc );
        // Only the octet string is optional; the four fields before it are written every time, in
        // declaration order.
        if( attrStrValue != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( attrStrValue );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger attrIDValue = dec.deserializeInteger();
        if( null != attrIDValue )
        {
            // intValue keeps the low 32 bits, so an out-of-range decoded number wraps rather than
            // failing.
            attrID = attrIDValue.intValue();
        }
        BigInteger attrValueValue = dec.deserializeInteger();
        if( null != attrValueValue )
        {
            attrValue = attrValueValue.intValue();
        }
        BigInteger attrAccessValue = dec.deserializeInteger();
        if( null != attrAccessValue )
        {
            attrAccess = attrAccessValue.intValue();
        }
        errCode.deserialize( dec );
        // attrStrValue is assigned only when isNextOptional reports false for the tag. Otherwise
        // it keeps its current value, which is null on a new instance.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            attrStrValue = dec.deserializeOctetString();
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
        os.print( "attrAccess = " );
        os.print( attrAccess );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "errCode = " );
        errCode.print( os, indent+2 );
        if( attrStrValue != null )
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
            os.print( "attrStrValue = " );
            // The bytes go through FStruFormat.convertToString, because printing the array object
            // directly would show only its type and hash code.
            os.print( FStruFormat.convertToString( attrStrValue ));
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
