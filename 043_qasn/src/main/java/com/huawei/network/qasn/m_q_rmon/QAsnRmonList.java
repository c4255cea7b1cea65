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
 * Ordered list of QAsnRmon records, encoded as a SEQUENCE OF in vector order.
 */
public class QAsnRmonList extends Vector implements FStruct {
    // default constructor
    public QAsnRmonList() {
        super();
    }

    // constructor with members an object of the struct
    public QAsnRmonList(QAsnRmonList srcElement) {
        super();

        Enumeration elms = srcElement.elements();
        while (elms.hasMoreElements()) {
            // Only references are copied; the new list shares its QAsnRmon objects with the
            // source.
            this.addElement((QAsnRmon) ((QAsnRmon) elms.nextElement()));
        }
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // The number returned must be passed to finishedBy to close this SEQUENCE OF.
        int     seq_of_nr = enc.serializeSequenceOf();

        Enumeration elms = elements();
        while (elms.hasMoreElements()) {
            ((QAsnRmon) elms.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int             seq_of_nr = dec.deserializeSequenceOf();

        // Reads until the SEQUENCE OF ends; elements are appended to whatever the list already
        // holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRmon tmp = new QAsnRmon();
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
            // Commas separate elements; none follows the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnRmon) elms.nextElement()).print(os, indent + 2);
            // The newline before the closing brace is printed only after the final element, so an
            // empty list prints just the header and brace.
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
