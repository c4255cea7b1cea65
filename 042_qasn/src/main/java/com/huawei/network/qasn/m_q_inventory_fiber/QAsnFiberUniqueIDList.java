/*
 * Stores an ordered list of byte arrays and encodes it as a SEQUENCE OF octet strings through the
 * fstru Encoder, with the Decoder rebuilding it element by element. Unlike the record lists, it
 * handles the octet strings directly instead of delegating to element objects. Printing formats
 * each array with FStruFormat.convertToString, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFiberUniqueIDList extends Vector implements FStruct {
    public QAsnFiberUniqueIDList() {
    }

    /**
     * Only the array references are copied, so both lists share the same byte arrays, and writing
     * into an array through one list is seen through the other.
     */
    public QAsnFiberUniqueIDList(QAsnFiberUniqueIDList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((byte[]) ((byte[]) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element must be a byte[], because the cast fails with ClassCastException on
            // any other object added through the Vector methods.
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Arrays are appended after any present before the call, and reading stops once finishedBy
        // reports the end of the sequence opened above.
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separator rules match the other lists: a comma line goes between arrays and a
            // newline comes after the last, while an empty list prints only the header and "}".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(FStruFormat.convertToString((byte[]) e.nextElement()));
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
