/*
 * Keeps an ordered list of QAsnEmlLspInfo entries and encodes them as a sequence-of, each entry
 * writing its own nested sequence. deserialize builds a fresh entry for each element until the
 * decoder reports the sequence-of finished, and print nests each entry's text two spaces deeper
 * than the list's braces.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlLspInfoLst extends Vector implements FStruct
{
    // constructors
    public QAsnEmlLspInfoLst()
    {
        super();
    }

    public QAsnEmlLspInfoLst(QAsnEmlLspInfoLst arg)
    {
        super();
        for(Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Adds the same entry objects, not copies, so editing an entry through either list
            // shows in both.
            addElement((QAsnEmlLspInfo)e.nextElement());
        }
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnEmlLspInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here: an empty sequence-of stops at once, and new entries
        // are appended after any the list already holds.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnEmlLspInfo tmp = new QAsnEmlLspInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < indent+2; ++ii)
                os.print(' ');
            ((QAsnEmlLspInfo)e.nextElement()).print(os, indent+2);
            // Only the last entry gets a newline here; earlier ones get their ',' and newline at
            // the start of the next pass, so two entries print as entry, comma, entry, then the
            // closing brace.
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
