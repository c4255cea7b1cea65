/*
 * A structure holding a monitored-object block, an integer error code and a byte-string name,
 * encoded as a sequence in that order. serialize writes the code as an integer through BigInteger
 * and the name as an octet string. deserialize reads the three fields back in the same order and
 * keeps the previous code when no integer comes back. Lists of this type are built and walked by
 * QAsnExDetailFailedInfoList.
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
 * One monitored object a performance request failed on: the object, the error code and the
 * object's name.
 */
public class QAsnExDetailFailedInfo implements FStruct
{
    public QAsnExPfmMonObj monObj = new QAsnExPfmMonObj();
    /**
     * Starts at -1 and keeps that value when decoding yields no integer.
     */
    public int errCode = -1;
    /**
     * Has no default, so it stays null until it is set or decoded; the copy constructor reads its
     * length.
     */
    public byte[] objName;

    public QAsnExDetailFailedInfo()
    {
    }

    public QAsnExDetailFailedInfo( QAsnExDetailFailedInfo arg )
    {
        monObj = new QAsnExPfmMonObj( arg.monObj );
        errCode = arg.errCode;
        // Allocates a fresh array and copies the bytes, so the two instances do not share a name
        // buffer; arg.objName must not be null here.
        objName = new byte[arg.objName.length];
        System.arraycopy( arg.objName, 0, objName, 0, arg.objName.length );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        monObj.serialize( enc );
        // BigInteger.valueOf widens the int; for example, the default -1 is written as the integer
        // -1.
        enc.serializeInteger( BigInteger.valueOf( errCode ) );
        enc.serializeOctetString( objName );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObj.deserialize( dec );
        // A null result leaves errCode as it was, for example -1 on a fresh instance.
        BigInteger errCodeValue = dec.deserializeInteger();
        if( null != errCodeValue )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // around instead of failing.
            errCode = errCodeValue.intValue();
        }
        // Replaces the name array with whatever the decoder returns.
        objName = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set to false before each field, so every check below passes: commas
        // follow monObj and errCode, and a newline follows objName.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "monObj = " );
        monObj.print( os, indent+2 );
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
        os.print( errCode );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "objName = " );
        // The byte name is printed through FStruFormat's string conversion, not as an array
        // reference.
        os.print( FStruFormat.convertToString( objName ));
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
