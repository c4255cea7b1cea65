/*
 * Holds a request of three integers (userID, neID, flag) and converts it to and from the ASN.1
 * SEQUENCE declared below through the Encoder and Decoder. It also produces an indented text dump,
 * which toString uses. serialize and deserialize must visit the fields in the same order as the
 * declaration, because the stream carries the values by position inside one sequence bracket.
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
     QAsnGetUsedPortLstReq ::= SEQUENCE
        {
            userID INTEGER,
            neID INTEGER,
            flag INTEGER
        }
*/
public class QAsnGetUsedPortLstReq implements FStruct
{

    public int userID;
    public int neID;
    public int flag;

    public QAsnGetUsedPortLstReq ()
    {
        // -1 marks a field that has not been set. deserialize keeps that value for any slot where
        // the decoder yields no integer.
        userID = -1;
        neID = -1;
        flag = -1;
    }

    public QAsnGetUsedPortLstReq ( QAsnGetUsedPortLstReq arg )
    {
        userID = arg.userID;
        neID = arg.neID;
        flag = arg.flag;
    }

    public void serialize ( Encoder enc ) throws FStruException
    {
        // The token returned here identifies the open sequence. It must be passed to finishedBy to
        // close that same sequence.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger ( BigInteger.valueOf ( userID ) );
        enc.serializeInteger ( BigInteger.valueOf ( neID ) );
        enc.serializeInteger ( BigInteger.valueOf ( flag ) );
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        BigInteger tmp;

        tmp = dec.deserializeInteger ();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if ( null != tmp )
            userID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            neID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            flag = tmp.intValue ();

        dec.finishedBy ( seq_nr );
    }

    /**
     * At indent 0 the output is one header line, then each field on its own line indented two
     * spaces, then a closing brace with no newline after it. Every field line ends in a comma
     * except the last.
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
        os.print ( "userID = " );
        os.print ( userID );
        os.println ( ',' );
        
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
        os.print ( "flag = " );
        os.print ( flag );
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream ( baos );
        print ( ps );
        ps.close ();
        return baos.toString ();
    }
}
