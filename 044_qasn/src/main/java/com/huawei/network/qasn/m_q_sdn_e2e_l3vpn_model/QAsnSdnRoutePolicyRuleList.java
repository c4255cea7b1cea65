/*
 * Keeps an ordered list of route policy rules in a raw Vector and encodes it as a SEQUENCE OF, one
 * rule serialize per element. deserialize reads rules until the decoder closes the sequence,
 * appending each to the existing contents. print writes the rules comma-separated at indent+2.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRoutePolicyRuleList
    extends Vector
    implements FStruct
{

    public QAsnSdnRoutePolicyRuleList()
    {
    }

    /**
     * The new list holds the same rule objects as arg. Any element that is not a
     * QAsnSdnRoutePolicyRule throws ClassCastException here.
     */
    public QAsnSdnRoutePolicyRuleList(QAsnSdnRoutePolicyRuleList arg)
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements())
            addElement((QAsnSdnRoutePolicyRule)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ((e.hasMoreElements()))
            ((QAsnSdnRoutePolicyRule)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates a new rule with type -1 and decodes into it, until finishedBy reports
        // the end of the sequence; an empty sequence leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSdnRoutePolicyRule tmp = new QAsnSdnRoutePolicyRule();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ((e.hasMoreElements()))
        {
            // Commas separate rules and a newline follows only the last. An empty list prints the
            // header line, then the brace at the caller's indent.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnSdnRoutePolicyRule)e.nextElement()).print(os, indent + 2);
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
