/*
 * Keeps an ordered list of QAsnODUkSPRingProtocol records on a raw Vector and maps it to and from
 * an ASN.1 SEQUENCE OF. Each element encodes and decodes itself, in list order, inside one
 * bracket. Every stored element must be a QAsnODUkSPRingProtocol, because serialize, print and the
 * copy constructor cast to that type.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
     QAsnODUkSPRingProtocolList ::= SEQUENCE_OF QAsnODUkSPRingProtocol
*/
public class QAsnODUkSPRingProtocolList extends Vector implements FStruct
{

    /** No-arg constructor */
    public QAsnODUkSPRingProtocolList()
    {
    }

    public QAsnODUkSPRingProtocolList ( QAsnODUkSPRingProtocolList arg )
    {
        // The new list refers to the same element objects as arg; only the list itself is new.
        Enumeration e = arg.elements ();
        while ( e.hasMoreElements () )
            addElement ( (QAsnODUkSPRingProtocol) e.nextElement () );
    }



    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = elements ();
        while ( e.hasMoreElements () )
            ( (QAsnODUkSPRingProtocol) e.nextElement () ).serialize ( enc );

        enc.finishedBy ( seq_of_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // The loop tests for the end before decoding, so a zero-length SEQUENCE OF leaves the list
        // unchanged. Decoded elements are appended, not put in place of existing ones.
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            QAsnODUkSPRingProtocol tmp = new QAsnODUkSPRingProtocol ();
            tmp.deserialize ( dec );
            addElement ( tmp );
        }
    }

    /**
     * For two elements at indent 0 the output is the header line, then each record at indent 2
     * with a comma line between them, a newline after the last record, and a closing brace in
     * column 0.
     */
    public void print ( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println ( "{ -- SEQUENCE OF --" );
        Enumeration e = elements ();
        while ( e.hasMoreElements () )
        {
            if ( ! nonePrinted )
                os.println ( ',' );
            nonePrinted = false;
            
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
            QAsnODUkSPRingProtocol tmp = (QAsnODUkSPRingProtocol) e.nextElement ();
            tmp.print ( os, indent + 2 );
            if ( ! e.hasMoreElements () )
                os.println ();
        }
        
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
