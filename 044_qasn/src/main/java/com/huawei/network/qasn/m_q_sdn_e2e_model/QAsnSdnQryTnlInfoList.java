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
 * A raw Vector holding QAsnSdnQryTnlInfo elements, encoded as an ASN.1 SEQUENCE OF in element
 * order.
 */
public class QAsnSdnQryTnlInfoList extends Vector implements FStruct
{
    /**
     * Creates a new <code>QAsnSdnQryTnlInfoList</code> instance.
     */
    public QAsnSdnQryTnlInfoList()
    {
        super();
    }

    /**
     * Creates a new <code>QAsnSdnQryTnlInfoList</code> instance holding the same elements as the given list.
     *
     * @param arg The list whose elements are added.
     */
    public QAsnSdnQryTnlInfoList(QAsnSdnQryTnlInfoList arg)
    {
        super();
        // Shallow copy: both lists hold the same element objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnSdnQryTnlInfo)(QAsnSdnQryTnlInfo)e.nextElement());
    }

    /**
     * Serialize instance of ASN1 type QAsnSdnQryTnlInfoList using the Encoder object provided.
     *
     * @param enc Encoder to use for serialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        // The number returned must go to finishedBy once every element is written.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnSdnQryTnlInfo)(QAsnSdnQryTnlInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize instance of ASN1 type QAsnSdnQryTnlInfoList using the Decoder object provided.
     *
     * @param dec Decoder to use for deserialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one element per pass until finishedBy reports the end of the SEQUENCE OF;
        // nothing is added for an empty one.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnQryTnlInfo tmp = new QAsnSdnQryTnlInfo();
            tmp.deserialize(dec);
            // New elements are appended to what is already there, since the list is not cleared.
            addElement(tmp);
        }
    }

    /**
     * Print instance of ASN1 type QAsnSdnQryTnlInfoList to the PrintStream provided.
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
            // Puts a separator before every element except the first, so none trails the last.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((QAsnSdnQryTnlInfo)(QAsnSdnQryTnlInfo)e.nextElement()).print(os, indent + 2);
            // The last element's line ends here, as no later comma will end it.
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print instance of ASN1 type QAsnSdnQryTnlInfoList to the PrintStream provided.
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
