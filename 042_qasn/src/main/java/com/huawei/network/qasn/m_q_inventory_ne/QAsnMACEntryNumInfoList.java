package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnMACEntryNumInfo held in a raw Vector; every element must be a
 * QAsnMACEntryNumInfo or the casts below fail.
 */
public class QAsnMACEntryNumInfoList extends Vector implements FStruct {
    /** Default no argument constructor */
    public QAsnMACEntryNumInfoList() {
    }


    /**
     * Copy constructor.
     *
     * @param other the object to copy from
     */
    public QAsnMACEntryNumInfoList(QAsnMACEntryNumInfoList other) {
        // Shallow copy: both lists end up holding the same element objects, so changing an element
        // through one shows in the other.
        java.util.Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            QAsnMACEntryNumInfo obj = (QAsnMACEntryNumInfo)e.nextElement();
            addElement(obj);
        }
    }


    /**
     * Serializes this object with the given encoder.
     *
     * @param enc the encoder object
     *
     * @exception FStruException when an encoding problem occurs.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            QAsnMACEntryNumInfo entry = (QAsnMACEntryNumInfo) e.nextElement();
            // Elements are written in Vector order, which is the order deserialize will add them
            // back.
            entry.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes this object with the given decoder.
     *
     * @param dec the decoder object
     *
     * @exception FStruException when a decoding problem occurs.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr =dec.deserializeSequenceOf();

        // Reads elements until the decoder reports the end of this SEQUENCE OF; an empty list
        // yields no elements. Decoded entries are appended, so any existing contents are kept.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMACEntryNumInfo tmp = new QAsnMACEntryNumInfo();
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

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element but the first, so no trailing comma follows the
            // last one.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (int ii=0 ; ii<indent+2 ; ii++) os.print(' ');
            QAsnMACEntryNumInfo obj = (QAsnMACEntryNumInfo)e.nextElement();
            obj.print(os, indent+2);
            // Only the last element ends its line here; an empty list prints the header line and
            // then the closing brace directly.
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
