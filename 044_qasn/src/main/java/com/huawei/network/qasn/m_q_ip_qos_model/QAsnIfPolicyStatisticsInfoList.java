/*
 * Holds an ordered list of QAsnIfPolicyStatisticsInfo elements and writes it to an Encoder or
 * reads it from a Decoder as one sequence-of block, with each element encoding itself in list
 * order. print uses the same layout and nests each element's own print two spaces deeper. toString
 * captures that printed text as a string. Elements are kept by reference in the inherited Vector.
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

public class QAsnIfPolicyStatisticsInfoList  extends Vector implements FStruct {

    public QAsnIfPolicyStatisticsInfoList () {
        
    }

    public QAsnIfPolicyStatisticsInfoList (QAsnIfPolicyStatisticsInfoList arg) {
        // This is a shallow copy: the same element objects are added, not copies of them, and an
        // element of any other type throws ClassCastException.
        for (Enumeration e=arg.elements();e.hasMoreElements();) 
            addElement((QAsnIfPolicyStatisticsInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_of_nr  = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements();) 
            ((QAsnIfPolicyStatisticsInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_of_nr  = dec.deserializeSequenceOf();
        // Decoded elements are appended after any elements already in the list until the decoder
        // reports the sequence finished, so an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIfPolicyStatisticsInfo tmp = new QAsnIfPolicyStatisticsInfo();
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
            ((QAsnIfPolicyStatisticsInfo)e.nextElement()).print(os, indent+2);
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
