/*
 * Holds plain integers as boxed Integer entries in an untyped Vector and encodes them as a
 * sequence-of of integers. Decoding appends one Integer per encoded value until the decoder
 * reports the sequence-of closed. print writes each value on its own indented line.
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

public class QAsnPortIDList extends Vector implements FStruct {
    public QAsnPortIDList() {
    }

    public QAsnPortIDList(final QAsnPortIDList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Copies references, and since Integer is immutable the entries cannot change through
            // either list; a non-Integer element throws ClassCastException.
            this.addElement((Integer) e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Each entry is unboxed and widened to BigInteger before encoding.
            enc.serializeInteger(BigInteger.valueOf(((Integer) e.nextElement()).intValue()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (dec.finishedBy(seq_of_nr) == false) {
            // -1 is the value stored when the decoder yields null for an element.
            Integer tmp = new Integer(-1);

            {
                // getting INTEGER
                java.math.BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // intValue keeps only the low 32 bits, so a value outside int range wraps.
                    tmp = bi.intValue();
                }

            }
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, final int indent) {
        // With entries 3 and 7 at indent 0, the output is the header line, then "  3,", then "
        // 7", then "}"; an empty list prints just the header and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print(((Integer) e.nextElement()).toString());
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
