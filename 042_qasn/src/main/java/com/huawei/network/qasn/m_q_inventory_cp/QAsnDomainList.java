/*
 * A list of Integer values that encodes as a sequence of integers, decodes back element by element
 * through the fstru Encoder and Decoder, and prints as indented text. It extends the raw Vector,
 * so callers fill and read it with Vector methods, and each element is expected to be an Integer.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDomainList extends Vector implements FStruct
{
    public QAsnDomainList() {
    }
    
    /**
     * Each source element is cast to Integer, so a non-Integer element throws ClassCastException.
     */
    public QAsnDomainList(final QAsnDomainList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((Integer)e.nextElement());
        }
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // Each element is unboxed to int before encoding, so a null element throws
            // NullPointerException.
            enc.serializeInteger(BigInteger.valueOf((int)e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Reads integers until finishedBy reports the end of the sequence and appends each one to
        // the elements already held; an element that decodes to no value is stored as -1.
        while (!dec.finishedBy(seq_of_nr)) {
            Integer tmp = -1;
            final BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                tmp = bi.intValue();
            }
            this.addElement(tmp);
        }
    }
    
    /**
     * With elements 5 and 7 and indent 0, prints "{ -- SEQUENCE OF --", "  5,", "  7" and "}" on
     * four lines, the last without a newline; an empty list prints only the header and the brace.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print(((Integer)e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
