/*
 * A Vector of QAsonBulkErr entries encoded as a sequence-of. serialize writes each element in
 * vector order between serializeSequenceOf and finishedBy. deserialize builds fresh QAsonBulkErr
 * entries until the decoder's finishedBy reports the end. print indents each element's own output
 * by two more spaces and separates the elements with commas; toString wraps print.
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

public class QAsonBulkErrList extends Vector implements FStruct
{

    public QAsonBulkErrList()
    {

    }

    public QAsonBulkErrList(QAsonBulkErrList arg)
    {
        // Adds the same element references, so the copy and arg share their QAsonBulkErr objects.
        // The cast throws ClassCastException if arg holds any other type.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsonBulkErr) e.nextElement());

    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsonBulkErr) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, and reading stops once it reports that the sequence-of
        // has ended. Decoded entries are appended after any already in the list; nothing is
        // cleared.
        for (; !dec.finishedBy(seq_of_nr);)
        {
            QAsonBulkErr tmp = new QAsonBulkErr();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

	public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // The loop breaks as soon as no element remains. For example, two elements at indent 0
        // print the header line, two spaces, the first element, ",\n", two spaces, the second
        // element and "\n", then "}". An empty list prints only the header and "}".
        do
        {
            if (!e.hasMoreElements())
                break;
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((QAsonBulkErr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        } while (true);
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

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
