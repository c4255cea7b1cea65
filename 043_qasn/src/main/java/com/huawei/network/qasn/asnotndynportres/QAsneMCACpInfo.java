/*
 * Holds a port index, four ints and an optional far-end port, and moves them as one sequence:
 * portIndex, cpType, objType, sequenceNo, otherEndNo, then otherEndPort only when non-null, under
 * the tag built from (2, 0). deserialize reads the same order and creates a new QAsnPortIndex for
 * the optional part only when isNextOptional reports false. print and toString give an indented
 * dump that omits otherEndPort when it is null.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One CP of an eMCA section: its port, CP type, object type (1 or 2), position in the section,
 * the far-end number (0 when there is no far end) and the optional far-end port.
 */
public class QAsneMCACpInfo implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    /**
     * Each int starts at -1 and keeps that value if the Decoder yields null for the field.
     */
    public int cpType = -1;
    public int objType = -1;
    public int sequenceNo = -1;
    public int otherEndNo = -1;
    /**
     * Null means absent; it is the only field of this type that can be left off the wire.
     */
    public QAsnPortIndex otherEndPort = null;

    public QAsneMCACpInfo()
    {
    }

    public QAsneMCACpInfo( QAsneMCACpInfo arg )
    {
        // portIndex is rebuilt every time, but otherEndPort is rebuilt only when arg has one, so a
        // null stays null.
        portIndex = new QAsnPortIndex( arg.portIndex );
        cpType = arg.cpType;
        objType = arg.objType;
        sequenceNo = arg.sequenceNo;
        otherEndNo = arg.otherEndNo;
        if( arg.otherEndPort != null )
        {
            otherEndPort = new QAsnPortIndex( arg.otherEndPort );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( cpType ) );
        enc.serializeInteger( BigInteger.valueOf( objType ) );
        enc.serializeInteger( BigInteger.valueOf( sequenceNo ) );
        // otherEndNo is written every time, whatever otherEndPort holds; this code does not tie
        // the two together.
        enc.serializeInteger( BigInteger.valueOf( otherEndNo ) );
        if( otherEndPort != null )
        {
            // The tag is set right before the port's serialize call, and deserialize uses the same
            // (2, 0) tag, which keeps the two sides matched.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            otherEndPort.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize( dec );
        BigInteger cpTypeValue = dec.deserializeInteger();
        if( null != cpTypeValue )
        {
            // intValue keeps the low 32 bits, so a decoded number outside the int range wraps.
            cpType = cpTypeValue.intValue();
        }
        BigInteger objTypeValue = dec.deserializeInteger();
        if( null != objTypeValue )
        {
            objType = objTypeValue.intValue();
        }
        BigInteger sequenceNoValue = dec.deserializeInteger();
        if( null != sequenceNoValue )
        {
            sequenceNo = sequenceNoValue.intValue();
        }
        BigInteger otherEndNoValue = dec.deserializeInteger();
        if( null != otherEndNoValue )
        {
            otherEndNo = otherEndNoValue.intValue();
        }
        // When isNextOptional reports true, the block is skipped and otherEndPort keeps its value,
        // which is null on a new instance. Otherwise a new QAsnPortIndex is made before decoding,
        // so an earlier one is replaced rather than reused.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            otherEndPort = new QAsnPortIndex();
            otherEndPort.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // nonePrinted is cleared up front because the five required fields always print. The comma
        // before otherEndPort depends only on that field being non-null.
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
        os.print( "cpType = " );
        os.print( cpType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "objType = " );
        os.print( objType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "sequenceNo = " );
        os.print( sequenceNo );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "otherEndNo = " );
        os.print( otherEndNo );
        if( otherEndPort != null )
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
            os.print( "otherEndPort = " );
            otherEndPort.print( os, indent+2 );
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
