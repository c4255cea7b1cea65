/*
 * Holds an ordered list of QAsnOTNXCPair values in a Vector and encodes it as a SEQUENCE OF,
 * handing each pair to QAsnOTNXCPair for encoding, decoding and printing. serialize writes the
 * pairs in Vector order between serializeSequenceOf and finishedBy. deserialize reads pairs until
 * the decoder reports the sequence-of is finished. print nests each pair two spaces deeper than
 * the list itself.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCPairList extends Vector implements FStruct {
    /**
    * This is the zero argument constructor of class QAsnOTNXCPairList.
    */
    public QAsnOTNXCPairList() {
        super();
    }

    /**
    * This is the initialize constructor of class QAsnOTNXCPairList.
    */
    public QAsnOTNXCPairList(QAsnOTNXCPairList arg) {
        // Shallow copy: the new list refers to the same QAsnOTNXCPair objects as arg, and no pair
        // is cloned. Any element that is not a QAsnOTNXCPair fails the cast.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnOTNXCPair)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnOTNXCPair)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    } // end of method serialize

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each pair, so an empty encoding leaves the list untouched.
        // Decoded pairs are appended after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOTNXCPair tmp = new QAsnOTNXCPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    } // end of method deserialize

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For two pairs at indent 0, the output is the header, two spaces and the first pair,
            // ',' and a newline, two spaces and the second pair, a newline, then '}'.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOTNXCPair)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    } // end of print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // end of QAsnOTNXCPairList
