/*
 * Keeps an ordered list of detailed path records and carries it as a sequence-of, encoding each
 * element in index order. Decoding appends one new record per encoded element until the decoder
 * says the sequence is finished. print and toString render the elements as an indented,
 * comma-separated block.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspDetailList extends java.util.Vector implements FStruct
{
    public QAsonOtnLspDetailList() {}

    /**
     * Only references are copied: both lists then point to the same QAsonOtnLspDetail objects.
     */
    public QAsonOtnLspDetailList(QAsonOtnLspDetailList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsonOtnLspDetail) ((QAsonOtnLspDetail) e.
                    nextElement()));
        }
    }

    /**
     * Each element is cast to QAsonOtnLspDetail, so an element of any other type stops encoding
     * with ClassCastException.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsonOtnLspDetail) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded records are added after whatever the list already holds, and nothing is removed
     * first. The loop stops once finishedBy reports the sequence end.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnLspDetail tmp = new QAsonOtnLspDetail();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Prints the header, then each element at indent + 2, with ",\n" between elements and "\n"
     * after the last one, then the closing brace at indent. An empty list yields just the header
     * line and the brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsonOtnLspDetail) (e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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
