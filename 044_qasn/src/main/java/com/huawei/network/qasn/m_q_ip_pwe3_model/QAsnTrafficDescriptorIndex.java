/*
 * Identifies a traffic descriptor by two integers and an optional byte-array name, and encodes
 * them as a SEQUENCE in which the name appears only when it is set. The name carries an implicit
 * tag built by buildTag(2, 0). The encoder and decoder use the same tag, so the optional field is
 * recognised when it is read back. A null name means absent throughout: it is not encoded, not
 * copied and not printed.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Names an ATM traffic descriptor: the NE ID, the descriptor ID and the optional descriptor name.
 */
public class QAsnTrafficDescriptorIndex implements FStruct
{
    /**
     * Both IDs default to -1 and keep that value when decoding yields no integer for them.
     */
    public int neID = -1;
    public int trafficDescriptorID = -1;
    public byte[] poTrafficDescriptorName = null;

    public QAsnTrafficDescriptorIndex()
    {
    }

    /**
     * The IDs are copied by value. The name array is copied only when present, so a null name
     * stays null in the copy.
     */
    public QAsnTrafficDescriptorIndex( QAsnTrafficDescriptorIndex arg )
    {
        neID = arg.neID;
        trafficDescriptorID = arg.trafficDescriptorID;
        if( arg.poTrafficDescriptorName != null )
        {
            poTrafficDescriptorName = new byte[arg.poTrafficDescriptorName.length];
            System.arraycopy( arg.poTrafficDescriptorName, 0, poTrafficDescriptorName, 0, arg.poTrafficDescriptorName.length );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( trafficDescriptorID ) );
        // The implicit tag is set immediately before the octet string it labels. When the name is
        // null, nothing at all is written for it.
        if( poTrafficDescriptorName != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( poTrafficDescriptorName );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null integer leaves the -1 default in place. A non-null one is narrowed with intValue
        // to its low 32 bits.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        BigInteger trafficDescriptorIDValue = dec.deserializeInteger();
        if( null != trafficDescriptorIDValue )
        {
            trafficDescriptorID = trafficDescriptorIDValue.intValue();
        }
        // The name is read only when isNextOptional reports false for the same tag used by
        // serialize. Otherwise poTrafficDescriptorName keeps its current value, which is null on a
        // new object.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poTrafficDescriptorName = dec.deserializeOctetString();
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
        os.print( "trafficDescriptorID = " );
        os.print( trafficDescriptorID );
        // The comma after trafficDescriptorID is written only when a name line follows. Without a
        // name, indent 0 prints "  neID = 5," then "  trafficDescriptorID = 7", a line break and
        // "}". With a name, the name line comes last.
        if( poTrafficDescriptorName != null )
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
            os.print( "poTrafficDescriptorName = " );
            os.print( FStruFormat.convertToString( poTrafficDescriptorName ));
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
