/*
 * Holds a list of Integer board values and moves it through the encoder and decoder as one
 * sequence-of frame, with each value written as an integer; print and toString render it as
 * indented text. Decoding appends to whatever the list already holds, so callers normally start
 * from an empty instance.
 */
package com.huawei.network.qasn.m_q_trans_inventory_public;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBoardStruList extends Vector implements FStruct {
    public QAsnBoardStruList() {
    }

    /**
     * The new list holds the same Integer objects in the same order; later additions or removals
     * on the source do not change it.
     */
    public QAsnBoardStruList(QAsnBoardStruList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((Integer) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            enc.serializeInteger(BigInteger.valueOf(((Integer) e.nextElement()).intValue()));
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The decoder's finishedBy is the loop test here, reporting when the frame opened above
        // has been read to its end.
        while (!dec.finishedBy(seq_of_nr)) {
            // A missing integer is stored as -1 rather than skipped, so the element count still
            // matches the encoded count; values outside int range keep only their low 32 bits.
            Integer tmp = -1;
            BigInteger boardValue = dec.deserializeInteger();
            if (null != boardValue) {
                tmp = boardValue.intValue();
            }
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print(((Integer) e.nextElement()).toString());
            // For [5, 7] at indent 0 the output is the header line, "  5,", "  7" and then "}"
            // with no newline, so the caller adds its own separator; an empty list prints the
            // header and then the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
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
