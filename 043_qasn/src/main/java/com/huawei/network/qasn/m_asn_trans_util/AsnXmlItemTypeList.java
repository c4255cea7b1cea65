/*
 * Holds an ordered Vector of BigInteger values and encodes it as a sequence-of plain integers,
 * without a nested sequence around each item. deserialize appends each decoded integer until the
 * decoder reports the end of the sequence-of. AsnXmlScriptCommandReq holds one of these lists as a
 * field.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class AsnXmlItemTypeList extends Vector implements FStruct {
    public AsnXmlItemTypeList() {
    }

    /**
     * Shares the BigInteger elements with arg, which behaves like an independent copy because
     * BigInteger is immutable.
     */
    public AsnXmlItemTypeList(AsnXmlItemTypeList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((java.math.BigInteger) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element must be a BigInteger, or the cast throws ClassCastException.
            enc.serializeInteger((java.math.BigInteger) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // The value is added exactly as returned, so a null from the decoder is stored as a
            // null element. print calls toString on every element, so it requires that no element
            // be null.
            java.math.BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    /**
     * Prints each value on its own line at indent+2. For example, values 3 and 7 at indent 0 give
     * '  3,' then '  7', followed by '}' on the next line.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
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
            os.print(((java.math.BigInteger) e.nextElement()).toString());
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
