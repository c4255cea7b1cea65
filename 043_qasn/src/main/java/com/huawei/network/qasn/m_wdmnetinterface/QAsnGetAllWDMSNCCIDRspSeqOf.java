/*
 * A Vector of BigInteger values that encodes as an fstru SEQUENCE OF integers and decodes back
 * element by element. The raw Vector accepts any object, but the copy constructor, serialize and
 * print cast each element to BigInteger, so storing any other type makes them throw
 * ClassCastException.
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

/** Asn.1 : GetAllWDMSNCCIDRspSeqOf */
public class QAsnGetAllWDMSNCCIDRspSeqOf extends Vector implements FStruct {

    public QAsnGetAllWDMSNCCIDRspSeqOf() {
    }

    /**
     * Copies the element references in order; because BigInteger is immutable, the copy and the
     * source cannot change each other's values.
     */
    public QAsnGetAllWDMSNCCIDRspSeqOf(QAsnGetAllWDMSNCCIDRspSeqOf arg) {
        BigInteger tmp;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (BigInteger)(BigInteger)e.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number must be passed to finishedBy after the last element to close the
        // list.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            BigInteger tmp = (BigInteger)(BigInteger)e.nextElement();
            enc.serializeInteger(tmp);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmp = null;
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test: integers are read until it reports the end of this list,
        // and each one is appended after any elements the vector already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }

    /**
     * For example, elements 5 and 7 at indent 0 print as '{ -- SEQUENCE OF --', '  5,', '  7' and
     * then '}'. An empty vector prints only the header line followed by '}'.
     */
    public void print(PrintStream os, int indent) {
    BigInteger tmp;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if(nonePrinted == true) nonePrinted = false;
            else os.println(',');
            for(int ii=0; ii < indent+2; ii++) os.print(' ');
            tmp = (BigInteger)(BigInteger)e.nextElement();
            os.print(tmp.toString());
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
