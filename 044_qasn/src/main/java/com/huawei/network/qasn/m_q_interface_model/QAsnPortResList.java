/*
 * Wraps a raw Vector of QAsnPortRes entries, a type from the inventory model package, so the list
 * can be encoded as a sequence of entries, decoded from one, and printed as indented text. The
 * element loops in serialize, print and the copy constructor cast each element to QAsnPortRes, so
 * only that type may be stored.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * class QAsnPortResList
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE OF QAsnPortRes
 * </p>
 */
public class QAsnPortResList extends Vector implements FStruct {

    public QAsnPortResList() {
        super();
    }

    public QAsnPortResList(QAsnPortResList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Entries are shared with arg, not duplicated, so both lists point at the same
            // QAsnPortRes objects.
            this.addElement((QAsnPortRes) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortRes) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding stops as soon as finishedBy reports the sequence closed, which for an empty
        // sequence is before the first entry. Results are appended to any existing content.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortRes tmp = new QAsnPortRes();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnPortRes) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        // The closing brace is indented to the caller's level, two spaces less than the entries.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
