/*
 * Keeps a list of Integer values, encodes it as a sequence-of plain integers, decodes it back and
 * prints it. Unlike the struct lists, the elements are boxed Integers. serialize and deserialize
 * convert them to and from BigInteger themselves instead of calling an element class. The number
 * returned when the sequence-of is opened is what later closes it on both sides.
 */
package com.huawei.network.qasn.m_q_inventory_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMstpPortTypeList extends Vector implements FStruct {

    public QAsnMstpPortTypeList() {
    }

    public QAsnMstpPortTypeList(QAsnMstpPortTypeList arg) {
        Enumeration _enum = arg.elements();
        while (_enum.hasMoreElements()) {
            addElement((Integer) _enum.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            // Each element must be a non-null Integer: another type throws ClassCastException and
            // null throws NullPointerException.
            enc.serializeInteger(BigInteger.valueOf(((Integer) _enum.nextElement()).intValue()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // When the decoder returns null for an entry, -1 is added in its place, so the list
            // still gains one element per entry read. Otherwise intValue keeps the low 32 bits of
            // the decoded value.
            Integer tmp = new Integer(-1);
            BigInteger _tmpvalue_1 = dec.deserializeInteger();
            if (null != _tmpvalue_1) {
                tmp = _tmpvalue_1.intValue();
            }
            addElement(tmp);
        }
    }

    /**
     * For elements 4 and 7 at indent 0 this prints '{ -- SEQUENCE OF --', '  4,', '  7', then '}'.
     * An empty list prints only the header line and then '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            if (!none_printed) {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print(((Integer) _enum.nextElement()).toString());
            if (!_enum.hasMoreElements()) {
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
