/*
 * Keeps QAsnSncL3vpn records in a Vector and encodes them, in order, as one sequence-of. Each
 * record encodes and decodes itself. deserialize appends new records until the decoder reports the
 * end of the sequence. print places each record's block between the list's braces, and toString
 * returns that printed text.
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

public class QAsnSncL3vpnList extends Vector implements FStruct
{
    public QAsnSncL3vpnList()
    {
    }


    /**
     * Only the references are copied: both lists then point at the same QAsnSncL3vpn objects, so a
     * change to a record through one list shows through the other.
     */
    public QAsnSncL3vpnList(final QAsnSncL3vpnList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnSncL3vpn)e.nextElement());
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        {
            // Records are serialized in Vector order, and any element that is not a QAsnSncL3vpn
            // fails the cast with ClassCastException.
            for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnSncL3vpn)e.nextElement()).serialize(enc))
                ;
        }
        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one full record into a new object; existing elements are not cleared
        // first.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnSncL3vpn tmp = new QAsnSncL3vpn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    public void print(PrintStream os, int indent)
    {
        // A comma line break goes before every record except the first, and a newline ends the
        // last one. With no records, output is the header line, indent spaces, then the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            ((QAsnSncL3vpn)e.nextElement()).print(os, indent + 2);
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
