/*
 * Holds one NE's share of a BFD local-ID assignment (the NE ID, the list of IDs and a result code)
 * and moves it to and from the encoded form through an Encoder and a Decoder. serialize and
 * deserialize walk the three components in one fixed order inside a single SEQUENCE: neID, then
 * lstBFDID, then result. The two methods must stay in step with each other. print renders an
 * indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The BFD local IDs assigned on one NE and the result code (0 on success).
 */
public class QAsnBFDAssignedPair implements FStruct
{
    /**
     * Both ints start at -1, and each keeps its current value when the decoder yields no integer
     * for it.
     */
    public int neID = -1;
    public QAsnTinyIntList lstBFDID = new QAsnTinyIntList();
    public int result = -1;

    public QAsnBFDAssignedPair()
    {
    }

    public QAsnBFDAssignedPair( QAsnBFDAssignedPair arg )
    {
        neID = arg.neID;
        // The list is rebuilt through its copy constructor, so it is not shared by reference with
        // arg.
        lstBFDID = new QAsnTinyIntList( arg.lstBFDID );
        result = arg.result;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        lstBFDID.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( result ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // instead of failing.
            neID = neIDValue.intValue();
        }
        lstBFDID.deserialize( dec );
        BigInteger resultValue = dec.deserializeInteger();
        if( null != resultValue )
        {
            result = resultValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared before each test, so every separator prints. At indent 0 the
        // output is '{ -- SEQUENCE --', '  neID = 5,', '  lstBFDID = …,', '  result = 0', then '}'
        // with no trailing newline.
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
        os.print( "lstBFDID = " );
        lstBFDID.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "result = " );
        os.print( result );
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
