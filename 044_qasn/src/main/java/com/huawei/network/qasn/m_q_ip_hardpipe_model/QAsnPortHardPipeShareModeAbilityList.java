/*
 * Keeps an ordered list of port ability entries and encodes it as a sequence-of. Decoding appends
 * new entries until the decoder reports that the sequence-of is finished, and the text form lists
 * each entry indented.
 */
package com.huawei.network.qasn.m_q_ip_hardpipe_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortHardPipeShareModeAbilityList extends java.util.Vector
        implements FStruct {
    public QAsnPortHardPipeShareModeAbilityList() {
        super();
    }

    /**
     * Only references are copied, so both lists share entries; any element of another type fails
     * the cast.
     */
    public QAsnPortHardPipeShareModeAbilityList(final QAsnPortHardPipeShareModeAbilityList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortHardPipeShareModeAbility) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortHardPipeShareModeAbility) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty sequence-of yields an empty list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortHardPipeShareModeAbility tmp =
                    new QAsnPortHardPipeShareModeAbility();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE OF --");
        boolean nonePrinted = true;
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For three entries the output is the header, then entry, comma, entry, comma, entry,
            // newline, and then the closing brace at the caller's indent.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnPortHardPipeShareModeAbility) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // The text goes into an in-memory buffer and is turned into a String with the platform
        // default charset; closing the PrintStream flushes it first.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = null;
        ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
