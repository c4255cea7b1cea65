/*
 * Keeps fiber records in a raw Vector and converts the whole list to and from an ASN.1 sequence-of
 * by calling each element's own serialize or deserialize in list order. Elements are cast to
 * QAsnFiberInfo wherever they are read, so any other object stored in the Vector causes a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * List of fiber information.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnFiberInfoList
    extends Vector
    implements FStruct
{
    public QAsnFiberInfoList()
    {
    }

    // Shallow copy: the new list holds the same QAsnFiberInfo objects as arg, so changing an
    // element through either list changes both.
    public QAsnFiberInfoList(QAsnFiberInfoList arg)
    {
        Enumeration iter = arg.elements();
        while (iter.hasMoreElements())
        {
            this.addElement((QAsnFiberInfo)iter.nextElement());
        }
    }

    //SerialaizeOf ASN1 Type QAsnFiberInfoList from type QAsnFiberInfoList
    public void serialize(Encoder enc) throws FStruException
    {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration iter = this.elements();
        while (iter.hasMoreElements())
        {
            ((QAsnFiberInfo)iter.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    //DeserialaizeOf ASN1 Type QAsnFiberInfoList from type QAsnFiberInfoList
    public void deserialize(Decoder dec) throws FStruException
    {
        int seqOfNr = dec.deserializeSequenceOf();
        // Loops until finishedBy returns true for seqOfNr; each pass decodes one new element and
        // appends it after any already in the list, which is not cleared first.
        while (!dec.finishedBy(seqOfNr))
        {
            QAsnFiberInfo tmp = new QAsnFiberInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int includeIdentation)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration iter = this.elements();
        while (iter.hasMoreElements())
        {
            // Commas go between elements and a line break only after the last, so an empty list
            // prints the header line followed directly by the brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted=false;
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            ((QAsnFiberInfo)iter.nextElement()).print(os, includeIdentation+2);
            if (!iter.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii<includeIdentation; ii++)
        {
            os.print(' ');
        }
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
        return(baos.toString());
    }

}
