/*
 * Holds an ordered list of QAsnDeleteProtectInfo records encoded as a SEQUENCE OF. serialize
 * writes the elements in list order, and deserialize appends decoded records until the decoder
 * reports the list's end. Every method casts the raw Vector's elements to QAsnDeleteProtectInfo,
 * so a foreign element type makes serialize or print throw ClassCastException.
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

public class QAsnDeleteProtectInfoList extends Vector implements FStruct {
    public QAsnDeleteProtectInfoList() {
    }

    /**
     * Copies only the list: the same element objects are added, so both lists share their records,
     * and editing a record through one is visible through the other.
     */
    public QAsnDeleteProtectInfoList(QAsnDeleteProtectInfoList arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((QAsnDeleteProtectInfo)((QAsnDeleteProtectInfo)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        QAsnDeleteProtectInfo tmp;
        // The update clause serializes the element the body just fetched, so the records go out
        // one by one in list order.
        for(Enumeration e = this.elements(); e.hasMoreElements(); tmp.serialize(enc)) {
            tmp = (QAsnDeleteProtectInfo)((QAsnDeleteProtectInfo)e.nextElement());
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Keeps any elements already present and appends decoded ones after them. Input with no
        // elements leaves the list unchanged.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnDeleteProtectInfo tmp = new QAsnDeleteProtectInfo();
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
            // A ',' and newline goes before every element except the first, and a newline follows
            // the last. An empty list prints just the header and the indented '}'.
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((QAsnDeleteProtectInfo)((QAsnDeleteProtectInfo)e.nextElement())).print(os, indent + 2);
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
