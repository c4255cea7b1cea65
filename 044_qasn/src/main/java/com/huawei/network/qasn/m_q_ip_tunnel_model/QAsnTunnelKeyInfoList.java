/*
 * Holds an ordered, growable list of QAsnTunnelKeyInfo records and converts it to and from an
 * encoded SEQUENCE OF. serialize opens the sequence, has each element write itself in list order,
 * then closes the sequence with the number the open call returned. deserialize reads elements back
 * the same way. print builds a nested text form, and toString returns that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelKeyInfoList extends Vector implements FStruct {

    public QAsnTunnelKeyInfoList() {
    }

    /**
     * This is a shallow copy: the new list holds the same element objects as arg, in the same
     * order. A non-QAsnTunnelKeyInfo element makes the cast throw ClassCastException.
     */
    public QAsnTunnelKeyInfoList(QAsnTunnelKeyInfoList arg) {
        Enumeration en = null;
        en = arg.elements();
        while (en.hasMoreElements()) {
            addElement((QAsnTunnelKeyInfo) en.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            ((QAsnTunnelKeyInfo) en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // Decoded elements are appended after any elements already in the list. The list is not
        // cleared first.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTunnelKeyInfo tmp  = new QAsnTunnelKeyInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean pr = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en = this.elements();
        while (en.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline follows only the
            // last one. Two elements at indent 0 print as the header line, then "  a,", "  b" and
            // "}".
            if (!pr) {
                os.println(',');
            } else {
                pr = false;
            }
            for (int ii = 0 ; ii < indent + 2 ; ii++) {
                os.print(' ');
            }
            ((QAsnTunnelKeyInfo) en.nextElement()).print(os, indent + 2);
            if (!en.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0 ; ii < indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
