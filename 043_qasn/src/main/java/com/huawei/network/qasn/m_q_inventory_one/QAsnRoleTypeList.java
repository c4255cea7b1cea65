/*
 * A Vector of Integer values that encodes as a sequence-of integers and prints them as an
 * indented, comma-separated list. Every method casts elements to Integer, so only Integers may be
 * stored.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoleTypeList extends Vector implements FStruct {
    public QAsnRoleTypeList() {
    }

    /**
     * The copy holds the same boxed values. Because Integer cannot change, the two lists stay
     * independent.
     */
    public QAsnRoleTypeList(QAsnRoleTypeList p_from) {
        for (Enumeration e = p_from.elements();e.hasMoreElements();)
            addElement((Integer)e.nextElement());
    }

    public void serialize(Encoder ec) throws FStruException {
        int seq_of_nr = ec.serializeSequenceOf();
        // Elements are written in Vector order, each as an integer. A null element makes the
        // unboxing fail.
        for (Enumeration e = elements();e.hasMoreElements();)
            ec.serializeInteger(BigInteger.valueOf(((Integer)e.nextElement()).intValue()));
        ec.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dc) throws FStruException {
        int seq_of_nr = dc.deserializeSequenceOf();
        while (!dc.finishedBy(seq_of_nr)) {
            // Each pass reads one integer until finishedBy reports the handle done. A null result
            // becomes -1, and large values keep only their low 32 bits through
            // BigInteger.intValue.
            Integer tmp = new Integer(-1);
            BigInteger bi = dc.deserializeInteger();
            if (null != bi)
                tmp = bi.intValue();
            addElement(tmp);
        }
    }

    /**
     * With indent 2, elements print at four spaces and the closing brace at two. An empty list
     * prints the header and then the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int ii;
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0;ii < indent + 2;ii ++)
                os.print(' ');
            os.print(((Integer)e.nextElement()).toString());
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii ++)
            os.print(' ');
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
