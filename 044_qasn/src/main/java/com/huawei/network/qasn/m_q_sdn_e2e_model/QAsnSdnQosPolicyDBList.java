package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A raw Vector holding QAsnSdnQosPolicyDB elements, encoded as an ASN.1 SEQUENCE OF in element
 * order.
 */
public class QAsnSdnQosPolicyDBList extends Vector implements FStruct
{
    /**
     * Creates a new <code>QAsnSdnQosPolicyDBList</code> instance.
     */
    public QAsnSdnQosPolicyDBList()
    {
        super();
    }

    /**
     * Creates a new <code>QAsnSdnQosPolicyDBList</code> instance holding the same elements as the given list.
     *
     * @param arg The list whose elements are added.
     */
    public QAsnSdnQosPolicyDBList(QAsnSdnQosPolicyDBList arg)
    {
        super();
        // The copy is shallow: the new list holds the same element objects, so changing an element
        // through either list shows in both.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnSdnQosPolicyDB)(QAsnSdnQosPolicyDB)e.nextElement());
    }

    /**
     * Serialize instance of ASN1 type QAsnSdnQosPolicyDBList using the Encoder object provided.
     *
     * @param enc Encoder to use for serialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnSdnQosPolicyDB)(QAsnSdnQosPolicyDB)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize instance of ASN1 type QAsnSdnQosPolicyDBList using the Decoder object provided.
     *
     * @param dec Decoder to use for deserialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves here as the end test, with each pass decoding one element until the
        // SEQUENCE OF is used up; an empty encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnQosPolicyDB tmp = new QAsnSdnQosPolicyDB();
            tmp.deserialize(dec);
            // Decoded elements are added after any already in the list, which is not cleared
            // first.
            addElement(tmp);
        }
    }

    /**
     * Print instance of ASN1 type QAsnSdnQosPolicyDBList to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     * @param indent The current level of indentation.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma comes before every element except the first, so none trails the last.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((QAsnSdnQosPolicyDB)(QAsnSdnQosPolicyDB)e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here, since the others get their newline from
            // the comma printed before the next element.
            if (!e.hasMoreElements())
                os.println();
        }
        // With no elements the output is the header line followed by the closing brace at indent.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print instance of ASN1 type QAsnSdnQosPolicyDBList to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Returns a String representation of this ASN1 type.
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
