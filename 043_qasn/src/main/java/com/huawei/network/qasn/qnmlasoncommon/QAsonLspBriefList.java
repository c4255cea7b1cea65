/*
 * A Vector of QAsonLspBriefInfo entries encoded as a sequence-of. serialize writes the elements in
 * vector order between serializeSequenceOf and finishedBy. deserialize creates and reads new
 * entries until the decoder's finishedBy reports the end of the sequence. print lays the elements
 * out with commas between them, and toString captures that output.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspBriefList extends Vector implements FStruct
{

    public QAsonLspBriefList()
    {
    }

    public QAsonLspBriefList(QAsonLspBriefList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            // Adds the same element references, so both lists share their QAsonLspBriefInfo
            // objects.
            addElement((QAsonLspBriefInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is serialized in the update clause, after hasMoreElements has confirmed one
        // exists, so the loop body stays empty. An empty list writes only the start and the
        // finish.
        for (Enumeration e = elements(); e.hasMoreElements(); ( (QAsonLspBriefInfo) e.nextElement()).serialize(enc))
        {
            ;
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsonLspBriefInfo tmp = new QAsonLspBriefInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

	public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Commas go only between elements, and a newline follows the last one. For example, one
        // element at indent 0 gives the header, two spaces, the element, "\n" and "}".
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (e.hasMoreElements())
            {
                if (!nonePrinted)
                {
                    os.println(',');
                }
                nonePrinted = false;
                int ii;
                for (ii = 0; ii < indent + 2; ii++)
                {
                    os.print(' ');
                }
                ( (QAsonLspBriefInfo) e.nextElement()).print(os, indent + 2);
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
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
