/*
 * Stores a list of BigInteger values and writes it as one SEQUENCE OF block of integers. It reads
 * the values back until the decoder reports the block finished. Elements are written and printed
 * in Vector order, and print puts each value on its own indented line with commas between them.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnObtainShelfDevReqSeqOf extends java.util.Vector implements FStruct {

    public AsnObtainShelfDevReqSeqOf() {
    }

    /**
     * Adds arg's BigInteger objects to this new Vector; the objects are shared, but BigInteger is
     * immutable, so neither list can alter the other's numbers.
     */
    public AsnObtainShelfDevReqSeqOf(AsnObtainShelfDevReqSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((BigInteger) ((BigInteger) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // Each element must be a BigInteger or the cast throws ClassCastException, because the
            // raw Vector accepts any object through add.
            enc.serializeInteger((BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded values are appended after any existing elements, and an empty block yields none.
        while(dec.finishedBy(seq_of_nr) == false) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{" + " -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (none_printed == false) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            // With indent 0 and values 5 and 7, the output is the header line, then '  5,', then '
            // 7', then '}' with no newline after it.
            os.print(((BigInteger) e.nextElement()).toString());
            if (e.hasMoreElements() == false) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
