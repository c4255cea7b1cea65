/*
 * Keeps QAsnSncL3Route entries in a Vector in order and encodes them as a sequence-of, with each
 * item written as that route's own sequence. deserialize creates and appends one route per encoded
 * item until the decoder reports the sequence finished. print nests each route's block between the
 * list's own braces, and toString captures that text.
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

public class QAsnSncL3RouteList extends Vector implements FStruct
{
    public QAsnSncL3RouteList()
    {
    }


    /**
     * The new list holds the same route objects as arg, not copies, so changing a route through
     * either list shows in both.
     */
    public QAsnSncL3RouteList(final QAsnSncL3RouteList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSncL3Route)e.nextElement());
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            // Every element is cast to QAsnSncL3Route, so any other object stored in the Vector
            // causes a ClassCastException here.
            for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnSncL3Route)e.nextElement()).serialize(enc))
                ;
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is used as the loop test. Items are appended after any the list already
        // holds, so decoding into a non-empty list keeps the old entries.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnSncL3Route tmp = new QAsnSncL3Route();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma line break before every route except the first, and a plain
        // newline follows the last. An empty list prints only the header line and then the brace
        // at indent.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((QAsnSncL3Route)e.nextElement()).print(os, indent + 2);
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
