/*
 * Keeps an ordered list of mapping sections (it is a Vector) and encodes it as one sequence-of.
 * Each item is written and read by the section's own serialize and deserialize, and print nests
 * each section's dump inside one bracketed block.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnMappingSection backed by a Vector of QAsnMappingSection.
 */
public class QAsnMappingSectionList extends Vector<QAsnMappingSection> implements FStruct {

    public QAsnMappingSectionList() {
    }

    /**
     * Shallow copy: the new list holds the very same section objects as arg, so editing a section
     * through either list changes both.
     */
    public QAsnMappingSectionList(QAsnMappingSectionList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnMappingSection) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnMappingSection) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Reads sections until finishedBy reports the end of the sequence-of, appending each fresh
     * section to the current contents. The list is not cleared first, so decode into an empty
     * list; an empty encoded list leaves it unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnMappingSection tmp = new QAsnMappingSection();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Writes a comma and line break between sections and a single newline after the last one. An
     * empty list prints only the header line and the closing brace at indent spaces.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnMappingSection) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
