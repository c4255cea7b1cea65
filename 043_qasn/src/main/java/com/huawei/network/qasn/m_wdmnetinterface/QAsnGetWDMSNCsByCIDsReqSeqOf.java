/*
 * Keeps an ordered list of BigInteger IDs in a Vector and converts it to and from an encoded
 * SEQUENCE OF integers. serialize writes the elements in Vector order inside a sequence that
 * finishedBy closes; deserialize appends decoded values until the decoder reports the end. print
 * and toString show one element per line.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMSNCsByCIDsReqSeqOf extends Vector implements FStruct {

    public QAsnGetWDMSNCsByCIDsReqSeqOf() {
        super();
    }

    /**
     * Copies the elements in order and shares each immutable BigInteger; an element of another
     * type makes the cast throw ClassCastException.
     */
    public QAsnGetWDMSNCsByCIDsReqSeqOf(final QAsnGetWDMSNCsByCIDsReqSeqOf arg) {
        super();
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((BigInteger) (BigInteger) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr;
        // The returned number names the open sequence and must be passed to finishedBy after the
        // last element.
        seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) (BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, so an empty sequence adds no elements; decoded
        // values are added after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp;
            tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }

    /**
     * Elements are joined by a comma and newline and only the last gets a plain newline; for the
     * single element 4 at indent 0 the lines are "{ -- SEQUENCE OF --", "  4", "}". An empty list
     * prints the header line then the brace.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted;
        nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(((BigInteger) (BigInteger) e.nextElement()).toString());

            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
