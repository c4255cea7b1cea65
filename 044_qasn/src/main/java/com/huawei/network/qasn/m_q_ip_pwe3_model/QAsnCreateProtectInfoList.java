/*
 * Holds an ordered list of QAsnCreateProtectInfo records as a SEQUENCE OF. It writes each element
 * in list order and reads elements back until the decoder reports the end of the list. Elements
 * sit in the raw Vector this class extends, and every method casts them to QAsnCreateProtectInfo,
 * so an element of another type makes serialize or print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateProtectInfoList extends Vector implements FStruct {
    public QAsnCreateProtectInfoList() {
    }

    /**
     * Copies only the list: each element object is added by reference, so the new list and arg
     * share the same records, and a change to one record shows through both.
     */
    public QAsnCreateProtectInfoList(QAsnCreateProtectInfoList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((QAsnCreateProtectInfo)((QAsnCreateProtectInfo)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnCreateProtectInfo tmp;
        // The update clause runs after each body step, so every element is first fetched and cast,
        // then serialized, in list order.
        for(Enumeration e = this.elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (QAsnCreateProtectInfo)((QAsnCreateProtectInfo)e.nextElement());
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends without clearing first, so decoding into a non-empty list keeps the old elements
        // ahead of the new ones. An empty SEQUENCE OF adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnCreateProtectInfo tmp = new QAsnCreateProtectInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int ii = 0;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            // Elements are separated by ',' plus a newline, and the last one is followed by a
            // plain newline. An empty list prints only the header line and the indented '}'.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnCreateProtectInfo)((QAsnCreateProtectInfo)e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(ii = 0; ii < indent; ++ii) {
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
