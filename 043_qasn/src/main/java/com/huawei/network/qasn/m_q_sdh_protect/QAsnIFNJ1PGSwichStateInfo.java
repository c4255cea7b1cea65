/*
 * Holds the switch state of an N:1 interface protection group: an int protocol state and a list of
 * member switch states. serialize and deserialize process the two fields in the same order inside
 * one sequence. print writes them indented, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The switch state of an N:1 interface protection group: the protocol state and the switch state
 * of each member.
 */
public class QAsnIFNJ1PGSwichStateInfo implements FStruct
{
    /**
     * Starts at -1 and stays there if decoding yields no value.
     */
    public int protocolstate = -1;
    public AsnIFSWStateList switchStateList = new AsnIFSWStateList();

    public QAsnIFNJ1PGSwichStateInfo()
    {
    }

    public QAsnIFNJ1PGSwichStateInfo( QAsnIFNJ1PGSwichStateInfo arg )
    {
        protocolstate = arg.protocolstate;
        // Builds a new list from the source list, so the two objects do not share a list instance.
        switchStateList = new AsnIFSWStateList( arg.switchStateList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( protocolstate ) );
        switchStateList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null value keeps the current protocolstate. A value outside int range is cut to its
        // low 32 bits by intValue().
        BigInteger protocolstateValue = dec.deserializeInteger();
        if( null != protocolstateValue )
        {
            protocolstate = protocolstateValue.intValue();
        }
        switchStateList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 a new object prints "{ -- SEQUENCE --", then "  protocolstate = -1,", then "
     * switchStateList = " with the nested list, a newline and "}".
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
        os.print( "protocolstate = " );
        os.print( protocolstate );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "switchStateList = " );
        switchStateList.print( os, indent+2 );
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
