/*
 * Keeps an ordered list of QAsnTNPBase records in a raw Vector and encodes the whole list as one
 * SEQUENCE OF, handing each element to that element's own serialize, deserialize and print. The
 * order in the Vector is the order on the wire and in the printed output.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTNPBaseList extends Vector implements FStruct {

    public QAsnTNPBaseList() {
        super();
    }

    /**
     * Copies references only: the new list holds the same QAsnTNPBase objects as arg, so a change
     * to one element shows through both lists. Any element of arg that is not a QAsnTNPBase raises
     * ClassCastException.
     */
    public QAsnTNPBaseList(QAsnTNPBaseList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                (QAsnTNPBase)
                (QAsnTNPBase)e.nextElement()
            );
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnTNPBase)(QAsnTNPBase)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until finishedBy reports that this SEQUENCE OF is complete, so an empty
        // encoding adds nothing. The list is not cleared first, so decoded records are appended
        // after any it already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTNPBase tmp = new QAsnTNPBase();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted places the comma and newline before every element but the first, and the newline
     * goes after the last; an empty list prints only the header line and "}". With two elements at
     * indent 0 the output is the header, "  {...},", "  {...}", and then "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnTNPBase)(QAsnTNPBase)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
