/*
 * Keeps an ordered, growable collection of QAsnComRouteInfo records by extending Vector, and
 * encodes it as one SEQUENCE OF. serialize writes each element in Vector order between the open
 * and close markers. deserialize reads elements until the decoder reports the end of that SEQUENCE
 * OF, so element order survives a round trip. print and toString give the indented text form.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComRouteInfoList
extends Vector
implements FStruct {
    public QAsnComRouteInfoList() {
    }

    /**
     * Adds the same QAsnComRouteInfo objects that arg holds, not copies, so changing a record
     * through one list changes it in the other. An element of another type throws
     * ClassCastException.
     */
    public QAsnComRouteInfoList(QAsnComRouteInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnComRouteInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int i_SequenceOf = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnComRouteInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(i_SequenceOf);
    }

    /**
     * Appends to the current contents rather than replacing them, so call it on an empty list to
     * get only the decoded records. Each iteration decodes into a new QAsnComRouteInfo.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int i_SequenceOf = dec.deserializeSequenceOf();
        while (!dec.finishedBy(i_SequenceOf)) {
            QAsnComRouteInfo tmp = new QAsnComRouteInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Puts a comma and newline before every element after the first and one newline after the
     * last. With three elements the output is the header, then element, comma, element, comma,
     * element, newline, and the brace at indent spaces. An empty list prints the header and then
     * the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnComRouteInfo)e.nextElement()).print(os, indent + 2);
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
