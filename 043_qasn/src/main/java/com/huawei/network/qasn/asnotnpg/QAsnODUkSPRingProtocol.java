/*
 * Holds a record of four integers (neID, serialID, pgID, protocolStatus) and converts it to and
 * from the ASN.1 SEQUENCE declared below through the Encoder and Decoder. print and toString give
 * it an indented text form. The field order in serialize, deserialize and the declaration must
 * agree, because the stream carries values by position.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
     QAsnODUkSPRingProtocol ::= SEQUENCE
        {
            neID INTEGER,
            serialID INTEGER,
            pgID INTEGER,
            protocolStatus INTEGER
        }
*/
public class QAsnODUkSPRingProtocol implements FStruct
{

    public int neID;
    public int serialID;
    public int pgID;
    public int protocolStatus;

    public QAsnODUkSPRingProtocol ()
    {
        // -1 is the unset marker. deserialize keeps it for any slot the decoder returns as null.
        neID = -1;
        serialID = -1;
        pgID = -1;
        protocolStatus = -1;
    }

    public QAsnODUkSPRingProtocol ( QAsnODUkSPRingProtocol arg )
    {
        // All four fields are primitives, so this copy shares nothing with arg.
        neID = arg.neID;
        serialID = arg.serialID;
        pgID = arg.pgID;
        protocolStatus = arg.protocolStatus;
    }

    public void serialize ( Encoder enc ) throws FStruException
    {
        // This is the token for the open sequence; finishedBy needs it to close the same bracket.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger ( BigInteger.valueOf ( neID ) );
        enc.serializeInteger ( BigInteger.valueOf ( serialID ) );
        enc.serializeInteger ( BigInteger.valueOf ( pgID ) );
        enc.serializeInteger ( BigInteger.valueOf ( protocolStatus ) );
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        BigInteger tmp;

        tmp = dec.deserializeInteger ();
        // intValue cuts values beyond int range to their low 32 bits; for example, 2^31
        // (2147483648) becomes -2147483648.
        if ( null != tmp )
            neID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            serialID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            pgID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            protocolStatus = tmp.intValue ();

        dec.finishedBy ( seq_nr );
    }

    /**
     * At indent 4 each field line starts with six spaces and the closing brace with four. Every
     * field but protocolStatus ends in a comma, and no newline follows the brace.
     */
    public void print ( PrintStream os, int indent )
    {
        os.println ( "{ -- SEQUENCE --" );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "neID = " );
        os.print ( neID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "serialID = " );
        os.print ( serialID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "pgID = " );
        os.print ( pgID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "protocolStatus = " );
        os.print ( protocolStatus );
        os.println ();
        
           {
            int ii;

            for ( ii = 0; ii < indent ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( (char) '}' );
    }

    public void print ( PrintStream os )
    {
        print ( os, 0 );
    }

    public String toString ()
    {
        // Captures print at indent 0 in memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream ( baos );
        print ( ps );
        ps.close ();
        return baos.toString ();
    }
}
