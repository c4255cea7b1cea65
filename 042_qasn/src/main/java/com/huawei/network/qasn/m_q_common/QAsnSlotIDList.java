/*
 * Stores slot numbers as Integer values in a raw Vector and writes, reads and prints them as one
 * sequence-of integers. serialize writes every element in order, and deserialize appends decoded
 * values until the sequence ends.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSlotIDList extends Vector implements FStruct {
    public QAsnSlotIDList() {
    }

    /**
     * The copy is a separate Vector holding the same Integer objects; because Integer is
     * immutable, the two lists can then change independently.
     */
    public QAsnSlotIDList(QAsnSlotIDList other) {
        Enumeration e = other.elements();

        while (e.hasMoreElements()) {
            this.addElement((Integer) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        // A null element fails on unboxing and a non-Integer element fails the cast. Either way an
        // exception is thrown before finishedBy is reached.
        while (e.hasMoreElements()) {
            enc.serializeInteger(BigInteger.valueOf((Integer) e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;
        BigInteger bi;

        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // An element whose decoded value is null is stored as -1, so every element read adds
            // exactly one entry.
            Integer tmp = new Integer(-1);
            bi = dec.deserializeInteger();
            if (null != bi) {
                tmp = bi.intValue();
            }
            this.addElement(tmp);
        }
    }

    /**
     * For example, [3, 7] at indent 0 prints "{ -- SEQUENCE OF --", "  3,", "  7" and then "}".
     * The comma comes before each element after the first, and only the last element gets a bare
     * newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print(((Integer) e.nextElement()).toString());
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
