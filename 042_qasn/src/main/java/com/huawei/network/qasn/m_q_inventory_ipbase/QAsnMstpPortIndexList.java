/*
 * Holds an ordered list of QAsnMstpPortIndex entries and converts it to and from an encoded
 * sequence-of, with an indented text form. serialize opens the sequence-of, lets each entry write
 * its own nested sequence in list order, then closes it with the number the opening call returned.
 * deserialize reads entries back until the decoder reports that number finished. print indents
 * each entry two spaces deeper than the list, and toString returns print(os, 0) as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMstpPortIndexList extends Vector implements FStruct {

    public QAsnMstpPortIndexList() {
    }

    /**
     * Shallow copy: the new list refers to the same QAsnMstpPortIndex objects as arg, so editing
     * an entry's fields through either list affects both.
     */
    public QAsnMstpPortIndexList(QAsnMstpPortIndexList arg) {
        Enumeration _enum = arg.elements();
        while (_enum.hasMoreElements()) {
            addElement((QAsnMstpPortIndex) _enum.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration _enum = elements();
        while (_enum.hasMoreElements()) {
            ((QAsnMstpPortIndex) _enum.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each element decodes into a fresh default object whose fields start at -1, and the
        // result is appended after any entries already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMstpPortIndex tmp = new QAsnMstpPortIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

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
            ((QAsnMstpPortIndex) _enum.nextElement()).print(os, indent + 2);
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
