/*
 * A raw Vector of AsnResourceTabEx records, encoded as a SEQUENCE OF. serialize writes the
 * elements in order and closes with finishedBy. deserialize keeps decoding and appending new
 * elements until finishedBy reports the end of the sequence. print writes one indented element per
 * line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResInfoRspSeqOf extends Vector implements FStruct {

    public AsnBatchGetResInfoRspSeqOf() {
    }

    /**
     * Only references are copied, so arg and the new list share each AsnResourceTabEx. An element
     * of any other type throws ClassCastException at the cast.
     */
    public AsnBatchGetResInfoRspSeqOf(AsnBatchGetResInfoRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnResourceTabEx) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        // The elements are written back to back with no tag, in the order the Vector holds them.
        while (e.hasMoreElements()) {
            ((AsnResourceTabEx) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The list is not cleared first, so earlier entries stay in front of the decoded ones. A
        // sequence with no elements adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceTabEx tmp = new AsnResourceTabEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResInfoRspSeqOf --");

        // This flag marks the first element, which gets no ',' line before it.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnResourceTabEx) e.nextElement()).print(os, indent + 2);
            // The last element closes its line without a comma. With no elements at all, '}' comes
            // on the line right after the header.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
