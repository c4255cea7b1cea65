/*
 * Holds a list of Integer event IDs and encodes it as a SEQUENCE OF INTEGER through the fstru
 * Encoder and Decoder. serialize writes each ID in list order inside one sequence-of. deserialize
 * appends IDs until the decoder reports the sequence finished. print lists the numbers one per
 * line in a braced block, and toString captures that same text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnExPfmEventIDList
 */
public class QAsnExPfmEventIDList extends Vector implements FStruct {
    /**
     * QAsnExPfmEventIDList
     */
    public QAsnExPfmEventIDList() {
    }

    /**
     * QAsnExPfmEventIDList
     *
     * @param arg arg
     */
    public QAsnExPfmEventIDList(final QAsnExPfmEventIDList arg) {
        // Integer objects cannot change, so sharing them between the two lists is equivalent to
        // copying the values.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((Integer)e.nextElement());
        }
    }

    /**
     * serialize
     *
     * @param enc Encoder
     *
     * @throws FStruException
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        // Each element is unboxed and widened to BigInteger, because the encoder writes integers
        // only as BigInteger.
        while (e.hasMoreElements()) {
            enc.serializeInteger(BigInteger.valueOf(
                    ((Integer)e.nextElement()).intValue()));
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize
     *
     * @param dec Decoder
     *
     * @throws FStruException
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoded IDs are appended to the existing contents, and an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            // An element for which the decoder returns null is still added, as -1. Because the
            // element count is kept, positions stay aligned with the encoded sequence. intValue
            // keeps only the low 32 bits of larger values.
            Integer tmp = new Integer(-1);

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                tmp = bi.intValue();
            }

            addElement(tmp);
        }
    }

    /**
     * print
     *
     * @param os PrintStream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Separators work as in the record list. For the IDs 3 and 7 at indent 0 the output is "{
        // -- SEQUENCE OF --", "  3,", "  7", "}".
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print(((Integer)e.nextElement()).toString());

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * print
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Prints at indent 0 into a byte buffer and closes the stream to flush it. The buffer is
        // then decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
