package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Route policy list vector.
 */
public class QAsnRoutePolicyIDList extends Vector implements FStruct
{
    /**
     * constructor of QAsnRoutePolicyIDList
     */
    public QAsnRoutePolicyIDList()
    {
    }

    /**
     * A constructor by self.
     * @param arg - QAsnRoutePolicyIDList
     */
    public QAsnRoutePolicyIDList(QAsnRoutePolicyIDList arg)
    {
        // This is a shallow copy: both lists share the same QAsnRoutePolicyID objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnRoutePolicyID)e.nextElement());
    }

    /**
     * It serialize the sequence of object.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are written in Vector order, and deserialize appends them back in that same
        // order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnRoutePolicyID)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * It deserialize the sequence of object.
     * @param dec - Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is polled before each element, so an empty sequence adds nothing.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnRoutePolicyID tmp = new QAsnRoutePolicyID();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * It print all information to os.
     * @param os - PrintStream
     * @param indent - integer
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            // Commas separate elements; the last element gets a newline instead.
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnRoutePolicyID)e.nextElement()).print(os, indent + 2);
            // Ending the line only after the last element lets the closing brace sit on its own
            // line.
            if (!e.hasMoreElements()) { os.println(); }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * It prints the object to os without indent.
     * @param os - PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * It is a override method to print object to a string.
     * @return The string containing printed information
     */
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
