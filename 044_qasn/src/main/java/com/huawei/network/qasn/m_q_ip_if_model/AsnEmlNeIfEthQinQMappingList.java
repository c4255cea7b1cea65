/*
 * Models an ordered list of QinQ mapping entries that can be encoded to and decoded from a
 * sequence-of structure and printed as indented text. serialize opens a sequence-of with the
 * encoder, writes each element in list order, then closes it with the number returned when it was
 * opened. deserialize mirrors that, reading elements until the decoder reports the sequence
 * finished. print builds the text form, and toString captures that text in memory.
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
 * A sequence of AsnEmlNeIfEthQinQMapping elements.
 */
public class AsnEmlNeIfEthQinQMappingList extends Vector implements FStruct {

    // Constructors.
    public AsnEmlNeIfEthQinQMappingList() {
    }

    /**
     * Adds the same element objects, not new ones, so both lists share their entries; the cast
     * throws ClassCastException if the source holds anything other than a mapping entry.
     */
    public AsnEmlNeIfEthQinQMappingList(AsnEmlNeIfEthQinQMappingList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements() ;) {
            addElement((AsnEmlNeIfEthQinQMapping) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence-of and must be handed back to
        // finishedBy once every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements() ;) {
            ((AsnEmlNeIfEthQinQMapping) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end is checked before each read, so an empty encoded sequence yields no elements;
        // decoded entries are appended after any the list already holds.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfEthQinQMapping tmp = new AsnEmlNeIfEthQinQMapping();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and a line break and indented by indent + 2 spaces. With
     * indent 0 and two elements the output is the header, then "  A,", then "  B", then "}". An
     * empty list prints the header and then "}" on the next line.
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
            ((AsnEmlNeIfEthQinQMapping) e.nextElement()).print(os, indent + 2);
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
