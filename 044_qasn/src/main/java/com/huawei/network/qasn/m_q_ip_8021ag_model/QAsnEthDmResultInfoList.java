/*
 * Keeps an ordered list of QAsnEthDmResultInfo records and converts it to and from an encoded
 * sequence-of. Encoding writes each record in list order between serializeSequenceOf and
 * finishedBy. Decoding builds one record per entry until the Decoder reports the end. print nests
 * each record's output two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnEthDmResultInfoList
 */
public class QAsnEthDmResultInfoList extends Vector
    implements FStruct
{
    /**
     * constructor
     */
    public QAsnEthDmResultInfoList()
    {
    }


    /**
     * constructor
     */
    public QAsnEthDmResultInfoList(QAsnEthDmResultInfoList arg)
    {
        Enumeration e = arg.elements();

        while(e.hasMoreElements())
        {
            // The copy shares arg's record objects, so a change to a record's fields through one
            // list shows in the other.
            addElement((QAsnEthDmResultInfo)( (QAsnEthDmResultInfo)e.nextElement()));
        }
    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies this sequence-of, and finishedBy uses it to close the
        // sequence after the records.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration  e = elements();

        while(e.hasMoreElements())
        {
            ((QAsnEthDmResultInfo)(e.nextElement())).serialize(enc);

        }

        enc.finishedBy(seq_of_nr);

    } // end serialize method body


    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty encoded sequence leaves the list as it was. New records are appended after any
        // existing ones, because the list is not cleared first.
        while(   !dec.finishedBy(seq_of_nr))
        {
            // A fresh record is created for each entry, so fields absent from one entry start as
            // null instead of carrying over values from the previous entry.
            QAsnEthDmResultInfo tmp = new QAsnEthDmResultInfo();

            tmp.deserialize(dec);

            addElement(tmp);

        }

    } // end deserialize method body


    /**
     * print
     */
    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");

        Enumeration  e = elements();

        while(e.hasMoreElements())
        {
            // The comma and newline go before each record after the first, so three records get
            // two separators.
            if (!nonePrinted)
            {
                os.println(',');
            } // end if

            nonePrinted = false;

            for(ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            } // end for

            ((QAsnEthDmResultInfo)(e.nextElement())).print(os, indent+2);

            // Only the last record is followed by a bare newline, which puts the closing brace on
            // its own line. An empty list prints the header line, then the indent spaces and '}'.
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        for(ii=0;ii<indent;ii++)
        {
            os.print(' ');
        }

        os.print('}');

    } // end print method body


    /**
     * print
     */
    public void print ( PrintStream os)
    {
        print(os, 0);
    }


    /**
     * toString
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();
        return baos.toString();
    }

} // end class QAsnEthDmResultInfoList
