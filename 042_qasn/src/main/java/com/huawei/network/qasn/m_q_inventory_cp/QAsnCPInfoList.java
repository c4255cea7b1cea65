/*
 * Holds a Vector of QAsnCPInfo and encodes it as an fstru sequence-of, with each element written
 * and read through QAsnCPInfo's own methods. Elements are added and kept in order, and the casts
 * assume every element is a QAsnCPInfo.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPInfoList extends Vector implements FStruct
{

    public QAsnCPInfoList()
    {
    }

    public QAsnCPInfoList(QAsnCPInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Adds the same element references in the same order, so both lists share their
            // QAsnCPInfo objects.
            addElement((QAsnCPInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ;)
        {
            ((QAsnCPInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads a new QAsnCPInfo until finishedBy reports the end of the sequence-of. Elements are
        // appended after any the list already contains.
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            QAsnCPInfo tmp = new QAsnCPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements() ; e.hasMoreElements() ;)
        {
            // A comma and newline go between elements, and only the last element is followed by a
            // bare newline. An empty list prints just the header line and the closing brace.
            if ( ! nonePrinted ) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            ((QAsnCPInfo) e.nextElement()).print(os, indent+2);
            if ( ! e.hasMoreElements() ) { os.println(); }
        }
        for (int ii = 0; ii < indent; ii = ii+1)
        {
            os.print(' ');
        }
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

} // end Class QAsnCPInfoList
