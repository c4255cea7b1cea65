/*
 * Models an ordered list of QinQ tag records that is encoded as a sequence-of structure, decoded
 * back element by element and printed as indented text. serialize writes each element in list
 * order between the encoder's opening and closing calls, and both calls use the same sequence
 * number. deserialize appends decoded records until the decoder says the sequence is finished.
 * toString reuses print through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A sequence of AsnEmlNeIfEthQinQTagInfo elements.
 */
public class AsnEmlNeIfEthQinQTagList extends Vector implements FStruct {

    // Constructors.
    public AsnEmlNeIfEthQinQTagList() {
    }

    /**
     * Adds the same record objects, not copies, so changing a record through one list is visible
     * through the other; a non-record element fails the cast with ClassCastException.
     */
    public AsnEmlNeIfEthQinQTagList(AsnEmlNeIfEthQinQTagList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements() ;) {
            addElement((AsnEmlNeIfEthQinQTagInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements() ;) {
            ((AsnEmlNeIfEthQinQTagInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before every read, so an encoded empty sequence adds nothing; each
        // decoded record is appended after the list's existing elements.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfEthQinQTagInfo tmp = new AsnEmlNeIfEthQinQTagInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Commas go only between records and the line break after the last one, so a single record at
     * indent 0 prints the header, "  record", then "}" on the following line.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements() ; ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnEmlNeIfEthQinQTagInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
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
