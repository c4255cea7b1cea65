/*
 * Encodes, decodes and prints a SEQUENCE of a model ID octet string, a port index and an integer
 * result, in that order in all three methods. The copy constructor duplicates the byte array, so
 * the copy and the source hold separate modelID arrays. toString captures the print output as
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A port's model ID, the port and the result of looking it up.
 */
public class QAsnModelIDtoPortIndex implements FStruct
{
    /**
     * Starts as null and gets a value only from deserialize, the copy constructor or a caller.
     */
    public byte[] modelID;
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    /**
     * Holds -1 until it is set; deserialize leaves it at -1 when the decoder yields no integer.
     */
    public int result = -1;

    public QAsnModelIDtoPortIndex()
    {
    }

    public QAsnModelIDtoPortIndex( QAsnModelIDtoPortIndex arg )
    {
        // arg.modelID must be non-null here, because its length is read to size the new array.
        modelID = new byte[arg.modelID.length];
        System.arraycopy( arg.modelID, 0, modelID, 0, arg.modelID.length );
        // The port index is built through QAsnPortIndex's own copy constructor rather than by
        // assigning arg's reference.
        portIndex = new QAsnPortIndex( arg.portIndex );
        result = arg.result;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( modelID );
        portIndex.serialize( enc );
        // The int result is widened to BigInteger because the encoder writes integers of arbitrary
        // size.
        enc.serializeInteger( BigInteger.valueOf( result ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        modelID = dec.deserializeOctetString();
        portIndex.deserialize( dec );
        BigInteger resultValue = dec.deserializeInteger();
        if( null != resultValue )
        {
            // intValue keeps only the low 32 bits, so a decoded 2^32+7 becomes 7.
            result = resultValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is set false before every check, so each field line ends in its separator. A
        // fresh instance at indent 0 prints "  modelID = …,", then "  portIndex = …,", then "
        // result = -1", a newline and "}".
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "modelID = " );
        // FStruFormat turns the raw bytes into printable text, so the binary model ID is not
        // written directly to the stream.
        os.print( FStruFormat.convertToString( modelID ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "portIndex = " );
        portIndex.print( os, indent+2 );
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
        // Closing the PrintStream flushes it into the buffer before the bytes are turned into text
        // in the platform default charset.
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
