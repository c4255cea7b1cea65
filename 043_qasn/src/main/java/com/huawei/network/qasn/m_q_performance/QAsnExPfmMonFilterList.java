/*
 * Holds an ordered list of filter records and encodes it as a SEQUENCE OF, writing each element
 * through its own serialize in list order. It decodes by appending elements until the decoder
 * reports the end, and prints the list as indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonFilterList extends Vector
        implements FStruct
{
    public QAsnExPfmMonFilterList()
    {
    }
        /**
         * Adds arg's element objects themselves rather than copies, so a change to an element
         * shows in both lists. An element that is not a QAsnExPfmMonFilter throws
         * ClassCastException.
         */
        public QAsnExPfmMonFilterList(QAsnExPfmMonFilterList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnExPfmMonFilter)e.nextElement()));
    }
        public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ((QAsnExPfmMonFilter)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }
        public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, and each pass decodes one filter and appends
        // it to whatever the list already holds.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnExPfmMonFilter tmp = new QAsnExPfmMonFilter();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
        public void print(PrintStream os, int indent)
    {
        // nonePrinted puts a comma and newline between elements but not before the first, and the
        // last element gets a plain newline. An empty list prints only the header line and the
        // closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            int tmp_i;
            for(tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            ((QAsnExPfmMonFilter)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int tmp_i = 0; tmp_i < indent; tmp_i++)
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
