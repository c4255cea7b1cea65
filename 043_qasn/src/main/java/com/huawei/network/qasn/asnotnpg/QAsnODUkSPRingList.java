/*
 * Keeps an ordered list of QAsnODUkSPRing records on a raw Vector and maps it to and from an ASN.1
 * SEQUENCE OF. Each element encodes and decodes itself, in list order, between the open call and
 * finishedBy. Only QAsnODUkSPRing objects may be stored, because serialize, print and the copy
 * constructor cast every element to that type.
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
     QAsnODUkSPRingList ::= SEQUENCE_OF QAsnODUkSPRing
*/
public class QAsnODUkSPRingList extends Vector implements FStruct
{

    /** No-arg constructor */
    public QAsnODUkSPRingList()
    {
    }

    public QAsnODUkSPRingList ( QAsnODUkSPRingList arg )
    {
        // This is a shallow copy: the new list holds the same element objects as arg, so changing
        // a record through one list changes it in both.
        Enumeration e = arg.elements ();
        while ( e.hasMoreElements () )
            addElement ( (QAsnODUkSPRing) e.nextElement () );
    }



    public void serialize ( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = elements ();
        while ( e.hasMoreElements () )
            ( (QAsnODUkSPRing) e.nextElement () ).serialize ( enc );

        enc.finishedBy ( seq_of_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Each
        // decoded record starts from its -1 defaults and is appended after any elements already in
        // the list.
        while ( ! dec.finishedBy ( seq_of_nr ) )
        {
            QAsnODUkSPRing tmp = new QAsnODUkSPRing ();
            tmp.deserialize ( dec );
            addElement ( tmp );
        }
    }

    public void print ( PrintStream os, int indent )
    {
        // A comma and newline go before every element but the first, and only the last element
        // gets a bare newline. An empty list prints the header line followed straight by the
        // closing brace.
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
            QAsnODUkSPRing tmp = (QAsnODUkSPRing) e.nextElement ();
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
