/*
 * Holds an ordered list of QAsnEmlNeMplsTunnelInfo entries and encodes them as one sequence-of,
 * with each entry's own sequence inside it. Decoding reads entries one at a time until the decoder
 * reports the end, and printing lays them out comma-separated, two spaces deeper than the list's
 * braces.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlNeMplsTunnelInfoLst extends Vector implements FStruct
{
    // constructors
    public QAsnEmlNeMplsTunnelInfoLst()
    {
        super();
    }

    public QAsnEmlNeMplsTunnelInfoLst(QAsnEmlNeMplsTunnelInfoLst arg)
    {
        super();
        for(Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The new list refers to the same entry objects as arg, so changes to an entry are
            // seen through both lists.
            addElement((QAsnEmlNeMplsTunnelInfo)e.nextElement());
        }
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnEmlNeMplsTunnelInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass allocates a new entry before decoding into it, so no entry object is reused;
        // decoded entries go after any already in the list.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnEmlNeMplsTunnelInfo tmp = new QAsnEmlNeMplsTunnelInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Tracks whether an entry has been written yet, so the separating comma goes before every
        // entry but the first.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < indent+2; ++ii)
                os.print(' ');
            ((QAsnEmlNeMplsTunnelInfo)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
