/*
 * Bundles three MP IDs, two int values and a QAsnSingleReturn into one FStru SEQUENCE. serialize
 * and deserialize visit the six fields in the same fixed order, which is what lets a decoded
 * stream land in the right fields. print lists the fields as name = value lines, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One hop of a link trace test: source, sink and responding MP, the responder type, the hop count
 * and the hop's result.
 */
public class QAsnLTTestInfo implements FStruct
{
    public QAsnEthermpID srcmpID = new QAsnEthermpID();
    public QAsnEthermpID snkmpID = new QAsnEthermpID();
    public QAsnEthermpID rspmpID = new QAsnEthermpID();
    /**
     * Both ints start at -1, and deserialize keeps -1 when the decoder yields null, so -1 marks a
     * value that was never set or not decoded.
     */
    public int rspmpType = -1;
    public int hopNum = -1;
    public QAsnSingleReturn testresult = new QAsnSingleReturn();

    public QAsnLTTestInfo()
    {
    }

    /**
     * Builds new MP ID vectors and a new result through their copy constructors instead of sharing
     * arg's objects, so the copy can change without touching arg. A null arg throws
     * NullPointerException.
     */
    public QAsnLTTestInfo( QAsnLTTestInfo arg )
    {
        srcmpID = new QAsnEthermpID( arg.srcmpID );
        snkmpID = new QAsnEthermpID( arg.snkmpID );
        rspmpID = new QAsnEthermpID( arg.rspmpID );
        rspmpType = arg.rspmpType;
        hopNum = arg.hopNum;
        testresult = new QAsnSingleReturn( arg.testresult );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The field order here must match deserialize exactly; swapping any two calls breaks the
        // round trip between the two methods.
        int seq_nr = enc.serializeSequence();
        srcmpID.serialize( enc );
        snkmpID.serialize( enc );
        rspmpID.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( rspmpType ) );
        enc.serializeInteger( BigInteger.valueOf( hopNum ) );
        testresult.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // The MP ID fields append decoded parts to what they already hold, so decode into a new
        // instance. Integers beyond int range keep only their low 32 bits through intValue.
        int seq_nr = dec.deserializeSequence();
        srcmpID.deserialize( dec );
        snkmpID.deserialize( dec );
        rspmpID.deserialize( dec );
        BigInteger rspmpTypeValue = dec.deserializeInteger();
        if( null != rspmpTypeValue )
        {
            rspmpType = rspmpTypeValue.intValue();
        }
        BigInteger hopNumValue = dec.deserializeInteger();
        if( null != hopNumValue )
        {
            hopNum = hopNumValue.intValue();
        }
        testresult.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before each check, so every field but the last ends in "," and a
        // newline, and the last ends in a bare newline. With indent 0, the output starts with "{
        // -- SEQUENCE --", continues with lines like "  rspmpType = -1," and ends with "}" and no
        // trailing newline.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "srcmpID = " );
        srcmpID.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "snkmpID = " );
        snkmpID.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "rspmpID = " );
        rspmpID.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "rspmpType = " );
        os.print( rspmpType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "hopNum = " );
        os.print( hopNum );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "testresult = " );
        testresult.print( os, indent+2 );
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
