/*
 * Holds a sequence of byte arrays and moves it through an Encoder or Decoder as a SEQUENCE OF
 * octet strings, with a readable text dump. serialize opens a sequence-of, writes each element in
 * Vector order, then closes it with the number the opening call returned. deserialize mirrors
 * this, appending octet strings until the decoder's finishedBy reports that number done. toString
 * captures print(os, 0) as a string.
 */
package com.huawei.network.qasn.m_q_common_ftpaccount;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFTPAccountList extends Vector implements FStruct {

    // constructors
    public QAsnFTPAccountList() {
        super();
    }

    /**
     * The copy holds the same byte arrays as arg, so changing the bytes through one list shows in
     * the other; every element must be a byte[] or the cast throws.
     */
    public QAsnFTPAccountList(QAsnFTPAccountList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((byte [])e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            enc.serializeOctetString(((byte [])e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to any elements already held, so decoding into a non-empty list keeps the old
        // entries in front.
        while (!dec.finishedBy(seq_of_nr)) {
            byte [] tmp = dec.deserializeOctetString();
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element but the first and a newline after the last, so two
            // elements at indent 0 print "{ -- SEQUENCE OF --", "  a,", "  b", "}". An empty list
            // prints only the header line and the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print(FStruFormat.convertToString(((byte [])e.nextElement())));
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
