/*
 * A Vector of QAsnAtmPortRes records that encodes as a SEQUENCE OF by serializing each element in
 * list order. It decodes by appending new records until the decoder signals the end. The copy
 * constructor, serialize and print cast each element to QAsnAtmPortRes. Only objects of that type
 * should be added, or those methods throw ClassCastException.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPortResList extends Vector implements FStruct {

    public QAsnAtmPortResList() {

    }

    /**
     * Only the references are copied, so both lists point at the same QAsnPortRes objects. Editing
     * a record through one list changes it in the other.
     */
    public QAsnAtmPortResList(QAsnAtmPortResList arg) {
        Enumeration e = arg.elements();
        QAsnAtmPortRes item;
        while (e.hasMoreElements()) {
            item = (QAsnAtmPortRes) e.nextElement();
            addElement(item);
        }
    }

    /**
     * Elements go out in Vector order, which is the order deserialize restores by appending.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnAtmPortRes item;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            item = (QAsnAtmPortRes) e.nextElement();
            item.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnAtmPortRes tmp;
        // The end check runs before each record, so zero records decode to no change. Existing
        // elements are kept, and new ones are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnAtmPortRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * With two records at indent 0, the output is the header, two spaces and the first block plus
     * a comma, two spaces and the second block plus a newline, then "}". An empty list prints only
     * the header and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAtmPortRes) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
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
