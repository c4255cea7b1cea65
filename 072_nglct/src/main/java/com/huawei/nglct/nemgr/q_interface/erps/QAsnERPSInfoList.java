/*
 * Keeps QAsnERPSInfo records in a raw Vector and encodes them as one sequence-of, with each
 * element handled by its own serialize, deserialize and print. serialize and print cast every
 * element to QAsnERPSInfo.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnERPSInfoList extends Vector
        implements FStruct
{
    public QAsnERPSInfoList()
    {
    }


    /**
     * Copies references only, so both lists then hold the same QAsnERPSInfo objects.
     */
    public QAsnERPSInfoList(QAsnERPSInfoList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((QAsnERPSInfo)(QAsnERPSInfo)e.nextElement());
    }


    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            ((QAsnERPSInfo)(QAsnERPSInfo)
                    e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Loops until finishedBy reports the end of the sequence, and each pass decodes one new
        // record. Records are appended after any elements already in the list, so an empty
        // sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnERPSInfo tmp = new QAsnERPSInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean     firstElement = true;
        // Commas go between elements and a newline after the last one. An empty list prints only
        // the header line and the closing brace.
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if(!firstElement)
                os.println(',');
            firstElement = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnERPSInfo)(QAsnERPSInfo)
                    e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
