package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of QAsnRmonPfmEventIDOfObj elements, encoded as a SEQUENCE OF in vector order.
 */
public class QAsnRmonPfmEventIDOfObjList extends Vector implements FStruct {
    // default constructor
    public QAsnRmonPfmEventIDOfObjList() {
        super();
    }

    // constructor with members an object of the struct
    public QAsnRmonPfmEventIDOfObjList(QAsnRmonPfmEventIDOfObjList srcElement) {
        super();

        Enumeration elms = srcElement.elements();
        while (elms.hasMoreElements()) {
            // Only references are copied, so both lists share the same element objects.
            this.addElement((QAsnRmonPfmEventIDOfObj) ((QAsnRmonPfmEventIDOfObj) elms.nextElement()));
        }
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // The number returned must be passed to finishedBy once every element has been written.
        int     seq_of_nr = enc.serializeSequenceOf();

        Enumeration elms = elements();
        while (elms.hasMoreElements()) {
            ((QAsnRmonPfmEventIDOfObj) elms.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int                     seq_of_nr = dec.deserializeSequenceOf();

        // Loops until the decoder reports the end of the SEQUENCE OF; an empty sequence leaves the
        // list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRmonPfmEventIDOfObj tmp = new QAsnRmonPfmEventIDOfObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    // This method should be called to print an object of the struct
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration elms = elements();
        while (elms.hasMoreElements()) {
            // A comma is printed before every element except the first.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnRmonPfmEventIDOfObj) elms.nextElement()).print(os, indent + 2);
            // The line break before the closing brace happens only after the last element, so an
            // empty list prints the header directly followed by the brace.
            if (!elms.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    //This method should be called to print an object of the struct
    public void print(PrintStream os) {
        print(os, 0);
    }

    // This method could be called on sending and receiving side.
    public String toString() {
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return(baos.toString());
    }
}
