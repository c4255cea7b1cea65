/*
 * Keeps an ordered list of QAsnMVpnApsSwitchStatus entries in a Vector and encodes, decodes and
 * prints them as a sequence-of. Each element's work is delegated to QAsnMVpnApsSwitchStatus in
 * list order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMVpnApsSwitchStatusList extends Vector implements FStruct
{
    public QAsnMVpnApsSwitchStatusList()
    {
    }

    /**
     * Adds the same element objects that arg holds, so both lists share QAsnMVpnApsSwitchStatus
     * instances, and any other element type fails the cast.
     */
    public QAsnMVpnApsSwitchStatusList(QAsnMVpnApsSwitchStatusList arg)
    {
        QAsnMVpnApsSwitchStatus tmp = null;
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            tmp = (QAsnMVpnApsSwitchStatus) e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnMVpnApsSwitchStatus) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements after any already present until finishedBy reports the sequence-of
     * closed, so decoding an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnMVpnApsSwitchStatus tmp = new QAsnMVpnApsSwitchStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline go between elements, and a plain newline follows the last one. An empty
     * list prints only the header line and the closing brace at indent.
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
                os.print(' ');
            ((QAsnMVpnApsSwitchStatus) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
