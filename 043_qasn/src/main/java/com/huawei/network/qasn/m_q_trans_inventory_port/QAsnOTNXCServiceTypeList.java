/*
 * Holds an ordered, growable list of QAsnOTNXCServiceType values and moves it through the Encoder
 * and Decoder as a sequence-of. Serialize opens a sequence-of, has each element write itself in
 * list order, then closes with the number the opening call returned. Deserialize reads elements
 * until the decoder reports that number finished. Print and toString build an indented text form,
 * and each element prints its own body.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnOTNXCServiceTypeList ::=  SEQUENCE OF  QAsnOTNXCServiceType
 * */
public class QAsnOTNXCServiceTypeList extends Vector  implements FStruct{
    public QAsnOTNXCServiceTypeList() {
    }

    /**
     * Copies element references, not elements, so both lists hold the same QAsnOTNXCServiceType
     * objects and a change made through either list shows in the other. An element of any other
     * type makes the cast throw ClassCastException.
     */
    public QAsnOTNXCServiceTypeList(QAsnOTNXCServiceTypeList arg) {
        Enumeration e = (arg).elements();
        while (e.hasMoreElements()) {
            addElement((QAsnOTNXCServiceType) ((QAsnOTNXCServiceType) e.
                                             nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnOTNXCServiceType) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();
        // The check runs before each read, so an empty sequence adds nothing. Elements are
        // appended to whatever the list already holds, so decoding into a non-empty list grows it
        // rather than replacing its contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOTNXCServiceType tmp = new QAsnOTNXCServiceType();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {

        int ii;
        boolean nonePrinted = true;

        os.println('{' + " -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnOTNXCServiceType) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for (ii = 0; ii < indent; ii++) {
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
