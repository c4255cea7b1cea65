/*
 * A raw Vector of AsnResID records, encoded as a SEQUENCE OF. serialize writes each element
 * between serializeSequenceOf and the matching finishedBy. deserialize creates, decodes and
 * appends a new AsnResID until finishedBy with that number returns true. print lists the elements
 * at indent + 2.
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
public class AsnBatchGetResInfoReqSeqOf extends Vector implements FStruct {

    public AsnBatchGetResInfoReqSeqOf() {
    }

    /**
     * The new list points at the same AsnResID objects as arg. A foreign element type in arg
     * throws ClassCastException at the cast.
     */
    public AsnBatchGetResInfoReqSeqOf(AsnBatchGetResInfoReqSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnResID) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        // The elements are written in Vector order with no tags, and decoding depends on that
        // order to rebuild the same list.
        while (e.hasMoreElements()) {
            ((AsnResID) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoding appends to the current contents and never clears them. An empty sequence leaves
        // the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResID tmp = new AsnResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResInfoReqSeqOf --");

        // This flag lets every element except the first start with ',' and a line break.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnResID) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line without a comma. When the list is empty, the
            // indented '}' follows the header line directly.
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
