/*
 * A growable list of test-case records encoded as a sequence-of. serialize writes the elements in
 * Vector order between opening and closing the sequence. deserialize appends each decoded record
 * until the decoder reports the end, and print lists the records separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTestCaseBaseList extends java.util.Vector implements FStruct {
    public AsnDiagTestCaseBaseList() {}

    /**
     * This copy is shallow: the same record objects are added, so changes to a record show in both
     * lists. Each element is cast to AsnDiagTestCaseBase, so any other element type raises a
     * ClassCastException.
     */
    public AsnDiagTestCaseBaseList(AsnDiagTestCaseBaseList arg) {
        java.util.Enumeration vec_enum = arg.elements();
        while (vec_enum.hasMoreElements()) {
            addElement((AsnDiagTestCaseBase)vec_enum.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration vec_enum = elements();
        AsnDiagTestCaseBase r;
        while (vec_enum.hasMoreElements()) {
            r = (AsnDiagTestCaseBase)vec_enum.nextElement();
            r.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty encoded sequence adds nothing.
        // Decoded records are appended after any elements already in the list.
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnDiagTestCaseBase tmp = new AsnDiagTestCaseBase();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration vec_enum = elements();
        AsnDiagTestCaseBase r;
        while (vec_enum.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            r = (AsnDiagTestCaseBase)vec_enum.nextElement();
            r.print(os, indent + 2);
            // Elements are separated by a comma and a newline, and only the last one is followed
            // by a plain newline. An empty list prints the header line and then the closing brace.
            if (vec_enum.hasMoreElements() == false) os.println();
        }

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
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
