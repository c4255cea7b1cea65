/*
 * A growable list of QAsnChangeOTNXCInfo records that encodes as a sequence-of, each record
 * serialized in list order between serializeSequenceOf and finishedBy. deserialize keeps creating
 * and appending records until the decoder reports the sequence-of finished, so it adds to a list
 * that already has content. print shows the records as an indented, comma-separated block, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnChangeOTNXCInfoList  extends java.util.Vector implements FStruct {


    /** Class constructor for QAsnChangeOTNXCInfoList
     */
    public QAsnChangeOTNXCInfoList() {
        super();
    }

    /**
     * Adds arg's element references, not copies, so both lists point at the same
     * QAsnChangeOTNXCInfo objects and edits to one record show through both.
     */
    public QAsnChangeOTNXCInfoList(QAsnChangeOTNXCInfoList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnChangeOTNXCInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // Each element is cast to QAsnChangeOTNXCInfo; anything else inserted through the
        // inherited Vector API throws ClassCastException here.
        while (e.hasMoreElements()) {
            ((QAsnChangeOTNXCInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


        public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is checked before each element, so an empty sequence-of adds nothing and
            // each pass reads one record.
            while (!dec.finishedBy(seq_of_nr)) {
                QAsnChangeOTNXCInfo tmp = new QAsnChangeOTNXCInfo();
                tmp.deserialize(dec);
                addElement(tmp);
            }
    }

    /**
     * At indent 0 with two records the output is "{ -- SEQUENCE OF --", then "  <first>," and "
     * <second>" on separate lines, then "}". With no records, only the header line and brace
     * print.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
                    ((QAsnChangeOTNXCInfo)e.nextElement()).print(os, indent + 2);
            // A plain newline follows only the last record; earlier records are closed by the
            // comma printed at the top of the next pass.
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
