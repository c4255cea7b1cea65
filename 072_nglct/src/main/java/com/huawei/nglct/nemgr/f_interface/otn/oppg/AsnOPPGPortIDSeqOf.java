/*
 * Holds BigInteger values directly in a raw Vector and encodes each one with serializeInteger
 * inside a single sequence-of, rather than as nested structures. Decoding reads integers until the
 * decoder reports the sequence-of finished. Each value is printed with BigInteger.toString on its
 * own line.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGPortIDSeqOf extends Vector implements FStruct {

    public AsnOPPGPortIDSeqOf() {
    }

    /**
     * Only the references are copied, which is enough because BigInteger values cannot be changed.
     */
    public AsnOPPGPortIDSeqOf(final AsnOPPGPortIDSeqOf arg) {
        super();
        BigInteger newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (BigInteger) e.nextElement();
            addElement((BigInteger) newElement);
        }
    }

    /**
     * Each entry must be a non-null BigInteger. Any other type throws ClassCastException at the
     * cast.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Integers are appended to the current contents, so a reused list keeps its earlier values in
     * front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        // For the values 3 and 7 at indent 0 this prints "{ -- SEQUENCE OF --", "  3,", "  7",
        // then "}" with no newline after it.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            // A null entry throws NullPointerException here, because toString is called on it.
            os.print(((BigInteger) e.nextElement()).toString());

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into memory and converts the bytes with the default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
