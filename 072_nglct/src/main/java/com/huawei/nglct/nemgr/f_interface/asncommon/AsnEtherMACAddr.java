/*
 * Stores BigInteger values in an untyped Vector and moves them as a SEQUENCE OF INTEGER. serialize
 * writes each element between serializeSequenceOf and finishedBy. deserialize reads integers until
 * finishedBy reports the end and appends them. Unlike the other list classes, its print writes no
 * header line, only the braced values.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEtherMACAddr extends java.util.Vector implements FStruct {

    public AsnEtherMACAddr(
               ) {
    }

    /**
     * Copies element references; BigInteger is immutable, so the lists share no changeable state,
     * but any non-BigInteger element throws ClassCastException.
     */
    public AsnEtherMACAddr(AsnEtherMACAddr arg) {
        Enumeration enumItems = arg.elements();
        while (enumItems.hasMoreElements()) {
            BigInteger tmp = (BigInteger  )enumItems.nextElement();
            addElement(tmp);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_of_nr = enc.serializeSequenceOf();

        for (  Enumeration enumItems = elements();
            enumItems.hasMoreElements(); ) {
            // Values are written as arbitrary-precision integers, so no int range limit applies
            // here.
            enc.serializeInteger((BigInteger)enumItems.nextElement());
        }
        enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the vector already holds; call it on an empty instance to get only
        // the decoded values.
        while (!dec.finishedBy(_seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (  Enumeration enumItems = elements();
               enumItems.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            int _ii;
            for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
            os.print(((BigInteger)enumItems.nextElement())
              .toString());
            // Example: elements 5 and 7 print as "  5", a comma line, "  7", then a newline before
            // the brace.
            if (!enumItems.hasMoreElements()) os.println();
        }
        int _ii;
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
