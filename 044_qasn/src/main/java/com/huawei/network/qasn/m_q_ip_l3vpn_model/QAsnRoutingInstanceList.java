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
 * QAsnRoutingInstance vector. This is a general vector of QAsnRoutingInstance.
 */
public class QAsnRoutingInstanceList extends Vector implements FStruct
{
    /**
     * Constructor of QAsnRoutingInstanceList.
     */
    public QAsnRoutingInstanceList()
    {
    }

    /**
     * A constructor of self copy.
     * @param arg - QAsnRoutingInstanceList
     */
    public QAsnRoutingInstanceList(QAsnRoutingInstanceList arg)
    {
        // This is a shallow copy; the elements must be QAsnRoutingInstance or the cast throws
        // ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnRoutingInstance)e.nextElement());
    }

    /**
     * It serialize the sequence of object.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Each element writes its own sequence inside this SEQUENCE OF, in Vector order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnRoutingInstance)e.nextElement()).serialize(enc);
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
        // Elements are read until the enclosing length is used up, so an empty encoding yields an
        // empty list.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnRoutingInstance tmp = new QAsnRoutingInstance();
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
            // A comma goes before every element after the first, never after the last.
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnRoutingInstance)e.nextElement()).print(os, indent + 2);
            // The newline after the last element keeps the closing brace off the element's line.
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
        // The in-memory stream gives toString the same text that print writes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
