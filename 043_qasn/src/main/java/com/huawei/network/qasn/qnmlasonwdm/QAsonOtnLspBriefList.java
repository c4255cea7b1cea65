/*
 * Keeps an ordered, growable list of brief path records and encodes it as a sequence-of whose
 * elements appear in index order. deserialize appends each decoded record until the decoder
 * reports the sequence done, and print lists the elements inside one brace block.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspBriefList extends java.util.Vector implements FStruct
{
    public QAsonOtnLspBriefList() {}

    /**
     * The copy holds the same record objects as arg, so a change to a record through either list
     * shows in both.
     */
    public QAsonOtnLspBriefList(QAsonOtnLspBriefList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsonOtnLspBrief) ((QAsonOtnLspBrief) e.nextElement()));
        }
    }

    /**
     * Every element must be a QAsonOtnLspBrief; any other type throws ClassCastException on the
     * cast.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsonOtnLspBrief) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New records are appended after any existing elements, so decoding into a non-empty list
     * keeps its old contents. The loop ends when finishedBy returns true for this sequence.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnLspBrief tmp = new QAsonOtnLspBrief();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * An empty list prints the header line and then the closing brace at indent. With two
     * elements, the second is preceded by ",\n", and a newline follows the last one.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsonOtnLspBrief) (e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
