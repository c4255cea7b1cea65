/*
 * Keeps an ordered list of QAsnXCTTP records in a raw Vector and encodes it as a sequence-of,
 * writing the elements one after another in list order. deserialize builds and appends new records
 * until the decoder reports the end. print lays the elements out one per line inside braces.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements must be QAsnXCTTP objects; any other type causes a ClassCastException in serialize,
 * print or the copy constructor.
 */
public class QAsnXCTTPList extends Vector implements FStruct {
    /**
     * Creates a new instance of QAsnXCTTPList
     */
    public QAsnXCTTPList() {
    }

    /**
      * Copy Constructor 
      * @param arg: object to be copied 
      */
    public QAsnXCTTPList(QAsnXCTTPList arg) {
        // The new list holds the same QAsnXCTTP objects as arg, not copies, so a change to an
        // element's fields shows up in both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnXCTTP)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnXCTTP)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of adds nothing. New
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnXCTTP tmp = new QAsnXCTTP();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a line break, and the last one is followed by a line
     * break. An empty list prints only the header line and the closing brace. Two elements at
     * indent 0 print as the header, "  {...},", "  {...}" and then "}".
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
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            ((QAsnXCTTP)e.nextElement()).print(os,(indent + 2)); 
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for(int ii = 0;ii < indent; ii++) {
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
