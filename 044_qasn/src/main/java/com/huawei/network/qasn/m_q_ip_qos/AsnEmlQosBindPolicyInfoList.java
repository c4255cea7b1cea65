/*
 * Keeps an ordered list of bind-policy entries and encodes it as one sequence-of, each entry
 * encoded in list order between the opening marker and finishedBy. Decoding creates and appends a
 * new entry for each element until finishedBy reports the end. print and toString show the entries
 * as an indented, comma-separated block.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosBindPolicyInfoList extends Vector implements FStruct {

    public AsnEmlQosBindPolicyInfoList() {
    }

    /**
     * Copies element references only, so an entry changed through one list is seen in the other.
     */
    public AsnEmlQosBindPolicyInfoList(final AsnEmlQosBindPolicyInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlQosBindPolicyInfo) ((AsnEmlQosBindPolicyInfo) e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnEmlQosBindPolicyInfo) (AsnEmlQosBindPolicyInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Existing entries are kept, and decoded ones are appended after them.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnEmlQosBindPolicyInfo tmp = new AsnEmlQosBindPolicyInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts the comma before every entry but the first, and the last entry is closed by
     * a newline. For example, one entry at indent 2 prints the header, four spaces and the entry,
     * a newline, then two spaces and "}".
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnEmlQosBindPolicyInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
