/*
 * Holds byte arrays and encodes them as one SEQUENCE OF octet strings in list order. Decoding
 * reads octet strings until the Decoder reports the end of the block. print dumps each array
 * through a FormatedOutputStream that wraps the given stream.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnFiberIDList extends Vector implements FStruct {
    public QAsnFiberIDList() {
    }

    /**
     * Only references are copied: both lists share the same byte arrays, so writing into an array
     * changes what both lists hold.
     */
    public QAsnFiberIDList(QAsnFiberIDList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((byte[]) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            enc.serializeOctetString((byte[]) e.nextElement());
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded arrays are appended after the existing elements, and the list is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnFiberIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            // A new wrapper is made for each element. If the write throws IOException, a
            // placeholder text stands in for that element, and printing goes on with the next
            // element.
            try {
                new FormatedOutputStream(os).write((byte[]) e.nextElement());
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
