/*
 * Keeps QAsnSncStaticRoute entries in a Vector and encodes them in order as one sequence-of, with
 * each entry writing its own sequence. deserialize creates a new route for every encoded item and
 * appends it until the decoder reports that the sequence is finished. print nests each route's
 * text between the list's braces, and toString captures the printed form.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncStaticRouteList extends Vector implements FStruct
{
    public QAsnSncStaticRouteList()
    {
    }


    /**
     * The copy shares the route objects with arg, so only the list structure is new; editing a
     * route seen through either list affects both.
     */
    public QAsnSncStaticRouteList(final QAsnSncStaticRouteList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSncStaticRoute)e.nextElement());
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            // Elements are cast to QAsnSncStaticRoute while serializing, so the Vector must hold
            // only that type.
            for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnSncStaticRoute)e.nextElement()).serialize(enc))
                ;
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Routes are added after the current contents. QAsnSncL3vpn relies on this when it decodes
        // into the list its constructor created.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnSncStaticRoute tmp = new QAsnSncStaticRoute();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent)
    {
        // The first route is printed without a leading comma, and each later one is preceded by a
        // comma line break. After the last route a newline is printed, then indent spaces and the
        // closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((QAsnSncStaticRoute)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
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
