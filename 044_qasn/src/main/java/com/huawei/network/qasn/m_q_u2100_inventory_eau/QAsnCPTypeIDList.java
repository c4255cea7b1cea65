/*
 * A growable list of BigInteger values that encodes itself as a SEQUENCE OF integers and decodes
 * the same form back. Elements are stored raw in the Vector and cast to BigInteger on every read,
 * so only BigInteger values may be added. deserialize appends decoded values to whatever the list
 * already holds. print renders one value per line, and toString returns that rendering as a
 * String.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPTypeIDList
    extends Vector
    implements FStruct {
    public QAsnCPTypeIDList() {}

    public QAsnCPTypeIDList(QAsnCPTypeIDList arg) {
        Enumeration e = arg.elements();
        // Copies element references. Sharing them is harmless because BigInteger values are
        // immutable.
        while (e.hasMoreElements())
            addElement(((BigInteger) e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Keeps reading integers until finishedBy reports the end of the frame opened above. An
        // empty encoded list therefore adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp;
            tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /**
     * For elements 7 and 9 at indent 0, prints "{ -- SEQUENCE OF --", "  7,", "  9", "}". A comma
     * ends every line except the last, and an empty list prints only the header line and "}".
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
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(((BigInteger) e.nextElement()).toString());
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
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
