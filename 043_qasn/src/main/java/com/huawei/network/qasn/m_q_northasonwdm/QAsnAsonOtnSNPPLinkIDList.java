/*
 * A list of byte arrays that encodes as a sequence-of octet strings, decodes back by appending
 * each string in order, and prints as an indented block. Every path casts elements to byte[], so
 * an element of any other type added through the inherited Vector methods fails with a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.util.FStruFormat;

public class QAsnAsonOtnSNPPLinkIDList
        extends java.util.Vector
        implements net.quarania.fstru.FStruct {
    public QAsnAsonOtnSNPPLinkIDList() {
    }


    public QAsnAsonOtnSNPPLinkIDList(QAsnAsonOtnSNPPLinkIDList arg) {
        Enumeration e =
                arg.elements();
        while (e.hasMoreElements()) {
            // Adds the same array objects, so the copy and the source share their bytes.
            addElement((byte[]) ((byte[]) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e =
                elements();
        while (e.hasMoreElements()) {
            enc.serializeOctetString((byte[]) ((byte[]) e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads strings until finishedBy reports the sequence-of done. Elements are appended, so a
        // list that is not empty keeps its old entries ahead of the decoded ones.
        while (dec.finishedBy(seq_of_nr) == false) {
            byte[] tmp;
            tmp = dec.deserializeOctetString();
            addElement((byte[]) tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e =
                elements();
        while (e.hasMoreElements()) {
            // Each element after the first ends the previous line with a comma. Only the last
            // element gets a bare newline, and an empty list prints just the header line and the
            // brace.
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print(FStruFormat.convertToString((byte[]) ((byte[]) e.nextElement())));
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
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
