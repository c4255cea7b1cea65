/*
 * Stores QAsnSdnPwe3PG records in a raw Vector and carries them through an Encoder or Decoder as a
 * sequence-of, in list order. print places each element at a deeper indent inside the list's
 * braces.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3PGList extends Vector implements FStruct {
    public QAsnSdnPwe3PGList() {
    }

    /**
     * Adds the same element references, so both lists share the record objects; an element of
     * another type throws ClassCastException.
     */
    public QAsnSdnPwe3PGList(QAsnSdnPwe3PGList that) {
        Enumeration en = that.elements();
        while (en.hasMoreElements()) {
            addElement((QAsnSdnPwe3PG) en.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Since the Vector is raw, any non-QAsnSdnPwe3PG element throws ClassCastException during
        // this loop.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration en = elements();
        while (en.hasMoreElements()) {
            ((QAsnSdnPwe3PG) en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends decoded records to whatever the list already holds. The loop runs until
        // finishedBy returns true, so for an empty encoded list it adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnPwe3PG tmp = new QAsnSdnPwe3PG();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    /**
     * Separates elements with a comma and newline and ends the last one with a newline. An empty
     * list prints just the header line followed by "}".
     */
    public void print(PrintStream ps, int lvl) {
        boolean first = true;
        ps.println("{ -- SEQUENCE OF --");
        Enumeration en = elements();
        while (en.hasMoreElements()) {
            if (!first) {
                ps.println(',');
            }
            first = false;
            for (int i = 0; i < lvl + 2; i++) {
                ps.print(' ');
            }
            ((QAsnSdnPwe3PG) en.nextElement()).print(ps, lvl + 2);
            if (!en.hasMoreElements()) {
                ps.println();
            }
        }
        for (int i2 = 0; i2 < lvl; i2++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
