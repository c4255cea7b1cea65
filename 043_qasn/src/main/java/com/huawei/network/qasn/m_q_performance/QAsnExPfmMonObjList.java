/*
 * Holds the ordered list of monitored-object records that each filter record carries. It encodes
 * them as a SEQUENCE OF in list order, decodes by appending records until the decoder reports the
 * end, and prints them as indented text.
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

public class QAsnExPfmMonObjList extends Vector
        implements FStruct
{
    public QAsnExPfmMonObjList()
    {
    }
            /**
             * Adds arg's element objects themselves, not copies, so a change to an element shows
             * in both lists. An element that is not a QAsnExPfmMonObj throws ClassCastException.
             */
            public QAsnExPfmMonObjList(QAsnExPfmMonObjList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnExPfmMonObj)e.nextElement()));
    }
        public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ((QAsnExPfmMonObj)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }
        public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one record and appends it, and decoding stops once finishedBy returns
        // true for this SEQUENCE OF. The filter record's copy of this list starts empty, so it
        // holds only decoded records.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnExPfmMonObj tmp = new QAsnExPfmMonObj();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
        public void print(PrintStream os, int indent)
    {
        // A comma and newline go between records but never before the first, and the last record
        // gets a plain newline. An empty list prints only the header line and the closing brace.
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

            ((QAsnExPfmMonObj)e.nextElement()).print(os, indent + 2);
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
