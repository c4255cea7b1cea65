/*
 * An ordered, growable list of status records, encoded as a sequence-of in which each element
 * serializes itself in list order. deserialize keeps creating and decoding new elements until the
 * decoder reports that the sequence is finished. print lists the elements inside one brace block,
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOAMStatusList extends Vector implements FStruct {

    public QAsnPortOAMStatusList() {
    }

    /**
     * Adds the source's element references in order. The cast does not copy anything, so both
     * lists refer to the same record objects.
     */
    public QAsnPortOAMStatusList(QAsnPortOAMStatusList val) {
        for (Enumeration e = val.elements(); e.hasMoreElements();) {
            addElement(
                    (QAsnPortOAMStatus) ((QAsnPortOAMStatus) e.nextElement()));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The count returned here must be handed to finishedBy after the last element, so that the
        // sequence-of is closed around all of them.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnPortOAMStatus) ((QAsnPortOAMStatus) e.nextElement())).
                    serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element is read, so an empty sequence adds nothing.
        // Decoded elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortOAMStatus elem = new QAsnPortOAMStatus();
            elem.deserialize(dec);
            addElement(elem);
        }
    }

    /**
     * Example with two elements at prefix 0: the header line, the first record indented by 2, a
     * comma line, the second record, one newline, then the brace. An empty list prints the header
     * and then the brace alone.
     */
    public void print(PrintStream os, int prefix) {
        boolean li = true;
        int n;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!li) {
                os.println(',');
            }
            li = false;
            for (n = 0; n < (prefix + 2); n++) {
                os.print(' ');
            }
            ((QAsnPortOAMStatus) ((QAsnPortOAMStatus) e.nextElement())).
                    print(os, prefix + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (n = 0; n < prefix; n++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        print(ps);
        ps.close();
        return bos.toString();
    }
}
