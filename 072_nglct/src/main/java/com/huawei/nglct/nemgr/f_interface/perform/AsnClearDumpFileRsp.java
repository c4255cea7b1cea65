/*
 * A list of AsnClearDumpFileRet entries that encodes as a SEQUENCE OF, with each entry writing its
 * own two-integer sequence. It decodes by building one entry per element until the decoder reports
 * the list closed. print renders the entries comma-separated at indent + 2, under a labelled
 * header.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearDumpFileRsp extends Vector implements FStruct {
    public AsnClearDumpFileRsp() {
    }

    /**
     * Shallow copy: both lists end up holding the same AsnClearDumpFileRet objects.
     */
    public AsnClearDumpFileRsp(AsnClearDumpFileRsp arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnClearDumpFileRet) ((AsnClearDumpFileRet) e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must go to finishedBy after all entries are written, to close
        // this list.
        int seq_of_nr = enc.serializeSequenceOf();

        AsnClearDumpFileRet child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            child = (AsnClearDumpFileRet) e.nextElement();
            child.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Entries are appended to any existing content, and an encoded empty list leaves the
        // object unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnClearDumpFileRet tmp;
            tmp = new AsnClearDumpFileRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnClearDumpFileRsp --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        AsnClearDumpFileRet child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // With two entries, the first ends in a comma and the second in a newline, then "}"
            // closes at the caller's indent. With no entries, only the two header lines and "}"
            // are printed.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

            child = (AsnClearDumpFileRet) e.nextElement();
            child.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < (indent); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
