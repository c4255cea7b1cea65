/*
 * Stores an ordered list of QAsnComponentServiceUNIStatusInfo entries and encodes it as a
 * sequence-of, one element per entry in Vector order. deserialize decodes new entries and appends
 * them until the decoder reports the sequence-of finished. print shows each entry inside a brace
 * block at indent + 2, separated by commas.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnComponentServiceUNIStatusInfoList: UNI 的部分状态信息列表
 */
public class QAsnComponentServiceUNIStatusInfoList extends Vector implements FStruct {

    public QAsnComponentServiceUNIStatusInfoList() {
    }

    /**
     * Shallow copy: the new list refers to the same entry objects as arg; an element of another
     * type makes the cast throw ClassCastException.
     */
    public QAsnComponentServiceUNIStatusInfoList(QAsnComponentServiceUNIStatusInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnComponentServiceUNIStatusInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // sequence of
        int seq_of_nr = enc.serializeSequenceOf();
        // QAsnComponentServiceUNIStatusInfo
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnComponentServiceUNIStatusInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends without clearing; each entry starts from a default object, so a status the decoder
     * returns no value for stays -1.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // sequence of
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            // QAsnComponentServiceUNIStatusInfo
            QAsnComponentServiceUNIStatusInfo tmp = new QAsnComponentServiceUNIStatusInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts ',' plus a line end before every entry except the first; the last entry
     * gets a bare line end, and an empty list prints only the header and the closing brace.
     */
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
            ((QAsnComponentServiceUNIStatusInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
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
