/*
 * Holds an ordered list of BigInteger values in a raw Vector and encodes it as a sequence-of
 * integers. serialize writes each value with serializeInteger, in Vector order and without a
 * per-element tag, between serializeSequenceOf and finishedBy. deserialize reads integers and
 * appends them until the decoder reports the end of the sequence-of. print lists the decimal
 * values, and toString returns that text.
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

public class AsnResourceReqSeqOf2 extends Vector implements FStruct {

    /** Creates an empty list. */
    public AsnResourceReqSeqOf2() {
        super();
    }

    /**
     * The copy shares the BigInteger objects, which is enough because BigInteger is immutable. An
     * element of another type makes the cast throw ClassCastException.
     */
    public AsnResourceReqSeqOf2(AsnResourceReqSeqOf2 arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((BigInteger) e.nextElement());
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) e.nextElement());
        }

        enc.finishedBy(seq_of_nr);

    } // End serialize

    /**
     * Deserialize the information object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Values are appended after any already present. An empty encoded sequence-of adds
        // nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }

    } // End deserialize

    /**
     * Pretty print the contents.
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted puts "," and a newline before each value but the first, and a lone newline
        // follows the last. Values 3 and 7 at indent 0 print the header, "  3,", "  7", then "}".
        boolean nonePrinted = true;

        // Sequence header.
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print(((BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');

    } // end print

    // Convenience wrapper
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Return contents as String.
     */
    public String toString() {
        // The buffer gathers print's output; closing flushes it before conversion with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // end class AsnResourceReqSeqOf2
