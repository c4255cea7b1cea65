/*
 * A Vector of QAsnRoutePolicyApply entries that encodes as a sequence-of nested inside
 * QAsnRoutePolicyNode. serialize opens the sequence-of, lets each entry write itself in order, and
 * closes with the opening number. deserialize creates and appends fresh entries until the decoder
 * reports that number finished. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyApplyList extends Vector implements FStruct
{
    public QAsnRoutePolicyApplyList()
    {
    }

    /**
     * Shallow copy: the new list holds the same QAsnRoutePolicyApply objects, so editing an entry
     * affects both lists. A null arg throws NullPointerException.
     */
    public QAsnRoutePolicyApplyList(QAsnRoutePolicyApplyList arg)
    {
        for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
            this.addElement((QAsnRoutePolicyApply)((QAsnRoutePolicyApply)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            ((QAsnRoutePolicyApply)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one whole entry. Entries are appended, so a non-empty list keeps its
        // old entries, and an empty encoded sequence adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnRoutePolicyApply tmp = new QAsnRoutePolicyApply();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {   boolean nonePrinted = true;
        os.println("{ -- " + "SEQUENCE OF" + " --");
        for (Enumeration e = elements() ; e.hasMoreElements() ;) {
            // A comma precedes every entry but the first, and a newline follows only the last.
            // With no entries, the header is followed directly by the indented closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (int ii=0; ii < indent+2; ii++) os.print(' ');
            ((QAsnRoutePolicyApply)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
