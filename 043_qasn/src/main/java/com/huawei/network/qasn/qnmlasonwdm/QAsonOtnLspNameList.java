/*
 * Keeps an ordered list of path name entries and encodes it as a sequence-of, writing elements in
 * index order. Decoding appends one new entry per element until the decoder signals the end of the
 * sequence. print shows the entries in an indented, brace-delimited block, and toString returns
 * that text.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspNameList extends java.util.Vector implements FStruct
{
    public QAsonOtnLspNameList() {}

    /**
     * The new list holds the same QAsonOtnLspName objects as arg; the entries themselves are not
     * duplicated.
     */
    public QAsonOtnLspNameList(QAsonOtnLspNameList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsonOtnLspName) ((QAsonOtnLspName) e.
                    nextElement()));
        }
    }

    /**
     * Each element is cast to QAsonOtnLspName, so an element of another type makes encoding throw
     * ClassCastException.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsonOtnLspName) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Entries are appended to the current contents, so callers wanting only decoded data should
     * start from an empty list.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnLspName tmp = new QAsonOtnLspName();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Output for two entries at indent 0 is the header, two-space-indented entry one, ",\n",
     * two-space-indented entry two, "\n", then "}". An empty list gives the header followed by the
     * brace.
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
            ((QAsonOtnLspName) (e.nextElement())).print(os, indent + 2);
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
