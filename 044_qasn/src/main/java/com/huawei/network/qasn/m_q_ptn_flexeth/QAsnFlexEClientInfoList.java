/*
 * Holds an ordered list of QAsnFlexEClientInfo records and encodes it as a sequence-of, each
 * record writing itself in list order between serializeSequenceOf and finishedBy on the returned
 * marker. Decoding builds and appends records until the decoder says the marker's sequence is
 * done. print nests each record two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlexEClientInfoList extends Vector
        implements FStruct
{
    public QAsnFlexEClientInfoList()
    {
    }

    public QAsnFlexEClientInfoList(QAsnFlexEClientInfoList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // The copy holds the same record objects as the source, not copies of them.
            this.addElement((QAsnFlexEClientInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        {
            Enumeration e = this.elements();

            while (e.hasMoreElements())
            {
                ((QAsnFlexEClientInfo) e.nextElement()).serialize(enc);
            }
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each record, so an empty encoded list adds nothing; decoded
        // records are appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnFlexEClientInfo tmp = new QAsnFlexEClientInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os,
                      int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        {
            Enumeration e = this.elements();

            while (e.hasMoreElements())
            {
                // A comma and newline end each earlier record only once a later one is about to
                // print, so the last record is followed by a bare newline.
                if (!nonePrinted)
                {
                    os.println(',');
                }

                nonePrinted = false;

                for (int ii = 0; ii < indent + 2; ii++)
                {
                    os.print(' ');
                }

                ((QAsnFlexEClientInfo) e.nextElement()).print(os, indent + 2);

                if (!e.hasMoreElements())
                {
                    os.println();
                }
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
