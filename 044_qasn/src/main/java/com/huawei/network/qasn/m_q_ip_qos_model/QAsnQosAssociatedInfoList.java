/*
 * Keeps an ordered collection of QAsnQosAssociatedInfo records and encodes it as a single
 * sequence-of, handing each record to its own serialize in list order. deserialize rebuilds
 * records from the decoder one at a time until the block ends. print frames the records as an
 * indented block, and toString returns that block as text.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAssociatedInfoList  extends Vector implements FStruct {

    public QAsnQosAssociatedInfoList () {
        
    }

    public QAsnQosAssociatedInfoList (QAsnQosAssociatedInfoList arg) {
        // Elements are added by reference, unlike the QAsnQosAssociatedInfo copy constructor,
        // which rebuilds its nested records.
        for (Enumeration e=arg.elements();e.hasMoreElements();) 
            addElement((QAsnQosAssociatedInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_of_nr  = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements();) 
            ((QAsnQosAssociatedInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_of_nr  = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // A new record is built for every element, because each record's deserialize fills an
            // existing object.
            QAsnQosAssociatedInfo tmp = new QAsnQosAssociatedInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements();e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            ((QAsnQosAssociatedInfo)e.nextElement()).print(os, indent+2);
            // The newline after the last element puts the closing brace's indent on a fresh line.
            // Commas are written only between elements.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
    *create a string representation of the object
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
