/*
 * A raw Vector of AsnResGroupInfo records, encoded as a SEQUENCE OF. serialize writes every
 * element in list order between serializeSequenceOf and finishedBy. deserialize keeps decoding new
 * elements and appending them until finishedBy reports that the sequence is done. Because the
 * Vector is raw, each element is cast to AsnResGroupInfo when it is read.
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
public class AsnBatchGetResGroupRespSeqOf extends Vector implements FStruct {

    public AsnBatchGetResGroupRespSeqOf() {
    }

    /**
     * Copies references only, so both lists share each AsnResGroupInfo. A non-AsnResGroupInfo
     * element in arg throws ClassCastException here.
     */
    public AsnBatchGetResGroupRespSeqOf(AsnBatchGetResGroupRespSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnResGroupInfo) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnResGroupInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended without clearing first, so decoding into a non-empty list keeps
        // the old entries ahead of the new ones. An empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResGroupInfo tmp = new AsnResGroupInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResGroupRespSeqOf --");

        // This flag puts ',' and a line break before every element except the first.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnResGroupInfo) e.nextElement()).print(os, indent + 2);

            // Only the last element gets a bare line break. For an empty list, the closing brace
            // comes on the line right after the header.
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
