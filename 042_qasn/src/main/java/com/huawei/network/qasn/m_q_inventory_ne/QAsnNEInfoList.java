package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnNEInfo held in a raw Vector; elements of any other type fail the casts in
 * serialize and print.
 */
public class QAsnNEInfoList extends Vector implements FStruct {
    /** Default no argument constructor */
    public QAsnNEInfoList() {
    }


    /**
     * Copy constructor.
     *
     * @param other the object to copy from
     */
    public QAsnNEInfoList(QAsnNEInfoList other) {
        // Shallow copy: element QAsnNEInfo objects are shared rather than duplicated with their
        // copy constructor.
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            QAsnNEInfo obj = (QAsnNEInfo)e.nextElement();
            addElement(obj);
        }
    }


    /**
     * Serializes this object with the given encoder.
     *
     * @param enc the encoder object
     * @throws FStruException when an encoding problem occurs.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsnNEInfo entry = (QAsnNEInfo) e.nextElement();
            // A null name in any entry fails the whole list part way through encoding.
            entry.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes this object with the given decoder.
     *
     * @param dec the decoder object
     * @throws FStruException when a decoding problem occurs.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr =dec.deserializeSequenceOf();

        // Loops until the end of the SEQUENCE OF; each entry starts from a fresh object, so its
        // defaults are -1 and null.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNEInfo tmp = new QAsnNEInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Prints this object in FStru notation to a <code>PrintStream</code>
     * and indents each line by the indicated number of characters.
     * This is useful for printing embedded objects nicely formatted.
     *
     * @param os     the <code>PrintStream</code>
     * @param indent the number of characters for indentation
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separator is written before every element after the first, keeping the output free
            // of a trailing comma.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (int ii=0 ; ii<indent+2 ; ii++) os.print(' ');
            QAsnNEInfo obj = (QAsnNEInfo)e.nextElement();
            obj.print(os, indent+2);
            // Only after the last element is a newline written, so the closing brace starts its
            // own line.
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii=0 ; ii<indent ; ii++) os.print(' ');
        os.print('}');
    }

    /** Prints this object to the output stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
