/*
 * A Vector of AsnResourceReq elements that encodes, decodes and prints itself as a SEQUENCE OF.
 * serialize writes each element in index order between serializeSequenceOf and finishedBy.
 * deserialize builds a new element for each encoded entry and appends it. Every stored element
 * must be an AsnResourceReq, since serialize, print and the copy constructor cast to that type.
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
public class AsnGetResRelationResRespSeqOf extends Vector implements FStruct {
    public AsnGetResRelationResRespSeqOf() {
    }

    /**
     * Only the references are copied, so the new list and the source hold the same element
     * objects.
     */
    public AsnGetResRelationResRespSeqOf(final AsnGetResRelationResRespSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnResourceReq) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnResourceReq) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returning false means more elements remain in this SEQUENCE OF. An empty
        // sequence therefore adds nothing, and existing contents are kept, with new elements
        // appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnResourceReq tmp = new AsnResourceReq();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetResRelationResRespSeqOf --");
        boolean noneprinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // Elements are separated by a comma and a line break, and only the last is followed by a
        // plain line break. Example: two elements print as "A,", newline, "B", newline, then the
        // closing brace. An empty list prints its opening line followed directly by the closing
        // brace.
        while (e.hasMoreElements()) {
            if (!noneprinted) {
                os.println(',');
            } else {
                noneprinted = false;
            }
            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            ((AsnResourceReq) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
