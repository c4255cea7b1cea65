/*
 * Keeps an ordered list of BigInteger values in a Vector and converts it to and from an encoded
 * SEQUENCE OF integers. serialize writes the elements in Vector order between serializeSequenceOf
 * and finishedBy; deserialize appends decoded values until the decoder reports the sequence is
 * used up. print and toString show one element per line.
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

public class QAsnGetWDMSNCCIDsWithTPRspSeqOf extends Vector implements FStruct {

    public QAsnGetWDMSNCCIDsWithTPRspSeqOf() {
        super();
    }

    /**
     * Copies the elements in order and shares each BigInteger, which is harmless because
     * BigInteger is immutable; an element of any other type makes the cast throw
     * ClassCastException.
     */
    public QAsnGetWDMSNCCIDsWithTPRspSeqOf(final QAsnGetWDMSNCCIDsWithTPRspSeqOf arg) {
        super();
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((BigInteger) (BigInteger) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr;
        // The returned number marks the open sequence and is handed back to finishedBy once every
        // element is written.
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
        // finishedBy is the loop test, so an empty sequence adds nothing; values are appended
        // after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp;
            tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline and the last is followed by a plain newline;
     * with 3 and 8 at indent 2 the lines are "{ -- SEQUENCE OF --", "    3,", "    8", "  }". An
     * empty list gives the header line and then the brace.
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

    /**
     * Closing flushes the stream into the buffer before it is read; the text uses the platform
     * default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
