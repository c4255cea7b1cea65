/*
 * Holds a record of five integers (neID, serialID, pgID, swDir, swCmd) and converts it to and from
 * the ASN.1 SEQUENCE declared below through the Encoder and Decoder. print and toString give it an
 * indented text form. serialize and deserialize must walk the fields in the same order as the
 * declaration, because the stream holds bare values by position inside one sequence bracket.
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
     QAsnODUkSPRingSwitch ::= SEQUENCE
        {
            neID INTEGER,
            serialID INTEGER,
            pgID INTEGER,
            swDir INTEGER,
            swCmd INTEGER
        }
*/
public class QAsnODUkSPRingSwitch implements FStruct
{

    public int neID;
    public int serialID;
    public int pgID;
    public int swDir;
    public int swCmd;

    public QAsnODUkSPRingSwitch ()
    {
        // -1 is the unset marker. deserialize keeps it for any slot the decoder returns as null.
        neID = -1;
        serialID = -1;
        pgID = -1;
        swDir = -1;
        swCmd = -1;
    }

    public QAsnODUkSPRingSwitch ( QAsnODUkSPRingSwitch arg )
    {
        // Every field is a primitive, so the copy is fully independent of arg.
        neID = arg.neID;
        serialID = arg.serialID;
        pgID = arg.pgID;
        swDir = arg.swDir;
        swCmd = arg.swCmd;
    }

    public void serialize ( Encoder enc ) throws FStruException
    {
        // The token from serializeSequence must be handed back to finishedBy to close this
        // sequence.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger ( BigInteger.valueOf ( neID ) );
        enc.serializeInteger ( BigInteger.valueOf ( serialID ) );
        enc.serializeInteger ( BigInteger.valueOf ( pgID ) );
        enc.serializeInteger ( BigInteger.valueOf ( swDir ) );
        // swCmd is written last, so the decoder must read it last.
        enc.serializeInteger ( BigInteger.valueOf ( swCmd ) );
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        BigInteger tmp;

        tmp = dec.deserializeInteger ();
        // A null leaves neID untouched, which is -1 after the default constructor. intValue drops
        // all but the low 32 bits, so 4294967295 (2^32 - 1) arrives as -1 and cannot be told apart
        // from the default.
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
            swDir = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            swCmd = tmp.intValue ();

        dec.finishedBy ( seq_nr );
    }

    /**
     * At indent 0 this prints the header, then five field lines indented two spaces, with commas
     * after all but swCmd, then a closing brace in column 0 with no trailing newline. That lets a
     * containing list or record decide what follows the brace.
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
        os.print ( "swDir = " );
        os.print ( swDir );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "swCmd = " );
        os.print ( swCmd );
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
