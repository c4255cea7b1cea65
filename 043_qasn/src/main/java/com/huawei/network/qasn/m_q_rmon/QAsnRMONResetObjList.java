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
 * Ordered list of QAsnRMONResetObj elements, encoded as a SEQUENCE OF in vector order.
 */
public class QAsnRMONResetObjList extends Vector implements FStruct {
    // default constructor
    public QAsnRMONResetObjList() {
        super();
    }

    // constructor with members an object of the struct
    public QAsnRMONResetObjList(QAsnRMONResetObjList srcElement) {
        super();

        Enumeration elms = srcElement.elements();
        while (elms.hasMoreElements()) {
            // Only the element references are copied, so the new list shares its QAsnRMONResetObj
            // objects with the source.
            this.addElement((QAsnRMONResetObj) ((QAsnRMONResetObj) elms.nextElement()));
        }
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy to close this SEQUENCE OF;
        // elements are written in vector order between the two calls.
        int     seq_of_nr = enc.serializeSequenceOf();

        Enumeration elms = elements();
        while (elms.hasMoreElements()) {
            ((QAsnRMONResetObj) elms.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int             seq_of_nr = dec.deserializeSequenceOf();

        // Elements are read until the decoder reports the end of this SEQUENCE OF, so an empty
        // sequence adds nothing and existing elements are kept, not cleared.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnRMONResetObj tmp = new QAsnRMONResetObj();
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
            // A comma goes between elements only, never after the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnRMONResetObj) elms.nextElement()).print(os, indent + 2);
            // The closing brace sits on its own line only when at least one element was printed;
            // an empty list prints the header and then the brace.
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
