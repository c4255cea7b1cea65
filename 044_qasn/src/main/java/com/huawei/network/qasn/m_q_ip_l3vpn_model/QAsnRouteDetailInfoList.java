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
 * Route information vector 
 */
public class QAsnRouteDetailInfoList extends Vector implements FStruct
{
    /**
     * constructor of QAsnRouteDetailInfoList
     */
    public QAsnRouteDetailInfoList()
    {
    }

    /**
     * constructor of QAsnRouteDetailInfoList by self
     * @param arg - QAsnRouteDetailInfoList
     */
    public QAsnRouteDetailInfoList(QAsnRouteDetailInfoList arg)
    {
        // This is a shallow copy: the new list holds the same element objects, not copies of them.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnRouteDetailInfo)e.nextElement());
    }

    /**
     * It serialize the sequence of object.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Each element must be a QAsnRouteDetailInfo, or the cast below throws ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnRouteDetailInfo)e.nextElement()).serialize(enc);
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
        // finishedBy is polled before each element, so an empty encoded list leaves this list
        // empty.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnRouteDetailInfo tmp = new QAsnRouteDetailInfo();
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
            // A comma is printed before each element except the first, so there is none after the
            // last.
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnRouteDetailInfo)e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line, so the closing brace starts on a fresh line.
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
