/*
 * Wraps an ordered raw Vector of QAsnNMAlarmState values as an ASN.1 SEQUENCE OF. serialize writes
 * each value in list order between serializeSequenceOf and finishedBy. deserialize reads entries
 * until the decoder signals the end, and print or toString render the list as indented text.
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
public class QAsnNMAlarmStateList extends Vector implements FStruct {
    public QAsnNMAlarmStateList() {
    }

    /**
     * Elements are shared with arg, not copied; a non-QAsnNMAlarmState element fails the cast with
     * ClassCastException.
     */
    @SuppressWarnings("rawtypes")
    public QAsnNMAlarmStateList(QAsnNMAlarmStateList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnNMAlarmState) e.nextElement());
        }
    }

    @SuppressWarnings("rawtypes")
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNMAlarmState) e.nextElement()).serialize(enc);
        }
        // Passing back the number from serializeSequenceOf pairs this call with that opening; an
        // empty list still makes both calls with no element in between.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // Each decoded entry is a new object, so its alarmState starts at -1 until read;
            // entries are appended after any existing ones.
            QAsnNMAlarmState tmp = new QAsnNMAlarmState();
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
            ((QAsnNMAlarmState) e.nextElement()).print(os, indent + 2);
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

    /**
     * For an empty list at indent 0 the result is the header line followed by "}", with no
     * trailing newline.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
