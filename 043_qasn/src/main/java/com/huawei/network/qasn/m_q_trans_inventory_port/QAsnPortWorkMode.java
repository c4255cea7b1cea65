/*
 * Describes one port's work mode: an int port ID, an int work mode, a byte-array name and an
 * optional QAsnTinyIntList of supported modes, encoded as an fstru SEQUENCE in that order. The
 * ints travel as BigInteger via BigInteger.valueOf and come back through intValue. The
 * supported-mode list is written only when non-null, under the implicit tag built from (2, 0), and
 * deserialize probes the same tag to decide whether to read it. print and toString render the
 * fields as text, leaving the list out when it is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The work mode of one port, its name and the optional list of work modes it supports.
 */
public class QAsnPortWorkMode implements FStruct
{
    /**
     * Both ints start at -1 and keep that value through deserialize when the decoder returns null
     * for them.
     */
    public int portID = -1;
    public int workMode = -1;
    public byte[] portName;
    public QAsnTinyIntList supportWorkModeList = null;

    public QAsnPortWorkMode()
    {
    }

    public QAsnPortWorkMode( QAsnPortWorkMode arg )
    {
        portID = arg.portID;
        workMode = arg.workMode;
        // arg.portName must be non-null, since its length is read here. The bytes go into a new
        // array, so the copy does not share the name with arg.
        portName = new byte[arg.portName.length];
        System.arraycopy( arg.portName, 0, portName, 0, arg.portName.length );
        if( arg.supportWorkModeList != null )
        {
            supportWorkModeList = new QAsnTinyIntList( arg.supportWorkModeList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( portID ) );
        enc.serializeInteger( BigInteger.valueOf( workMode ) );
        enc.serializeOctetString( portName );
        if( supportWorkModeList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            supportWorkModeList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger portIDValue = dec.deserializeInteger();
        if( null != portIDValue )
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would become
            // 5.
            portID = portIDValue.intValue();
        }
        BigInteger workModeValue = dec.deserializeInteger();
        if( null != workModeValue )
        {
            workMode = workModeValue.intValue();
        }
        portName = dec.deserializeOctetString();
        // The list is read only when isNextOptional reports false for tag (2, 0); the implicit tag
        // set next mirrors the one serialize applies.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            supportWorkModeList = new QAsnTinyIntList();
            supportWorkModeList.deserialize( dec );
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
        os.print( "portID = " );
        os.print( portID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "workMode = " );
        os.print( workMode );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portName = " );
        os.print( FStruFormat.convertToString( portName ));
        if( supportWorkModeList != null )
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
            os.print( "supportWorkModeList = " );
            supportWorkModeList.print( os, indent+2 );
        }
        // Since nonePrinted is already false, a newline always ends the last field line before the
        // brace.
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
