/*
 * Holds QAsnSdnKeyAndListOID entries in a Vector and writes them as one sequence-of, in index
 * order. Decoding appends a newly built entry for each encoded element until the decoder reports
 * the sequence-of finished, so existing entries stay in front of the decoded ones. Every element
 * must be a QAsnSdnKeyAndListOID, since serialize and print cast each one and another type throws
 * ClassCastException.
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
// SequenceOf QAsnSdnKeyAndListOIDList
//=================================================
public class QAsnSdnKeyAndListOIDList
    extends Vector
    implements FStruct
{

    public QAsnSdnKeyAndListOIDList()
    {}

    /**
     * Adds the same element objects as arg, so both lists share their entries instead of holding
     * separate copies.
     */
    public QAsnSdnKeyAndListOIDList(QAsnSdnKeyAndListOIDList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnSdnKeyAndListOID) (QAsnSdnKeyAndListOID) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The header number goes to finishedBy after the last element, keeping all elements inside
        // this sequence-of; an empty list writes only the header and the close.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSdnKeyAndListOID) (QAsnSdnKeyAndListOID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Checked before every element, so an empty encoded sequence-of adds no entries; each
        // decoded element gets its own new object.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnKeyAndListOID tmp = new QAsnSdnKeyAndListOID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline separate entries and a newline follows the last, so one entry prints
     * header, entry, newline, '}'. Entries print at indent + 2; the brace closes at indent spaces
     * with no trailing newline.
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
            ((QAsnSdnKeyAndListOID) (QAsnSdnKeyAndListOID) e.nextElement()).print(os, indent + 2);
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
     * Buffers the indent-0 printout; closing the stream flushes it before the bytes become a
     * String in the default charset.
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
