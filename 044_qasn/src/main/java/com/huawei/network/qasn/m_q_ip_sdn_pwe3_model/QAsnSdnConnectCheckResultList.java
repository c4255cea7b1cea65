/*
 * Holds an ordered list of connection-check results and encodes or decodes them as one
 * sequence-of. Each element's own serialize, deserialize and print do the work for that element.
 * The class extends a raw Vector, so elements are cast to QAsnSdnConnectCheckResult, and any other
 * object stored in it throws ClassCastException when the list is encoded or printed.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnConnectCheckResultList
        extends Vector
        implements FStruct
{

    public QAsnSdnConnectCheckResultList()
    {
    }

    /**
     * Adds the same element references as the source list, so both lists share their result
     * objects.
     */
    public QAsnSdnConnectCheckResultList(QAsnSdnConnectCheckResultList arg)
    {
        com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult tmpArg;
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            tmpArg = (com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult) e.nextElement();
            addElement(tmpArg);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // Elements are written in list order between the sequence-of open and finishedBy, and an
        // empty list produces an empty sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult tmpArg;
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            tmpArg = (com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult) e.nextElement();
            tmpArg.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult tmpArg;

        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until finishedBy reports the end of the sequence-of, so an empty
        // sequence adds nothing. Decoded elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            tmpArg = new com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult();
            tmpArg.deserialize(dec);
            addElement(tmpArg);
        }
    }

    // Printings

    public void print(PrintStream os, int indent)
    {
        boolean first = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // Each separator comma goes at the end of the previous element's line, and only the
            // last element is followed by a bare newline. An empty list prints the header line and
            // then the closing brace.
            if (!first)
            {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnConnectCheckResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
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
        // Closing the stream flushes it before the buffer is converted with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
