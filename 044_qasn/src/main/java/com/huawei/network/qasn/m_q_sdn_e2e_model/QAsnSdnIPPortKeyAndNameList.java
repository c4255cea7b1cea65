/*
 * Keeps an ordered Vector of QAsnSdnIPPortKeyAndName entries and encodes them as one sequence-of,
 * element after element in index order. Decoding appends a new entry for each encoded element
 * until the decoder reports the sequence-of finished, so it adds to whatever the list already
 * holds rather than replacing it. Every element must be a QAsnSdnIPPortKeyAndName, since serialize
 * and print cast each one and another type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//=================================================
// SequenceOf QAsnSdnIPPortKeyAndNameList
//=================================================
public class QAsnSdnIPPortKeyAndNameList
    extends Vector
    implements FStruct
{

    public QAsnSdnIPPortKeyAndNameList()
    {}

    /**
     * Adds the very element objects held by arg, so both lists share their entries: changing an
     * entry through one list shows through the other.
     */
    public QAsnSdnIPPortKeyAndNameList(QAsnSdnIPPortKeyAndNameList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnSdnIPPortKeyAndName) (QAsnSdnIPPortKeyAndName) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still writes the sequence-of header and its closing finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSdnIPPortKeyAndName) (QAsnSdnIPPortKeyAndName) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // finishedBy is checked before each element, so an empty encoded sequence-of adds nothing;
        // each pass decodes into a new object, so appended entries never alias each other.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnIPPortKeyAndName tmp = new QAsnSdnIPPortKeyAndName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints ',' plus a newline before every element except the first and a bare newline after the
     * last, so three entries give the header line, entry, ',', entry, ',', entry, newline, then
     * '}'. An empty list prints only the header line and the closing brace at indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnSdnIPPortKeyAndName) (QAsnSdnIPPortKeyAndName) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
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

    /**
     * Buffers the indent-0 printout; closing the stream flushes it before conversion with the
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
