/*
 * Keeps QAsnNETPFaultInfo records in a raw Vector, in order, and carries them through an Encoder
 * or Decoder as an ASN.1 SEQUENCE OF, with an indented text dump on the side. serialize brackets
 * the elements between serializeSequenceOf and finishedBy, which it calls with the number
 * serializeSequenceOf returned, and lets each element write itself. deserialize builds one element
 * per loop turn until the decoder says the sequence is done.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE OF implementation
 */
public class QAsnNETPFaultInfoList extends Vector implements FStruct {
    public QAsnNETPFaultInfoList() {
    }

    /**
     * The copy shares arg's element objects rather than cloning them; an element of another type
     * makes the cast throw ClassCastException.
     */
    @SuppressWarnings("rawtypes")
    public QAsnNETPFaultInfoList(QAsnNETPFaultInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnNETPFaultInfo) e.nextElement());
        }
    }

    @SuppressWarnings("rawtypes")
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNETPFaultInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // New elements are appended after any already held, since the list is not cleared first.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNETPFaultInfo tmp = new QAsnNETPFaultInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     *
     * @param os
     *            输出流
     * @param indent
     *            缩进
     */
    @SuppressWarnings("rawtypes")
    public void print(PrintStream os, int indent) {
        // Commas close the previous element's line, so two elements a and b at indent 0 print as
        // four lines: the header, "  a,", "  b" and "}". An empty list prints only the header and
        // "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNETPFaultInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *
     * @param os
     *            输出流
     */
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
