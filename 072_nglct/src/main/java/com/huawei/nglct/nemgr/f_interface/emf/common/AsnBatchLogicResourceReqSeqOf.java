/*
 * A raw Vector of AsnResourceReq records, encoded as a SEQUENCE OF. serialize writes each element
 * in index order between serializeSequenceOf and finishedBy. deserialize decodes a new element and
 * appends it until finishedBy with the same number returns true. print dumps the list one element
 * per indented line.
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
public class AsnBatchLogicResourceReqSeqOf extends Vector implements FStruct {

    public AsnBatchLogicResourceReqSeqOf() {
    }

    /**
     * The copy holds the same AsnResourceReq objects as arg, not clones. Any other element type in
     * arg fails the cast with ClassCastException.
     */
    public AsnBatchLogicResourceReqSeqOf(AsnBatchLogicResourceReqSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnResourceReq) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        // Elements carry no tag of their own, so the decoder takes every item up to the end of the
        // sequence as one AsnResourceReq.
        while (e.hasMoreElements()) {
            ((AsnResourceReq) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // New elements are added after any that are already present, because the list is never
        // cleared. An empty encoded sequence leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchLogicResourceReqSeqOf --");

        // This flag puts a comma and a line break in front of every element except the first.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnResourceReq) e.nextElement()).print(os, indent + 2);
            // Only the final element ends with a bare line break. When the list is empty, the line
            // after the header holds just the indented '}'.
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
