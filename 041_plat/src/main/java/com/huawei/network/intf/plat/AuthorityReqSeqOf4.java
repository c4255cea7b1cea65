/*
 * Keeps a raw Vector of BigInteger values and encodes it as a SEQUENCE OF plain integers, writing
 * each value with serializeInteger rather than asking the element to encode itself. Decoding reads
 * integers until the decoder reports the end and appends each one, and print and toString list the
 * values as indented decimal text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AuthorityReqSeqOf4 extends Vector implements FStruct {
    public AuthorityReqSeqOf4() {
    }

    /**
     * BigInteger is immutable, so sharing the element references still gives a list whose values
     * cannot change through arg. Non-BigInteger elements throw ClassCastException.
     */
    public AuthorityReqSeqOf4(AuthorityReqSeqOf4 arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((BigInteger) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        BigInteger tmp;

        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration ee = elements();
        while (ee.hasMoreElements()) {
            tmp = (BigInteger) ee.nextElement();
            enc.serializeInteger(tmp);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Values are appended after any already present, because the list is not cleared before
     * reading.
     */
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /**
     * For values 5 and 12 at indent 0, the output is the header line, then two spaces, 5 and a
     * comma line, then two spaces, 12 and a line break, then the brace. An empty list prints only
     * the header and the brace.
     */
    public void print(PrintStream os, int indent) {
        BigInteger tmp;
        boolean nonePrinted = true;
        int ii;

        os.println("{ -- SEQUENCE OF --");

        Enumeration ee = elements();
        while (ee.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            tmp = (BigInteger) ee.nextElement();
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(tmp.toString());
            if (!ee.hasMoreElements()) {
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
