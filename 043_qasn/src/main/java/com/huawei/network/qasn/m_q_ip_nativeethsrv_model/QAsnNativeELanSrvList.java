/*
 * A Vector of QAsnNativeELanSrv records, encoded as a SEQUENCE OF in which each element writes its
 * own SEQUENCE in list order. deserialize appends decoded records until the decoder reports that
 * the SEQUENCE OF has ended.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNativeELanSrvList extends Vector implements FStruct {
    public QAsnNativeELanSrvList() {
    }

    /**
     * Adds the same element references instead of copying them, so both lists point at the same
     * QAsnNativeELanSrv objects, and a change to one element shows through both.
     */
    public QAsnNativeELanSrvList(QAsnNativeELanSrvList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNativeELanSrv) ((QAsnNativeELanSrv) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
       // Every element must be a QAsnNativeELanSrv; any other type stored through the raw Vector
       // API fails the cast here.
       int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNativeELanSrv) ((QAsnNativeELanSrv) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF leaves the list
        // unchanged; decoded items are appended after any existing elements, not in place of them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNativeELanSrv tmp = new QAsnNativeELanSrv();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Commas are printed between elements only, as the flag skips the separator before the
        // first; a newline follows only the last element, so an empty list prints just the header
        // and the closing brace.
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
            ((QAsnNativeELanSrv) ((QAsnNativeELanSrv) e.nextElement())).print(os, indent + 2);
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
