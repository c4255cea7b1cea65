/*
 * Stores QAsnNETPFault entries in a raw Vector and encodes or decodes them, in list order, as an
 * ASN.1 SEQUENCE OF through the Encoder/Decoder pair. Each element handles its own encoding; this
 * class only opens the sequence, loops, and closes it with the number returned on opening. print
 * lays the elements out one per line, two spaces deeper than the list.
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
public class QAsnNETPFaultList extends Vector implements FStruct {
    public QAsnNETPFaultList() {
    }

    /**
     * Shallow copy: both lists hold the same QAsnNETPFault objects afterwards.
     */
    @SuppressWarnings("rawtypes")
    public QAsnNETPFaultList(QAsnNETPFaultList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnNETPFault) e.nextElement());
        }
    }

    @SuppressWarnings("rawtypes")
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNETPFault) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends only when finishedBy reports the sequence done; every turn creates a fresh
        // QAsnNETPFault and appends it to any existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNETPFault tmp = new QAsnNETPFault();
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
            ((QAsnNETPFault) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a line break here, since earlier ones get theirs from the
            // comma line; with indent 4 the closing brace then sits after four spaces.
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

    @Override
    public String toString() {
        // The stream is closed before reading so all output is flushed into baos, whose toString
        // decodes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
