/*
 * Holds a list of QAsnExPfmDataRecord values, writes it to an fstru Encoder as a SEQUENCE OF,
 * reads it back from a Decoder, and renders it as indented text. serialize opens the sequence, has
 * each record write itself in list order, then closes the sequence with the number it got when
 * opening. deserialize does the reverse and appends records until the decoder reports the sequence
 * finished. toString collects the output of print in memory, so both give the same text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnExPfmCurDataRecordList
 */
public class QAsnExPfmCurDataRecordList extends Vector implements FStruct {
    /**
     * QAsnExPfmCurDataRecordList
     */
    public QAsnExPfmCurDataRecordList() {
    }

    /**
     * QAsnExPfmCurDataRecordList
     *
     * @param arg arg
     */
    public QAsnExPfmCurDataRecordList(final QAsnExPfmCurDataRecordList arg) {
        // Elements are appended in the source's enumeration order, so each index in the copy
        // refers to the same record as in the source.
        Enumeration e = arg.elements();

        // the records themselves are shared, not copied
        while (e.hasMoreElements()) {
            addElement((QAsnExPfmDataRecord)e.nextElement());
        }
    }

    /**
     * serialize
     *
     * @param enc Encoder
     *
     * @throws FStruException
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Keep this number so that finishedBy closes this sequence, not one of the nested
        // sequences that each record opens inside it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnExPfmDataRecord)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize
     *
     * @param dec Decoder
     *
     * @throws FStruException
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The check runs before every read, so an empty sequence adds nothing. Decoded records are
        // added after whatever the list already holds, because nothing is cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmDataRecord tmp = new QAsnExPfmDataRecord();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print
     *
     * @param os PrintStream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // A comma goes before every element except the first, and a newline follows the last. With
        // two records at indent 0 the output is "{ -- SEQUENCE OF --", then "  r1,", then "  r2",
        // then "}". An empty list prints only the header line followed by "}".
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            ((QAsnExPfmDataRecord)e.nextElement()).print(os, indent + 2);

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
     * print
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Closing the PrintStream flushes it before the buffered bytes become a string. That
        // string is decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
