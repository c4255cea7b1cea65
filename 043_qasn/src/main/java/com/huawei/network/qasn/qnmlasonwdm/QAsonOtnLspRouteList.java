/*
 * Keeps an ordered list of path route records and carries it as a sequence-of, with elements
 * encoded in index order. deserialize appends one new route per encoded element until the decoder
 * reports the sequence end. print and toString render the routes as an indented list.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspRouteList extends java.util.Vector implements FStruct
{
    public QAsonOtnLspRouteList() {}

    /**
     * Copies only references, so the routes are shared between arg and the new list.
     */
    public QAsonOtnLspRouteList(QAsonOtnLspRouteList arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsonOtnLspRoute) ((QAsonOtnLspRoute) e.
                    nextElement()));
        }
    }

    /**
     * Every element must be a QAsonOtnLspRoute; the cast throws ClassCastException for anything
     * else.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsonOtnLspRoute) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded routes are added after any routes already present. The loop relies on finishedBy
     * returning true once the sequence's content has been consumed.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonOtnLspRoute tmp = new QAsonOtnLspRoute();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Routes are printed at indent + 2 and separated by ",\n". A newline follows only the last
     * route, and the closing brace is indented by indent with no newline after it.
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
            ((QAsonOtnLspRoute) (e.nextElement())).print(os, indent + 2);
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
