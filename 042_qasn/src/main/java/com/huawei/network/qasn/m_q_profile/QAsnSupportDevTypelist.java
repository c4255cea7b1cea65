/*
 * Ordered list of BigInteger values built on a raw Vector. It is encoded as a sequence-of, with
 * one integer written per element in list order. Decoding appends integers until the decoder
 * reports the sequence finished. print lists the values comma-separated, one level deeper than the
 * braces.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSupportDevTypelist
extends Vector
implements FStruct {
    public QAsnSupportDevTypelist() {
    }

    /**
     * Copies element references only; BigInteger is immutable, so sharing them leaves the two
     * lists independent in practice. An element that is not a BigInteger throws ClassCastException
     * here, as it does in serialize and print.
     */
    public QAsnSupportDevTypelist(QAsnSupportDevTypelist arg) {
        BigInteger tmp;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (BigInteger)e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            BigInteger tmp = (BigInteger)e.nextElement();
            enc.serializeInteger(tmp);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoder.finishedBy is checked before each element, so an empty sequence adds nothing.
        // Decoded values are appended to the existing contents rather than replacing them.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp;
            tmp = dec.deserializeInteger();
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
            BigInteger tmp = (BigInteger)e.nextElement();
            os.print(tmp.toString());
            // The last element gets a bare newline instead of a comma. For values 1 and 2 at
            // indent 0, the output is the header line, then "  1,", then "  2", then "}".
            if (e.hasMoreElements()) continue;
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
